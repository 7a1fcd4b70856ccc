/*
 * Connects HomeVideoListActivity's list, refresh layout and outer container fields to their views
 * by layout id, and clears them again on unbind.
 */
package com.lorrebex.app.teacher.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

public class HomeVideoListActivity_ViewBinding implements Unbinder {
    private HomeVideoListActivity target;

    @UiThread
    public HomeVideoListActivity_ViewBinding(HomeVideoListActivity target) {
        // With no view given, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeVideoListActivity_ViewBinding(HomeVideoListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if a view with this id is missing or has a
        // different type, so a layout change surfaces here rather than later.
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_teaching_vedios, "field 'mRvVideo'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayoutEx.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.rl_out_view, "field 'mOutView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind hits the null check and
        // throws instead of passing unnoticed.
        HomeVideoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvVideo = null;
        target.mSrl = null;
        target.mOutView = null;
    }
}
