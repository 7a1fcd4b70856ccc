/*
 * Connects StageSummaryActivity's annotated fields to views in its layout and wires the finish
 * button's click to OnClickc. Construction looks up every view, and unbind clears them all in one
 * pass. Lookups fail with an exception when a view is missing or has the wrong type.
 */
package com.lorrebex.app.teacher.activity.user.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class StageSummaryActivity_ViewBinding implements Unbinder {
  private StageSummaryActivity target;

  /**
   * Holds the finish button view so unbind can remove the click listener set on it.
   */
  private View view2131296970;

  @UiThread
  public StageSummaryActivity_ViewBinding(StageSummaryActivity target) {
    // Looks up the views under the activity window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageSummaryActivity_ViewBinding(final StageSummaryActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly, so the activity's bound fields cannot be private.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'mTvStudentGrade'", TextView.class);
    target.mTvStudentSubject = Utils.findRequiredViewAsType(source, R.id.tv_student_subject, "field 'mTvStudentSubject'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mSdvMy = Utils.findRequiredViewAsType(source, R.id.sdv_my, "field 'mSdvMy'", SimpleDraweeView.class);
    target.mEtStageOne = Utils.findRequiredViewAsType(source, R.id.et_stage, "field 'mEtStageOne'", FdjEditText.class);
    target.mEtTestContent = Utils.findRequiredViewAsType(source, R.id.et_test_content, "field 'mEtTestContent'", FdjEditText.class);
    target.mEtTestResult = Utils.findRequiredViewAsType(source, R.id.et_test_result, "field 'mEtTestResult'", FdjEditText.class);
    target.mEtStudyPlan = Utils.findRequiredViewAsType(source, R.id.et_study_plan, "field 'mEtStudyPlan'", FdjEditText.class);
    // The finish button is found once, used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.rlv_finish_button, "field 'mRlvFinishButton' and method 'OnClickc'");
    target.mRlvFinishButton = Utils.castView(view, R.id.rlv_finish_button, "field 'mRlvFinishButton'", RoundLoadingView.class);
    view2131296970 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // cannot send the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickc(clicked);
      }
    });
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", ConstraintLayout.class);
    target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageSummaryActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvStudentGrade = null;
    target.mTvStudentSubject = null;
    target.mTvTeacherName = null;
    target.mSdvMy = null;
    target.mEtStageOne = null;
    target.mEtTestContent = null;
    target.mEtTestResult = null;
    target.mEtStudyPlan = null;
    target.mRlvFinishButton = null;
    target.mTextRightTopBar = null;
    target.mOutView = null;
    target.mTextTopBar = null;

    // Removing the listener drops its reference to the activity held by the button view.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
