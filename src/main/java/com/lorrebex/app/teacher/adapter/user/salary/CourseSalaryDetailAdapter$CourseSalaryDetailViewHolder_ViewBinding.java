/*
 * Connects a CourseSalaryDetailViewHolder to the views of one inflated row and later disconnects
 * it. The constructor looks up each view by id and writes it into the holder's package-visible
 * fields. unbind nulls the same fields so the holder no longer points at the row's views, and it
 * may run only once per binding.
 */
package com.lorrebex.app.teacher.adapter.user.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class CourseSalaryDetailAdapter$CourseSalaryDetailViewHolder_ViewBinding implements Unbinder {
  private CourseSalaryDetailAdapter.CourseSalaryDetailViewHolder target;

  @UiThread
  public CourseSalaryDetailAdapter$CourseSalaryDetailViewHolder_ViewBinding(CourseSalaryDetailAdapter.CourseSalaryDetailViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class, so the row layout must contain all four ids with these types.
    target.mTvFormlCourseName = Utils.findRequiredViewAsType(source, R.id.tv_fromal_course_name, "field 'mTvFormlCourseName'", TextView.class);
    target.mTvFormlCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_formal_course_time, "field 'mTvFormlCourseTime'", TextView.class);
    target.mTvFormlCourseSalary = Utils.findRequiredViewAsType(source, R.id.tv_formal_course_salary, "field 'mTvFormlCourseSalary'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSalaryDetailAdapter.CourseSalaryDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFormlCourseName = null;
    target.mTvFormlCourseTime = null;
    target.mTvFormlCourseSalary = null;
    target.mRootLayout = null;
  }
}
