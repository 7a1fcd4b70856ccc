/*
 * Connects the two views of a FreeTimeViewHolder to their layout ids and later disconnects them.
 * The constructor finds each view in source by id and type and stores it in the holder. unbind
 * drops the holder reference before it nulls both fields.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class AppointRehearsalAdapter$FreeTimeViewHolder_ViewBinding implements Unbinder {
  private AppointRehearsalAdapter.FreeTimeViewHolder target;

  @UiThread
  public AppointRehearsalAdapter$FreeTimeViewHolder_ViewBinding(
      AppointRehearsalAdapter.FreeTimeViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, and the quoted field name
    // appears in the error.
    target.mRtFreeTime = Utils.findRequiredViewAsType(source, R.id.rt_free_time, "field 'mRtFreeTime'", RoundTextView.class);
    target.mIvItemStatus = Utils.findRequiredViewAsType(source, R.id.iv_item_status, "field 'mIvItemStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointRehearsalAdapter.FreeTimeViewHolder target = this.target;
    // This check comes first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtFreeTime = null;
    target.mIvItemStatus = null;
  }
}
