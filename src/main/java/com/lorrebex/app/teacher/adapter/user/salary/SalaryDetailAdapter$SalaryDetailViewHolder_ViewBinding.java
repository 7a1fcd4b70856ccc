/*
 * Connects a SalaryDetailAdapter.SalaryDetailViewHolder to its single FdjSalaryInfoView and
 * disconnects it again. unbind clears the field after nulling target, so calling it a second time
 * throws.
 */
package com.lorrebex.app.teacher.adapter.user.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjSalaryInfoView;

public class SalaryDetailAdapter$SalaryDetailViewHolder_ViewBinding implements Unbinder {
  private SalaryDetailAdapter.SalaryDetailViewHolder target;

  @UiThread
  public SalaryDetailAdapter$SalaryDetailViewHolder_ViewBinding(SalaryDetailAdapter.SalaryDetailViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks this id or the view found there is not an FdjSalaryInfoView.
    target.mTvSalaryDetailItem = Utils.findRequiredViewAsType(source, R.id.tv_salary_detail_item, "field 'mTvSalaryDetailItem'", FdjSalaryInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryDetailAdapter.SalaryDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSalaryDetailItem = null;
  }
}
