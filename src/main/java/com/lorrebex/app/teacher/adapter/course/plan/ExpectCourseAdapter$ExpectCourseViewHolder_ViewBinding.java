/*
 * Fills the text view of the first ExpectCourseAdapter row holder from the inflated row and nulls
 * it on unbind. Unbinding twice is rejected.
 */
package com.lorrebex.app.teacher.adapter.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class ExpectCourseAdapter$ExpectCourseViewHolder_ViewBinding implements Unbinder {
  private ExpectCourseAdapter.ExpectCourseViewHolder target;

  @UiThread
  public ExpectCourseAdapter$ExpectCourseViewHolder_ViewBinding(
      ExpectCourseAdapter.ExpectCourseViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception naming mRtCourseTime when rt_course_time is absent or is
    // not a TextView.
    target.mRtCourseTime = Utils.findRequiredViewAsType(source, R.id.rt_course_time, "field 'mRtCourseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpectCourseAdapter.ExpectCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.mRtCourseTime = null;
  }
}
