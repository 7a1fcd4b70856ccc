/*
 * Attaches the reason text view of CancelReasonAdapter.CancelReasonViewHolder by its tv_reason id
 * and releases it on unbind. Construction fails if that id is absent from the item view. A second
 * unbind throws, because the first call clears the target reference.
 */
package com.lorrebex.app.teacher.adapter.course.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class CancelReasonAdapter$CancelReasonViewHolder_ViewBinding implements Unbinder {
  private CancelReasonAdapter.CancelReasonViewHolder target;

  @UiThread
  public CancelReasonAdapter$CancelReasonViewHolder_ViewBinding(CancelReasonAdapter.CancelReasonViewHolder target,
      View source) {
    this.target = target;

    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonAdapter.CancelReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;
  }
}
