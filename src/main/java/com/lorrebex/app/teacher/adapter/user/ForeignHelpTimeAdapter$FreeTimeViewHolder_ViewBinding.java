/*
 * Binds the group-row holder of ForeignHelpTimeAdapter to its title text and its nested grid list,
 * and clears both on unbind. Both ids are looked up in the source view during construction.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class ForeignHelpTimeAdapter$FreeTimeViewHolder_ViewBinding implements Unbinder {
    private ForeignHelpTimeAdapter.FreeTimeViewHolder target;

    @UiThread
    public ForeignHelpTimeAdapter$FreeTimeViewHolder_ViewBinding(ForeignHelpTimeAdapter.FreeTimeViewHolder target, View source) {
        this.target = target;

        // A missing view, or a view of another class, throws here with the field name in the
        // message.
        target.mTvAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_appoint_title, "field 'mTvAppointTitle'", TextView.class);
        target.mRvForeignTime = Utils.findRequiredViewAsType(source, R.id.rv_foreign_time, "field 'mRvForeignTime'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForeignHelpTimeAdapter.FreeTimeViewHolder target = this.target;
        // The target is nulled before the fields, so a repeated unbind throws rather than running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAppointTitle = null;
        target.mRvForeignTime = null;
    }
}
