/*
 * Connects CheckIdCardActivity's view fields to views in its layout and sends clicks from seven
 * views to the activity's single onClick(View) method. The constructor finds each view by resource
 * id through Utils.findRequiredView or findRequiredViewAsType, which throw when a view is missing
 * or has the wrong type. It keeps a private reference to each clickable view so that unbind can
 * detach the listener later. The intended order is construct once, then unbind once; after unbind,
 * every bound field on the activity is null.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Implements Unbinder so the holder of this binding can release the activity's views; target also
 * marks whether unbind has already run.
 */
public class CheckIdCardActivity_ViewBinding implements Unbinder {
    private CheckIdCardActivity target;

    /**
     * Each of these holds a clicked view only so unbind can remove its listener; they are written
     * in the constructor and read only in unbind.
     */
    private View rlIdcardFrontView;
    private View rlIdcardBackView;
    private View tvIdCardEndView;
    private View tvIdCardBeginView;
    private View uploadBtnView;
    private View ivScanView;
    private View tvLookRuleCheckIdcardView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set, or the
     * required lookups throw.
     */
    @UiThread
    public CheckIdCardActivity_ViewBinding(CheckIdCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the same lookups work on any view tree that contains these
     * ids.
     */
    @UiThread
    public CheckIdCardActivity_ViewBinding(final CheckIdCardActivity target, View source) {
        this.target = target;

        View view;
        target.mSdvIdcardFront = Utils.findRequiredViewAsType(source, R.id.sdv_idcard_front, "field 'mSdvIdcardFront'", SimpleDraweeView.class);
        // The description names both the field and the method, so an error for a missing view says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.rl_idcard_front, "field 'mRlIdcardFront' and method 'onClick'");
        target.mRlIdcardFront = Utils.castView(view, R.id.rl_idcard_front, "field 'mRlIdcardFront'", RelativeLayout.class);
        rlIdcardFrontView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a reset
        // posted to the main thread runs, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSdvIdcardBack = Utils.findRequiredViewAsType(source, R.id.sdv_idcard_back, "field 'mSdvIdcardBack'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.rl_idcard_back, "field 'mRlIdcardBack' and method 'onClick'");
        target.mRlIdcardBack = Utils.castView(view, R.id.rl_idcard_back, "field 'mRlIdcardBack'", RelativeLayout.class);
        rlIdcardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_id_card_end_time, "field 'mTvIdCardEnd' and method 'onClick'");
        target.mTvIdCardEnd = Utils.castView(view, R.id.tv_choose_id_card_end_time, "field 'mTvIdCardEnd'", TextView.class);
        tvIdCardEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_id_card_begin_time, "field 'mTvIdCardBegin' and method 'onClick'");
        target.mTvIdCardBegin = Utils.castView(view, R.id.tv_choose_id_card_begin_time, "field 'mTvIdCardBegin'", TextView.class);
        tvIdCardBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two photo views are bound as fields only; nothing listens for their clicks.
        target.mIgPhoto1 = Utils.findRequiredViewAsType(source, R.id.ig_photo1_id_card, "field 'mIgPhoto1'", ImageView.class);
        target.mIgPhoto2 = Utils.findRequiredViewAsType(source, R.id.ig_photo2_id_card, "field 'mIgPhoto2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_recheck_info_activity, "field 'mUploadBtn' and method 'onClick'");
        target.mUploadBtn = Utils.castView(view, R.id.btn_recheck_info_activity, "field 'mUploadBtn'", RoundLoadingView.class);
        uploadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPllIdCardArea = Utils.findRequiredViewAsType(source, R.id.pll_id_card_area, "field 'mPllIdCardArea'", PercentLinearLayout.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdCard'", EditText.class);
        // mIvScan is declared as a plain View, so the found view is stored directly without
        // castView.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
        target.mIvScan = view;
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound only for its click; the activity has no field for it, so only the
        // listener and the private reference exist.
        view = Utils.findRequiredView(source, R.id.tv_look_rule_check_idcard, "method 'onClick'");
        tvLookRuleCheckIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing it, so a second call finds null and throws
        // instead of running again.
        CheckIdCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops them from keeping the view tree reachable after
        // unbind.
        target.mSdvIdcardFront = null;
        target.mRlIdcardFront = null;
        target.mSdvIdcardBack = null;
        target.mRlIdcardBack = null;
        target.mTvIdCardEnd = null;
        target.mTvIdCardBegin = null;
        target.mIgPhoto1 = null;
        target.mIgPhoto2 = null;
        target.mUploadBtn = null;
        target.mPllIdCardArea = null;
        target.mEtIdCard = null;
        target.mIvScan = null;

        // Removing each listener drops the anonymous class that captured target; the reference is
        // then cleared.
        rlIdcardFrontView.setOnClickListener(null);
        rlIdcardFrontView = null;
        rlIdcardBackView.setOnClickListener(null);
        rlIdcardBackView = null;
        tvIdCardEndView.setOnClickListener(null);
        tvIdCardEndView = null;
        tvIdCardBeginView.setOnClickListener(null);
        tvIdCardBeginView = null;
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvLookRuleCheckIdcardView.setOnClickListener(null);
        tvLookRuleCheckIdcardView = null;
    }
}
