/*
 * Binds and releases the single text view of an OrderRefuseDialogAdapter.OrderRefuseDialogHolder.
 * unbind() may run only once.
 */
package com.lorrebex.app.teacher.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class OrderRefuseDialogAdapter$OrderRefuseDialogHolder_ViewBinding implements Unbinder {
  private OrderRefuseDialogAdapter.OrderRefuseDialogHolder target;

  @UiThread
  public OrderRefuseDialogAdapter$OrderRefuseDialogHolder_ViewBinding(OrderRefuseDialogAdapter.OrderRefuseDialogHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the item layout has no view with id tv, or if that view is
    // not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefuseDialogAdapter.OrderRefuseDialogHolder target = this.target;
    // Marks the binding as spent, so a repeated unbind() is reported instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
