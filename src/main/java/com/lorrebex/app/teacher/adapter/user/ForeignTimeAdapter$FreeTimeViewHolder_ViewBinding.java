/*
 * Binds the time-slot cell holder of ForeignTimeAdapter to its rounded text and its status icon,
 * and releases them on unbind. Lookups run against the source view, and a missing or wrongly typed
 * view throws with the field name in the message.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class ForeignTimeAdapter$FreeTimeViewHolder_ViewBinding implements Unbinder {
    private ForeignTimeAdapter.FreeTimeViewHolder target;

    @UiThread
    public ForeignTimeAdapter$FreeTimeViewHolder_ViewBinding(ForeignTimeAdapter.FreeTimeViewHolder target, View source) {
        this.target = target;

        target.mRtFreeTime = Utils.findRequiredViewAsType(source, R.id.rt_free_time, "field 'mRtFreeTime'", RoundTextView.class);
        target.mIvItemStatus = Utils.findRequiredViewAsType(source, R.id.iv_item_status, "field 'mIvItemStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForeignTimeAdapter.FreeTimeViewHolder target = this.target;
        // Unbinding twice throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRtFreeTime = null;
        target.mIvItemStatus = null;
    }
}
