/*
 * Connects a SalaryAdapter.SalaryViewHolder to the four views of one row and later disconnects it.
 * The constructor finds each view by id and stores it in the holder field. unbind nulls the fields
 * after clearing target, so it may be called only once.
 */
package com.lorrebex.app.teacher.adapter.user.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class SalaryAdapter$SalaryViewHolder_ViewBinding implements Unbinder {
  private SalaryAdapter.SalaryViewHolder target;

  @UiThread
  public SalaryAdapter$SalaryViewHolder_ViewBinding(SalaryAdapter.SalaryViewHolder target,
      View source) {
    this.target = target;

    target.mTvMineSalaryYear = Utils.findRequiredViewAsType(source, R.id.tv_mine_salary_year, "field 'mTvMineSalaryYear'", TextView.class);
    // findRequiredViewAsType throws when an id is absent from source or the view's class differs,
    // here FdjBasicInfoTextView, so the row layout must match these types.
    target.mFlMineSalary = Utils.findRequiredViewAsType(source, R.id.fl_mine_salary, "field 'mFlMineSalary'", FdjBasicInfoTextView.class);
    target.mFlMineSalaryLine = Utils.findRequiredViewAsType(source, R.id.fl_mine_salary_line, "field 'mFlMineSalaryLine'", FdjLine.class);
    target.mRlMineSalaryYear = Utils.findRequiredViewAsType(source, R.id.rl_mine_salary_year, "field 'mRlMineSalaryYear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryAdapter.SalaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMineSalaryYear = null;
    target.mFlMineSalary = null;
    target.mFlMineSalaryLine = null;
    target.mRlMineSalaryYear = null;
  }
}
