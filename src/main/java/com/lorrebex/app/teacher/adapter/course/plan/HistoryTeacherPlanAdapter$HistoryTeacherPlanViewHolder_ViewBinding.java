/*
 * Connects the four views of a HistoryTeacherPlanAdapter row holder to its fields when
 * constructed: the plan heading, the date line, the top connector line and the edit label. unbind
 * releases them, and it may run only once.
 */
package com.lorrebex.app.teacher.adapter.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class HistoryTeacherPlanAdapter$HistoryTeacherPlanViewHolder_ViewBinding implements Unbinder {
  private HistoryTeacherPlanAdapter.HistoryTeacherPlanViewHolder target;

  @UiThread
  public HistoryTeacherPlanAdapter$HistoryTeacherPlanViewHolder_ViewBinding(
      HistoryTeacherPlanAdapter.HistoryTeacherPlanViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is missing or the view has the
    // wrong type. The connector line must be an FdjLine.
    target.mTvTeachingPlanContent = Utils.findRequiredViewAsType(source, R.id.tv_teaching_plan_content, "field 'mTvTeachingPlanContent'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mFdjLine = Utils.findRequiredViewAsType(source, R.id.fdj_line_top, "field 'mFdjLine'", FdjLine.class);
    target.mTvCoursePlanEdit = Utils.findRequiredViewAsType(source, R.id.tv_course_plan_edit, "field 'mTvCoursePlanEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTeacherPlanAdapter.HistoryTeacherPlanViewHolder target = this.target;
    // Clearing target before the fields lets this check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mTvTeachingPlanContent = null;
    target.mTvCreateTime = null;
    target.mFdjLine = null;
    target.mTvCoursePlanEdit = null;
  }
}
