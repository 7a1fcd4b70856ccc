/*
 * Connects a QuarterlyBonusAdapter.SalaryViewHolder to the eight views of one row and later
 * disconnects it. The constructor finds each view by id and stores it in the matching holder
 * field. unbind nulls every field and the target, so a second unbind throws.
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
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class QuarterlyBonusAdapter$SalaryViewHolder_ViewBinding implements Unbinder {
  private QuarterlyBonusAdapter.SalaryViewHolder target;

  @UiThread
  public QuarterlyBonusAdapter$SalaryViewHolder_ViewBinding(QuarterlyBonusAdapter.SalaryViewHolder target, View source) {
    this.target = target;

    target.mTvMineSalaryYear = Utils.findRequiredViewAsType(source, R.id.tv_mine_salary_year, "field 'mTvMineSalaryYear'", TextView.class);
    target.mFlMineSalaryLine = Utils.findRequiredViewAsType(source, R.id.fl_mine_salary_line, "field 'mFlMineSalaryLine'", FdjLine.class);
    // The mRlMineSalaryMonth field is filled from the rl_mine_salary_year id.
    // findRequiredViewAsType throws if that id is missing from source or its view is not a
    // RelativeLayout.
    target.mRlMineSalaryMonth = Utils.findRequiredViewAsType(source, R.id.rl_mine_salary_year, "field 'mRlMineSalaryMonth'", RelativeLayout.class);
    target.mTvQuarterNotice = Utils.findRequiredViewAsType(source, R.id.tv_quarter_notice, "field 'mTvQuarterNotice'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'mTvStudent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuarterlyBonusAdapter.SalaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.mTvMineSalaryYear = null;
    target.mFlMineSalaryLine = null;
    target.mRlMineSalaryMonth = null;
    target.mTvQuarterNotice = null;
    target.mTvName = null;
    target.mTvStudent = null;
    target.mTvTime = null;
    target.mTvAmount = null;
  }
}
