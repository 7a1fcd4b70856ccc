/*
 * Looks up CourseFragment's four bound views by id in the constructor and assigns them to its
 * fields; unbind sets them back to null. The required-view lookups fail with an exception naming
 * the field if a view is missing or has the wrong type. target is cleared before the fields, so a
 * second unbind throws IllegalStateException instead of running again.
 */
package com.lorrebex.app.teacher.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.mBackTopBar = Utils.findRequiredViewAsType(source, R.id.back_top_bar, "field 'mBackTopBar'", RelativeLayout.class);
    target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mView'");
    target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTopBar = null;
    target.mTextTopBar = null;
    target.mView = null;
    target.mTextRightTopBar = null;
  }
}
