/*
 * Attaches QuarterlyBonusActivity's views to its fields by id under a source view and wires the
 * stage selector row to onViewClicked through a debounced listener. unbind nulls the same fields
 * and detaches that listener, and a second call throws IllegalStateException because target is
 * already cleared.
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

public class QuarterlyBonusActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeated unbind throw.
     */
    private QuarterlyBonusActivity target;

    /**
     * Retained so unbind can remove the listener set on the selector row.
     */
    private View mRlSelectQuarterly;

    @UiThread
    public QuarterlyBonusActivity_ViewBinding(QuarterlyBonusActivity activity) {
        // Looks views up under the decor view, so this must run after the activity's content view
        // is set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public QuarterlyBonusActivity_ViewBinding(final QuarterlyBonusActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the required lookup throw, naming the
        // field given in quotes.
        target.mRlvQuarterlyBonus = Utils.findRequiredViewAsType(source, R.id.rlv_quarterly_bonus, "field 'mRlvQuarterlyBonus'", RecyclerView.class);
        target.mSrlQuarterlyBonus = Utils.findRequiredViewAsType(source, R.id.srl_quarterly_bonus, "field 'mSrlQuarterlyBonus'", SwipeRefreshLayoutEx.class);
        target.mTvQuarterlyBonus = Utils.findRequiredViewAsType(source, R.id.tv_quarterly_bonus, "field 'mTvQuarterlyBonus'", TextView.class);
        target.mTvQuartrly = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'mTvQuartrly'", TextView.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.view_out_ll, "field 'mOutView'", LinearLayout.class);
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mRlTopBarTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_title, "field 'mRlTopBarTitle'", RelativeLayout.class);
        target.mLineTopBar = Utils.findRequiredViewAsType(source, R.id.line_top_bar, "field 'mLineTopBar'", FdjLine.class);
        target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
        target.mRlSelectQuarterlyHead = Utils.findRequiredViewAsType(source, R.id.rl_select_quarterly_head, "field 'mRlSelectQuarterlyHead'", RelativeLayout.class);
        target.mTvQuarterlyStatus = Utils.findRequiredViewAsType(source, R.id.tv_quarterly_status, "field 'mTvQuarterlyStatus'", TextView.class);
        // The selector row has no field in the activity and is looked up here only to receive the
        // click handler.
        mRlSelectQuarterly = Utils.findRequiredView(source, R.id.rl_select_quarterly, "method 'onViewClicked'");
        // Clicks arriving before the previous click's posted re-enable has run are dropped, so one
        // burst of taps opens the picker once.
        mRlSelectQuarterly.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuarterlyBonusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so activity code running later must not use them.
        target.mRlvQuarterlyBonus = null;
        target.mSrlQuarterlyBonus = null;
        target.mTvQuarterlyBonus = null;
        target.mTvQuartrly = null;
        target.mTvYear = null;
        target.mOutView = null;
        target.mViewStatusBar = null;
        target.mRlTopBarTitle = null;
        target.mLineTopBar = null;
        target.mTextTopBar = null;
        target.mRlSelectQuarterlyHead = null;
        target.mTvQuarterlyStatus = null;

        // Detaching the listener stops the row view from keeping the activity reachable through
        // the anonymous class.
        mRlSelectQuarterly.setOnClickListener(null);
        mRlSelectQuarterly = null;
    }
}
