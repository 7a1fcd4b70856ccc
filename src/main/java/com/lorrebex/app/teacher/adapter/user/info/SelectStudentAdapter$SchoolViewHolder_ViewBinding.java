/*
 * Binds the student-selection row holder to its views: the name text, the remaining-hours text,
 * the time text and the divider line. Each is looked up by id and checked for its type. The holder
 * stays attached until unbind, which nulls these four fields and throws if it runs again. The
 * holder's constructor reads the divider and time views right after this binding.
 */
package com.lorrebex.app.teacher.adapter.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class SelectStudentAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private SelectStudentAdapter.SchoolViewHolder target;

  @UiThread
  public SelectStudentAdapter$SchoolViewHolder_ViewBinding(
      SelectStudentAdapter.SchoolViewHolder target, View source) {
    this.target = target;

    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_fromal_course_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_formal_course_salary, "field 'mTvRemainCourse'", TextView.class);
    target.mTvFormalCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_formal_course_time, "field 'mTvFormalCourseTime'", TextView.class);
    target.mTvFdjLine = Utils.findRequiredViewAsType(source, R.id.divide_line, "field 'mTvFdjLine'", FdjLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStudentAdapter.SchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchoolName = null;
    target.mTvRemainCourse = null;
    target.mTvFormalCourseTime = null;
    target.mTvFdjLine = null;
  }
}
