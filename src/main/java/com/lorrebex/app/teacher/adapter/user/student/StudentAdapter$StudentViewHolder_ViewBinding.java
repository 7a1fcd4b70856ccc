/*
 * Attaches the eleven views of a StudentAdapter.StudentViewHolder from its item layout and
 * detaches them again. The constructor finds each view by id under source, checks its class and
 * assigns it to the matching holder field. unbind nulls every one of those fields and forgets the
 * target, throwing if it has already run.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class StudentAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private StudentAdapter.StudentViewHolder target;

  @UiThread
  public StudentAdapter$StudentViewHolder_ViewBinding(StudentAdapter.StudentViewHolder target,
      View source) {
    this.target = target;

    // The avatar is typed as a SimpleDraweeView so StudentAdapter can load it from a URI with
    // setImageURI.
    target.mIvIconStudent = Utils.findRequiredViewAsType(source, R.id.iv_icon_student, "field 'mIvIconStudent'", SimpleDraweeView.class);
    target.mTvTextStudent = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvTextStudent'", TextView.class);
    target.mTvTextGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'mTvTextGrade'", TextView.class);
    // StudentAdapter writes the remaining hours into this field and the make-up lesson count into
    // mTvTextSurplusTime on the next line.
    target.mTvTextClassTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_class_time, "field 'mTvTextClassTime'", TextView.class);
    target.mTvTextSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time_surplus, "field 'mTvTextSurplusTime'", TextView.class);
    target.mDividLine = Utils.findRequiredViewAsType(source, R.id.divid_line, "field 'mDividLine'", FdjLine.class);
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
    target.mRtvStageSummary = Utils.findRequiredViewAsType(source, R.id.rtv_stage_summary, "field 'mRtvStageSummary'", RoundTextView.class);
    target.mRtvTeacherPlan = Utils.findRequiredViewAsType(source, R.id.rtv_teacher_plan, "field 'mRtvTeacherPlan'", RoundTextView.class);
    // sdv_stage_summary is taken as a plain View without a class check; StudentAdapter only
    // toggles its visibility.
    target.mStage = Utils.findRequiredView(source, R.id.sdv_stage_summary, "field 'mStage'");
    // The layout must declare this id as a RoundTextView, or the class check throws while the
    // holder is being built.
    target.mTvTeacherNameTip = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_tip, "field 'mTvTeacherNameTip'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAdapter.StudentViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise write nulls into a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIconStudent = null;
    target.mTvTextStudent = null;
    target.mTvTextGrade = null;
    target.mTvTextClassTime = null;
    target.mTvTextSurplusTime = null;
    target.mDividLine = null;
    target.mRlRootView = null;
    target.mRtvStageSummary = null;
    target.mRtvTeacherPlan = null;
    target.mStage = null;
    target.mTvTeacherNameTip = null;
  }
}
