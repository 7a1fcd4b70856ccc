/*
 * Wires the title, status and completion views of a WatchVideoAdapter row into its holder's
 * fields, and releases them again through ButterKnife's Unbinder.
 */
package com.lorrebex.app.teacher.adapter.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class WatchVideoAdapter$WatchVedioViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbound.
   */
  private WatchVideoAdapter.WatchVedioViewHolder target;

  @UiThread
  public WatchVideoAdapter$WatchVedioViewHolder_ViewBinding(WatchVideoAdapter.WatchVedioViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, naming the quoted field.
    target.mTvVedioTitle = Utils.findRequiredViewAsType(source, R.id.tv_vedio_title, "field 'mTvVedioTitle'", TextView.class);
    target.mRtvVedioStatus = Utils.findRequiredViewAsType(source, R.id.rtv_vedio_status, "field 'mRtvVedioStatus'", RoundTextView.class);
    target.mTvVedioCompleted = Utils.findRequiredViewAsType(source, R.id.tv_vedio_completed, "field 'mTvVedioCompleted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchVideoAdapter.WatchVedioViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVedioTitle = null;
    target.mRtvVedioStatus = null;
    target.mTvVedioCompleted = null;
  }
}
