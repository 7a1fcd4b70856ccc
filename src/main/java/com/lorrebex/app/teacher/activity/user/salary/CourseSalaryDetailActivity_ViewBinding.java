/*
 * Wires the three layout views the activity needs into its fields and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup fails if the id is missing or has the wrong type. unbind
 * nulls the fields and its own target.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

public class CourseSalaryDetailActivity_ViewBinding implements Unbinder {
    private CourseSalaryDetailActivity target;

    @UiThread
    public CourseSalaryDetailActivity_ViewBinding(CourseSalaryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseSalaryDetailActivity_ViewBinding(CourseSalaryDetailActivity target, View source) {
        this.target = target;

        target.mRvFormalCourse = Utils.findRequiredViewAsType(source, R.id.rv_formal_course, "field 'mRvFormalCourse'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayoutEx.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.ml_outview, "field 'mOutView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSalaryDetailActivity target = this.target;
        // The target is cleared on the first unbind, so this check rejects any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvFormalCourse = null;
        target.mSrl = null;
        target.mOutView = null;
    }
}
