package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

/**
 * Binds the top bar, the input field and the tip views. Only the left text button and the confirm
 * button get click handlers.
 */
public class CompleteActivity_ViewBinding implements Unbinder {
    private CompleteActivity target;

    private View tvTopBarLeftView;
    private View textRightTopBarView;

    @UiThread
    public CompleteActivity_ViewBinding(CompleteActivity target) {
        // Looks views up under the window's decor view, so the content view must be set first or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
        this.target = target;

        View view;
        target.mBackTopBar = Utils.findRequiredViewAsType(source, R.id.back_top_bar, "field 'mBackTopBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_top_bar_left, "field 'mTvTopBarLeft' and method 'OnClick'");
        target.mTvTopBarLeft = Utils.castView(view, R.id.tv_top_bar_left, "field 'mTvTopBarLeft'", TextView.class);
        tvTopBarLeftView = view;
        // Both clickable views call OnClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mTextTopBar = Utils.findRequiredViewAsType(source, R.id.text_top_bar, "field 'mTextTopBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_right_top_bar, "field 'mTextRightTopBar' and method 'OnClick'");
        target.mTextRightTopBar = Utils.castView(view, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
        textRightTopBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Bound as a plain View with no type check, so any view type at this id is accepted.
        target.mOutView = Utils.findRequiredView(source, R.id.out_view, "field 'mOutView'");
        target.mTvCompleteInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'mTvCompleteInfo'", FdjEditText.class);
        target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
        target.mTvBankCardTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_tip, "field 'mTvBankCardTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind() throws instead of passing silently.
        this.target = null;

        target.mBackTopBar = null;
        target.mTvTopBarLeft = null;
        target.mTextTopBar = null;
        target.mTextRightTopBar = null;
        target.mOutView = null;
        target.mTvCompleteInfo = null;
        target.mSpace = null;
        target.mTvBankCardTip = null;

        // Listeners are detached because they hold the captured activity.
        tvTopBarLeftView.setOnClickListener(null);
        tvTopBarLeftView = null;
        textRightTopBarView.setOnClickListener(null);
        textRightTopBarView = null;
    }
}
