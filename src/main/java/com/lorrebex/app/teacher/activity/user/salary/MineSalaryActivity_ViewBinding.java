/*
 * Connects MineSalaryActivity to its layout by looking up each required view by id under a source
 * view and storing it in the activity's fields. It also hooks the quarterly bonus row to the
 * activity's onViewClicked through a debounced listener. unbind reverses both steps and may run
 * only once per instance, because a second call throws IllegalStateException.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class MineSalaryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the sign that bindings
     * were already cleared.
     */
    private MineSalaryActivity target;

    /**
     * Kept only so unbind can detach the click listener it attached to this row.
     */
    private View mRlQuarterlyBonus;

    @UiThread
    public MineSalaryActivity_ViewBinding(MineSalaryActivity activity) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MineSalaryActivity_ViewBinding(final MineSalaryActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mRvSalaryList = Utils.findRequiredViewAsType(source, R.id.rv_salary_list, "field 'mRvSalaryList'", RecyclerView.class);
        target.mTvMineSalary = Utils.findRequiredViewAsType(source, R.id.tv_mine_salary, "field 'mTvMineSalary'", TextView.class);
        target.mTvTotalSalary = Utils.findRequiredViewAsType(source, R.id.tv_total_salary, "field 'mTvTotalSalary'", TextView.class);
        target.mSrlMineSalary = Utils.findRequiredViewAsType(source, R.id.srl_mine_salary, "field 'mSrlMineSalary'", SwipeRefreshLayoutEx.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.view_out_ll, "field 'mOutView'", RelativeLayout.class);
        target.mLlMineSalaryList = Utils.findRequiredViewAsType(source, R.id.ll_mine_salary_list, "field 'mLlMineSalaryList'", LinearLayout.class);
        target.mPreTaxSalary = Utils.findRequiredViewAsType(source, R.id.pre_tax_salary, "field 'mPreTaxSalary'", TextView.class);
        target.mAfterTaxSalary = Utils.findRequiredViewAsType(source, R.id.after_tax_salary, "field 'mAfterTaxSalary'", TextView.class);
        target.mQuarterlyBonus = Utils.findRequiredViewAsType(source, R.id.quarterly_bonus, "field 'mQuarterlyBonus'", RoundTextView.class);
        target.mRlBonusDetail = Utils.findRequiredViewAsType(source, R.id.rl_bonus_detail, "field 'mRlBonusDetail'", RelativeLayout.class);
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mRlTopBarTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_title, "field 'mRlTopBarTitle'", RelativeLayout.class);
        target.mLineTopBar = Utils.findRequiredViewAsType(source, R.id.line_top_bar, "field 'mLineTopBar'", FdjLine.class);
        target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
        mRlQuarterlyBonus = Utils.findRequiredView(source, R.id.rl_quarterly_bonus, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that arrive before the main thread runs the
        // re-enable posted by the previous click, so a fast double tap calls onViewClicked once.
        mRlQuarterlyBonus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read, checked and cleared before any field is touched, so a repeated unbind
        // fails at once.
        MineSalaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code that runs after unbind
        // must not use them.
        target.mRvSalaryList = null;
        target.mTvMineSalary = null;
        target.mTvTotalSalary = null;
        target.mSrlMineSalary = null;
        target.mOutView = null;
        target.mLlMineSalaryList = null;
        target.mPreTaxSalary = null;
        target.mAfterTaxSalary = null;
        target.mQuarterlyBonus = null;
        target.mRlBonusDetail = null;
        target.mViewStatusBar = null;
        target.mRlTopBarTitle = null;
        target.mLineTopBar = null;
        target.mTextTopBar = null;

        // Removing the listener drops the reference that the row view held, through the anonymous
        // class, to the activity.
        mRlQuarterlyBonus.setOnClickListener(null);
        mRlQuarterlyBonus = null;
    }
}
