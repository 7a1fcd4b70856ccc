/*
 * Binds the week-tab holder of ForeignHelpWeekAdapter to its rounded label and to the clickable
 * container around it, and releases both on unbind. The container is looked up as a plain View
 * because only its click listener is used.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ForeignHelpWeekAdapter$ManageWeekViewHolder_ViewBinding implements Unbinder {
    private ForeignHelpWeekAdapter.ManageWeekViewHolder target;

    @UiThread
    public ForeignHelpWeekAdapter$ManageWeekViewHolder_ViewBinding(ForeignHelpWeekAdapter.ManageWeekViewHolder target, View source) {
        this.target = target;

        target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", RoundTextView.class);
        target.mOutView = Utils.findRequiredView(source, R.id.llDataItem, "field 'mOutView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ForeignHelpWeekAdapter.ManageWeekViewHolder target = this.target;
        // A second unbind throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWeek = null;
        target.mOutView = null;
    }
}
