/*
 * Binds the views of MineFragment's layout to its fields and sends clicks on fourteen views to its
 * single OnClick method. The constructor finds each view by id in source and casts it where the
 * field has a narrower type, then stores it on target. Clickable views are also kept in a private
 * field and given a debounced listener. unbind reverses all of this: it clears every field the
 * constructor set on target and detaches each stored listener. It may be called only once per
 * binding.
 */
package com.lorrebex.app.teacher.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjMineInfoView;
import com.lorrebex.app.teacher.widget.ReboundScrollView;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private MineFragment target;

    /**
     * Each of these fields keeps one view that got a click listener in the constructor, so unbind
     * can remove that listener without searching the layout again. They hold no other state.
     */
    private View view7f0903a1;
    private View view7f0904cc;
    private View view7f090382;
    private View view7f090485;
    private View view7f090500;
    private View view7f090497;
    private View view7f0903b7;
    private View view7f0904e6;
    private View view7f0905f7;
    private View view7f0904d7;
    private View view7f0903a8;
    private View view7f0903e2;
    private View view7f0903e1;
    private View view7f0900c9;

    /**
     * Must run on the UI thread, with source already holding the inflated layout. Every lookup
     * uses the required variant, so if a listed id is missing from source the constructor fails at
     * that step with a message naming the field or method. Fields bound before that step stay set.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the raw lookup result so one instance can be
        // cast into a field, saved for unbind and given a listener.
        View view;
        target.mBackTopBar = Utils.findRequiredViewAsType(source, R.id.back_top_bar, "field 'mBackTopBar'", RelativeLayout.class);
        target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvName'", TextView.class);
        target.mHeadSdv = Utils.findRequiredViewAsType(source, R.id.sd_account_picture, "field 'mHeadSdv'", SimpleDraweeView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        // A view that is both a field and a click source is found once uncast. castView then
        // checks it against the field's type, here RoundLoadingView, and fails with the id and
        // field description if the type does not match.
        view = Utils.findRequiredView(source, R.id.text_right_top_bar, "field 'mTextRightTopBar' and method 'OnClick'");
        target.mTextRightTopBar = Utils.castView(view, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
        view7f0903a1 = view;
        // The debouncing listener drops a click on any debounced view that arrives before the
        // previous click has been re-enabled, and passes the rest on. Every clickable view
        // forwards to the same OnClick, so that method can only tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mIvUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'mIvUserLevel'", ImageView.class);
        target.mRtUserLevel = Utils.findRequiredViewAsType(source, R.id.rt_user_level, "field 'mRtUserLevel'", RoundTextView.class);
        view = Utils.findRequiredView(source, R.id.fdj_mine_certificate, "field 'mFdjMineCertificate' and method 'OnClick'");
        target.mFdjMineCertificate = Utils.castView(view, R.id.fdj_mine_certificate, "field 'mFdjMineCertificate'", FdjMineInfoView.class);
        view7f0904cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", FdjLine.class);
        target.mFdjMinePremonth = Utils.findRequiredViewAsType(source, R.id.fdj_mine_premonth, "field 'mFdjMinePremonth'", FdjMineInfoView.class);
        view = Utils.findRequiredView(source, R.id.fdj_mine_top, "field 'mFdjMineTopView' and method 'OnClick'");
        target.mFdjMineTopView = Utils.castView(view, R.id.fdj_mine_top, "field 'mFdjMineTopView'", FdjMineInfoView.class);
        view7f090382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mSvMine = Utils.findRequiredViewAsType(source, R.id.sv_mine, "field 'mSvMine'", ReboundScrollView.class);
        // mView is a plain View, so no cast is done and any view type with this id is accepted.
        target.mView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.fdj_mine_info_protocol, "field 'mFdjMineInfoProtocol' and method 'OnClick'");
        target.mFdjMineInfoProtocol = Utils.castView(view, R.id.fdj_mine_info_protocol, "field 'mFdjMineInfoProtocol'", FdjMineInfoView.class);
        view7f090485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fdj_mine_certification, "field 'mFdjMineCertification' and method 'OnClick'");
        target.mFdjMineCertification = Utils.castView(view, R.id.fdj_mine_certification, "field 'mFdjMineCertification'", FdjMineInfoView.class);
        view7f090500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fdj_mine_foregin_help_time, "field 'mFdjMineForeginHelpTime' and method 'OnClick'");
        target.mFdjMineForeginHelpTime = Utils.castView(view, R.id.fdj_mine_foregin_help_time, "field 'mFdjMineForeginHelpTime'", FdjMineInfoView.class);
        view7f090497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // mFdjMineLevelRules and mFdjMineSalary are typed as plain View, so the lookup result is
        // assigned without castView.
        view = Utils.findRequiredView(source, R.id.fdj_mine_level_rules, "field 'mFdjMineLevelRules' and method 'OnClick'");
        target.mFdjMineLevelRules = view;
        view7f0903b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fdj_mine_salary, "field 'mFdjMineSalary' and method 'OnClick'");
        target.mFdjMineSalary = view;
        view7f0904e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The names of these divider fields do not all match the ids they are looked up by. For
        // example, mLine reads line6 and mLine6 reads fl_foregin_help_time, so work from the id
        // rather than the field name.
        target.mLine0 = Utils.findRequiredView(source, R.id.line0, "field 'mLine0'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
        target.mLine5 = Utils.findRequiredView(source, R.id.line5, "field 'mLine5'");
        target.mLine = Utils.findRequiredView(source, R.id.line6, "field 'mLine'");
        target.mLine6 = Utils.findRequiredView(source, R.id.fl_foregin_help_time, "field 'mLine6'");
        // The last six clickable views have no field on the fragment. They are looked up only to
        // attach a listener and are kept only in the view fields for unbind.
        view = Utils.findRequiredView(source, R.id.fdj_mine_information, "method 'OnClick'");
        view7f0905f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fdj_mine_students, "method 'OnClick'");
        view7f0904d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fdj_mine_inviting, "method 'OnClick'");
        view7f0903a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edite_profile, "method 'OnClick'");
        view7f0903e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fdj_mine_announcement, "method 'OnClick'");
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fdj_mine_feedback, "method 'OnClick'");
        view7f0900c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view hierarchy, so fragment
        // code that reads these fields after unbind gets null.
        target.mBackTopBar = null;
        target.mTextTopBar = null;
        target.mTvName = null;
        target.mHeadSdv = null;
        target.mTvAccount = null;
        target.mTextRightTopBar = null;
        target.mIvUserLevel = null;
        target.mRtUserLevel = null;
        target.mFdjMineCertificate = null;
        target.mLine1 = null;
        target.mFdjMinePremonth = null;
        target.mFdjMineTopView = null;
        target.mSvMine = null;
        target.mView = null;
        target.mFdjMineInfoProtocol = null;
        target.mFdjMineCertification = null;
        target.mFdjMineForeginHelpTime = null;
        target.mFdjMineLevelRules = null;
        target.mFdjMineSalary = null;
        target.mLine0 = null;
        target.mLine2 = null;
        target.mLine4 = null;
        target.mLine5 = null;
        target.mLine = null;
        target.mLine6 = null;

        // Detaching each stored listener removes the views' references to the anonymous listeners,
        // which hold target; the field is then nulled. All fourteen views saved in the constructor
        // are handled here, so adding a clickable view needs a matching pair of lines.
        view7f0903a1.setOnClickListener(null);
        view7f0903a1 = null;
        view7f0904cc.setOnClickListener(null);
        view7f0904cc = null;
        view7f090382.setOnClickListener(null);
        view7f090382 = null;
        view7f090485.setOnClickListener(null);
        view7f090485 = null;
        view7f090500.setOnClickListener(null);
        view7f090500 = null;
        view7f090497.setOnClickListener(null);
        view7f090497 = null;
        view7f0903b7.setOnClickListener(null);
        view7f0903b7 = null;
        view7f0904e6.setOnClickListener(null);
        view7f0904e6 = null;
        view7f0905f7.setOnClickListener(null);
        view7f0905f7 = null;
        view7f0904d7.setOnClickListener(null);
        view7f0904d7 = null;
        view7f0903a8.setOnClickListener(null);
        view7f0903a8 = null;
        view7f0903e2.setOnClickListener(null);
        view7f0903e2 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
    }
}
