/*
 * Binds the tv_reason TextView of a ServiceCommentAdapter.CancelReasonViewHolder when constructed
 * and clears it on unbind. The target is forgotten on unbind, so a second call throws.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class ServiceCommentAdapter$CancelReasonViewHolder_ViewBinding implements Unbinder {
  private ServiceCommentAdapter.CancelReasonViewHolder target;

  @UiThread
  public ServiceCommentAdapter$CancelReasonViewHolder_ViewBinding(
      ServiceCommentAdapter.CancelReasonViewHolder target, View source) {
    this.target = target;

    // Throws if tv_reason is absent from source or is not a TextView.
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommentAdapter.CancelReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;
  }
}
