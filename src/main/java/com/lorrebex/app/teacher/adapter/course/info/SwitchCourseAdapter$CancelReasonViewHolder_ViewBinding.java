/*
 * Attaches the tv_reason text view of SwitchCourseAdapter.CancelReasonViewHolder and releases it
 * on unbind. The lookup fails at construction if the id is missing. A repeated unbind throws,
 * because target is nulled on the first call.
 */
package com.lorrebex.app.teacher.adapter.course.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class SwitchCourseAdapter$CancelReasonViewHolder_ViewBinding implements Unbinder {
  private SwitchCourseAdapter.CancelReasonViewHolder target;

  @UiThread
  public SwitchCourseAdapter$CancelReasonViewHolder_ViewBinding(SwitchCourseAdapter.CancelReasonViewHolder target,
      View source) {
    this.target = target;

    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCourseAdapter.CancelReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;
  }
}
