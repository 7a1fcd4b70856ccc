/*
 * Looks up the one text view of the second ExpectCourseAdapter row holder by id when constructed
 * and clears it again on unbind. Each binding can be unbound only once.
 */
package com.lorrebex.app.teacher.adapter.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class ExpectCourseAdapter$ExpectCourseViewHolderTwo_ViewBinding implements Unbinder {
  private ExpectCourseAdapter.ExpectCourseViewHolderTwo target;

  @UiThread
  public ExpectCourseAdapter$ExpectCourseViewHolderTwo_ViewBinding(
      ExpectCourseAdapter.ExpectCourseViewHolderTwo target, View source) {
    this.target = target;

    // If rt_course_time_two is missing from the row layout or is not a TextView, the lookup throws
    // an exception that names mRtCourseTimeTwo.
    target.mRtCourseTimeTwo = Utils.findRequiredViewAsType(source, R.id.rt_course_time_two, "field 'mRtCourseTimeTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpectCourseAdapter.ExpectCourseViewHolderTwo target = this.target;
    // target is cleared before the field, so a second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtCourseTimeTwo = null;
  }
}
