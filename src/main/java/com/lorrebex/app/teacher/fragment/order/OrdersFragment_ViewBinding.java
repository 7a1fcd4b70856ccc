/*
 * Binds the four @BindView fields of OrdersFragment to views found by id in the source view and
 * clears them again in unbind, which may run only once.
 */
package com.lorrebex.app.teacher.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class OrdersFragment_ViewBinding implements Unbinder {
    private OrdersFragment target;

    @UiThread
    public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.mBackTopBar = Utils.findRequiredViewAsType(source, R.id.back_top_bar, "field 'mBackTopBar'", RelativeLayout.class);
        target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
        target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
        target.mView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersFragment target = this.target;
        // A second unbind finds target already null and throws; target is cleared before the views
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackTopBar = null;
        target.mTextTopBar = null;
        target.mTextRightTopBar = null;
        target.mView = null;
    }
}
