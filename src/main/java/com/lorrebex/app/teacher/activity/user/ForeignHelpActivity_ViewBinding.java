/*
 * Binds the activity's two RecyclerViews and its outer view by id, and clears those fields again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.lorrebex.app.teacher.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class ForeignHelpActivity_ViewBinding implements Unbinder {
  private ForeignHelpActivity target;

  @UiThread
  public ForeignHelpActivity_ViewBinding(ForeignHelpActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForeignHelpActivity_ViewBinding(ForeignHelpActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes binding fail rather than
    // leave the field null.
    target.mRvForeignHelpWeek = Utils.findRequiredViewAsType(source, R.id.rv_foreign_help_date, "field 'mRvForeignHelpWeek'", RecyclerView.class);
    target.mRvForeignHelpTime = Utils.findRequiredViewAsType(source, R.id.rv_foreign_help_time, "field 'mRvForeignHelpTime'", RecyclerView.class);
    target.mOutView = Utils.findRequiredView(source, R.id.out_view, "field 'mOutView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForeignHelpActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvForeignHelpWeek = null;
    target.mRvForeignHelpTime = null;
    target.mOutView = null;
  }
}
