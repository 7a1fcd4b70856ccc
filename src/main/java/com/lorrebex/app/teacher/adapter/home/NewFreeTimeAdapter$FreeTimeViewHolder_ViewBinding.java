/*
 * Looks up the three views of one free-time cell by id in the given item view, casts each to its
 * expected widget type, and stores it in the holder's fields. unbind() then nulls those fields and
 * its own target reference so the views can be released. Because the first unbind() clears the
 * target, a second call throws instead of silently doing nothing.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.RotateTextView;
import com.lorrebex.fudaojunlib.widget.FdjTriangle;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class NewFreeTimeAdapter$FreeTimeViewHolder_ViewBinding implements Unbinder {
  private NewFreeTimeAdapter.FreeTimeViewHolder target;

  @UiThread
  public NewFreeTimeAdapter$FreeTimeViewHolder_ViewBinding(NewFreeTimeAdapter.FreeTimeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type. The item layout must therefore contain all three ids.
    target.mRtFreeTime = Utils.findRequiredViewAsType(source, R.id.rt_free_time, "field 'mRtFreeTime'", RoundTextView.class);
    target.mFdjTriangle = Utils.findRequiredViewAsType(source, R.id.half_tg, "field 'mFdjTriangle'", FdjTriangle.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.half_tv, "field 'mTextView'", RotateTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFreeTimeAdapter.FreeTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtFreeTime = null;
    target.mFdjTriangle = null;
    target.mTextView = null;
  }
}
