/*
 * Finds the title and date TextViews of a StageHistoryAdapter.StageHistoryViewHolder in the source
 * view and stores them in the holder. unbind sets both back to null. The target reference is
 * dropped on unbind, so a repeated unbind throws.
 */
package com.lorrebex.app.teacher.adapter.user.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class StageHistoryAdapter$StageHistoryViewHolder_ViewBinding implements Unbinder {
  private StageHistoryAdapter.StageHistoryViewHolder target;

  @UiThread
  public StageHistoryAdapter$StageHistoryViewHolder_ViewBinding(
      StageHistoryAdapter.StageHistoryViewHolder target, View source) {
    this.target = target;

    target.mTvStageTitle = Utils.findRequiredViewAsType(source, R.id.tv_stage_title, "field 'mTvStageTitle'", TextView.class);
    // The date view is looked up by the id tv_stege_date, which has to match the id in the item
    // layout even though the field is named mTvStageDate.
    target.mTvStageDate = Utils.findRequiredViewAsType(source, R.id.tv_stege_date, "field 'mTvStageDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageHistoryAdapter.StageHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStageTitle = null;
    target.mTvStageDate = null;
  }
}
