/*
 * Binds StageHistoryActivity's three view fields to their ids in the layout and clears them again.
 * The one-argument constructor searches the window's decor view, and each lookup checks the view's
 * class. unbind nulls the fields, which is the case the activity's posted refresh guards against,
 * and a second unbind throws IllegalStateException.
 */
package com.lorrebex.app.teacher.activity.user.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

public class StageHistoryActivity_ViewBinding implements Unbinder {
  private StageHistoryActivity target;

  @UiThread
  public StageHistoryActivity_ViewBinding(StageHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageHistoryActivity_ViewBinding(StageHistoryActivity target, View source) {
    this.target = target;

    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_announcement_fragment, "field 'mSrlRefresh'", SwipeRefreshLayoutEx.class);
    target.mRlvView = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'mRlvView'", RecyclerView.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'mOutView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageHistoryActivity target = this.target;
    // Clearing target first lets only the first unbind proceed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mSrlRefresh = null;
        target.mRlvView = null;
        target.mOutView = null;
  }
}
