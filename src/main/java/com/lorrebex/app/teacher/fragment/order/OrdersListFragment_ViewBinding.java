/*
 * Looks up the fragment's three required views by id in the given root view and assigns them to
 * its fields. unbind clears the fields again.
 */
package com.lorrebex.app.teacher.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

public class OrdersListFragment_ViewBinding implements Unbinder {
    private OrdersListFragment target;

    @UiThread
    public OrdersListFragment_ViewBinding(OrdersListFragment target, View source) {
        this.target = target;

        // A view that is missing or has the wrong type makes this throw and names the field in the
        // message.
        target.mRvApplyOrders = Utils.findRequiredViewAsType(source, R.id.rv_apply_orders, "field 'mRvApplyOrders'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayoutEx.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mOutView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersListFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvApplyOrders = null;
        target.mSrl = null;
        target.mOutView = null;
    }
}
