/*
 * Connects the announcement row's view holder fields to views inside its inflated layout, and
 * later releases them. The constructor resolves five ids against the source view and stores each
 * result in the holder, and unbind reverses this. Construct once, then unbind once.
 */
package com.lorrebex.app.teacher.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;

public class AnnouncementAdapter$AnnouncementViewHolder_ViewBinding implements Unbinder {
    private AnnouncementAdapter.AnnouncementViewHolder target;

    @UiThread
    public AnnouncementAdapter$AnnouncementViewHolder_ViewBinding(AnnouncementAdapter.AnnouncementViewHolder target, View source) {
        this.target = target;

        // Each lookup checks that the view exists and has the expected class. A missing id or a
        // wrong widget class throws, and the quoted field name appears in the message.
        target.mTvAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'mTvAnnouncementTitle'", TextView.class);
        target.mTvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'mTvAnnouncementDate'", TextView.class);
        target.mTtDot = Utils.findRequiredViewAsType(source, R.id.rl_dot, "field 'mTtDot'", RelativeLayout.class);
        target.mViewHead = Utils.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
        target.mTvAnnouncementDesc = Utils.findRequiredViewAsType(source, R.id.tv_announcement_desc, "field 'mTvAnnouncementDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementAdapter.AnnouncementViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of quietly running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views, so a holder that outlives
        // its layout does not keep them alive.
        target.mTvAnnouncementTitle = null;
        target.mTvAnnouncementDate = null;
        target.mTtDot = null;
        target.mViewHead = null;
        target.mTvAnnouncementDesc = null;
    }
}
