/*
 * Assigns each view field of TeacherTestActivity from its id inside a source view, and routes
 * clicks on the rlv_button_next view to onViewClicked through a debouncing listener. The
 * two-argument constructor does the lookups, and unbind reverses them and may run only once.
 */
package com.lorrebex.app.teacher.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class TeacherTestActivity_ViewBinding implements Unbinder {
  private TeacherTestActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View rlvButtonNextView;

  @UiThread
  public TeacherTestActivity_ViewBinding(TeacherTestActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherTestActivity_ViewBinding(final TeacherTestActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type.
    target.mTvQuesCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_ques_current_page, "field 'mTvQuesCurrentPage'", TextView.class);
    target.mTvQuesAllPage = Utils.findRequiredViewAsType(source, R.id.tv_ques_all_page, "field 'mTvQuesAllPage'", TextView.class);
    target.mTvQuesTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_ques_test_title, "field 'mTvQuesTestTitle'", TextView.class);
    target.mRvTestQuestion = Utils.findRequiredViewAsType(source, R.id.rv_test_question, "field 'mRvTestQuestion'", RecyclerView.class);
    target.mTvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'mTvRightAnswer'", TextView.class);
    target.mTvQuestionAnlysis = Utils.findRequiredViewAsType(source, R.id.tv_question_anlysis, "field 'mTvQuestionAnlysis'", TextView.class);
    View view;
    // The next button is found as a plain View first, so one reference serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.rlv_button_next, "field 'mRlvButtonNext' and method 'onViewClicked'");
    target.mRlvButtonNext = Utils.castView(view, R.id.rlv_button_next, "field 'mRlvButtonNext'", RoundLoadingView.class);
    rlvButtonNextView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes one
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", LinearLayout.class);
    target.mLlAnswerAnlysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_anlysis, "field 'mLlAnswerAnlysis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTestActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuesCurrentPage = null;
    target.mTvQuesAllPage = null;
    target.mTvQuesTestTitle = null;
    target.mRvTestQuestion = null;
    target.mTvRightAnswer = null;
    target.mTvQuestionAnlysis = null;
    target.mRlvButtonNext = null;
    target.mOutView = null;
    target.mLlAnswerAnlysis = null;

    // Removing the listener drops the view's reference to the activity that the click callback
    // holds.
    rlvButtonNextView.setOnClickListener(null);
    rlvButtonNextView = null;
  }
}
