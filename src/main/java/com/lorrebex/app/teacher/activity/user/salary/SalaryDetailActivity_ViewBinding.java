/*
 * Wires SalaryDetailActivity to its layout. The constructor looks up each view by id under a root
 * view, casts it and stores it in the matching activity field. It also hooks the two clickable
 * views to the activity's onViewClicked. unbind later clears those fields and listeners, and it
 * may run only once.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class SalaryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private SalaryDetailActivity target;

    /**
     * These two views are kept only so unbind can detach their click listeners.
     */
    private View viewRtSalaryResprese;
    private View viewRlDeclare;

    @UiThread
    public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalaryDetailActivity_ViewBinding(final SalaryDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field if the id is missing or
        // has the wrong type. The layout and the activity's fields must therefore stay in sync.
        target.mTvMineSalary = Utils.findRequiredViewAsType(source, R.id.tv_mine_salary, "field 'mTvMineSalary'", TextView.class);
        target.mTvTotalSalary = Utils.findRequiredViewAsType(source, R.id.tv_total_salary, "field 'mTvTotalSalary'", TextView.class);
        target.mTvTextDescribe = Utils.findRequiredViewAsType(source, R.id.tv_text_describe, "field 'mTvTextDescribe'", TextView.class);
        target.mRlMineSalaryTotal = Utils.findRequiredViewAsType(source, R.id.rl_mine_salary_total, "field 'mRlMineSalaryTotal'", RelativeLayout.class);
        target.mTvMonthLevel = Utils.findRequiredViewAsType(source, R.id.tv_month_level, "field 'mTvMonthLevel'", TextView.class);
        target.mTvLevelSalary = Utils.findRequiredViewAsType(source, R.id.tv_level_salary, "field 'mTvLevelSalary'", TextView.class);
        target.mRcMineSalryItems = Utils.findRequiredViewAsType(source, R.id.rc_mine_salry_items, "field 'mRcMineSalryItems'", RecyclerView.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", RelativeLayout.class);
        View view;
        // This view carries both a field and a click method. It is found once, cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.rt_salary_resprese, "field 'mRtSalaryResprese' and method 'onViewClicked'");
        target.mRtSalaryResprese = Utils.castView(view, R.id.rt_salary_resprese, "field 'mRtSalaryResprese'", RoundTextView.class);
        viewRtSalaryResprese = view;
        // The debouncing listener drops repeat taps that arrive before the first one is handled.
        // It then forwards to onViewClicked, whose id switch picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mIgLevel = Utils.findRequiredViewAsType(source, R.id.ig_level, "field 'mIgLevel'", ImageView.class);
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mRlTopBarTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_title, "field 'mRlTopBarTitle'", RelativeLayout.class);
        target.mLineTopBar = Utils.findRequiredViewAsType(source, R.id.line_top_bar, "field 'mLineTopBar'", FdjLine.class);
        target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // rl_declare has no field in the activity, only the click method, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.rl_declare, "method 'onViewClicked'");
        viewRlDeclare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind hit the null check and throw.
        SalaryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMineSalary = null;
        target.mTvTotalSalary = null;
        target.mTvTextDescribe = null;
        target.mRlMineSalaryTotal = null;
        target.mTvMonthLevel = null;
        target.mTvLevelSalary = null;
        target.mRcMineSalryItems = null;
        target.mOutView = null;
        target.mRtSalaryResprese = null;
        target.mIgLevel = null;
        target.mViewStatusBar = null;
        target.mRlTopBarTitle = null;
        target.mLineTopBar = null;
        target.mTextTopBar = null;
        target.mTvTip = null;

        // The listeners are removed so the views no longer hold the activity through the anonymous
        // listener objects.
        viewRtSalaryResprese.setOnClickListener(null);
        viewRtSalaryResprese = null;
        viewRlDeclare.setOnClickListener(null);
        viewRlDeclare = null;
    }
}
