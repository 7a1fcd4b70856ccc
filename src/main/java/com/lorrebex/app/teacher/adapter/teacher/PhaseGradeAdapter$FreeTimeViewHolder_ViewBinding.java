/*
 * Finds the status icon and the RoundTextView in a FreeTimeViewHolder's item view and stores them
 * in the holder's fields. unbind later nulls those fields and drops the stored holder, so each
 * binding can be cleared only once.
 */
package com.lorrebex.app.teacher.adapter.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class PhaseGradeAdapter$FreeTimeViewHolder_ViewBinding implements Unbinder {
  private PhaseGradeAdapter.FreeTimeViewHolder target;

  @UiThread
  public PhaseGradeAdapter$FreeTimeViewHolder_ViewBinding(
      PhaseGradeAdapter.FreeTimeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mRtFreeTime = Utils.findRequiredViewAsType(source, R.id.rt_free_time, "field 'mRtFreeTime'", RoundTextView.class);
    target.mIvItemStatus = Utils.findRequiredViewAsType(source, R.id.iv_item_status, "field 'mIvItemStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhaseGradeAdapter.FreeTimeViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtFreeTime = null;
    target.mIvItemStatus = null;
  }
}
