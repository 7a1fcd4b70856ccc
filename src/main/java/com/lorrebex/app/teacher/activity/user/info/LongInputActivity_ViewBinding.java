/*
 * Looks up the views of a LongInputActivity layout by resource id, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's onClick. The constructor does all
 * lookups and listener setup in one pass, and unbind reverses it. The binding keeps its own
 * reference to each clickable view so that unbind can still detach the listeners after the
 * activity's fields are nulled. Construct once on the UI thread after the content view exists, and
 * unbind at most once.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class LongInputActivity_ViewBinding implements Unbinder {
    private LongInputActivity target;

    @UiThread
    public LongInputActivity_ViewBinding(LongInputActivity target) {
        // Uses the window's decor view as the search root, so every id below must already be in
        // the inflated content; calling this before setContentView makes the first required lookup
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LongInputActivity_ViewBinding(final LongInputActivity target, View source) {
        this.target = target;

        View view;
        // The inner assignment keeps the raw View in view before the cast, so the listener below
        // goes on the same object the field holds; castView throws if the view is not a
        // RoundLoadingView.
        target.mTextRightTopBar = Utils.castView(view = Utils.findRequiredView(source, R.id.text_right_top_bar, "field 'mTextRightTopBar' and method 'onClick'"), R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
        clickableTextRightTopBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAutoEtLongInput = Utils.findRequiredViewAsType(source, R.id.autoEt_long_input, "field 'mAutoEtLongInput'", AutoEditText.class);
        target.mTvTextLengthLongInput = Utils.findRequiredViewAsType(source, R.id.tv_text_length_long_input, "field 'mTvTextLengthLongInput'", TextView.class);
        target.mTvTextLengthLongInput2 = Utils.findRequiredViewAsType(source, R.id.tv_text_length_long_input2, "field 'mTvTextLengthLongInput2'", TextView.class);
        target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_input_long_input_activity, "field 'mLlInput'", LinearLayout.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", RelativeLayout.class);
        // Bound without a type check, so the field receives whatever View carries this id.
        target.mRlLookExample = Utils.findRequiredView(source, R.id.ig_icon_feature_activity, "field 'mRlLookExample'");
        target.mTvDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_delete_ilong_input_activity, "field 'mTvDelete' and method 'onClick'"), R.id.btn_delete_ilong_input_activity, "field 'mTvDelete'", RoundLoadingView.class);
        clickableDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_look_example = Utils.findRequiredView(source, R.id.rl_look_example, "field 'rl_look_example'");
        // Bound only for its click, with no activity field, so clickableLookExampleView is the
        // only reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.lv_look_example, "method 'onClick'");
        clickableLookExampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LongInputActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching
        // already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextRightTopBar = null;
        target.mAutoEtLongInput = null;
        target.mTvTextLengthLongInput = null;
        target.mTvTextLengthLongInput2 = null;
        target.mLlInput = null;
        target.mOutView = null;
        target.mRlLookExample = null;
        target.mTvDelete = null;
        target.rl_look_example = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity through them.
        clickableTextRightTopBarView.setOnClickListener(null);
        clickableTextRightTopBarView = null;
        clickableDeleteView.setOnClickListener(null);
        clickableDeleteView = null;
        clickableLookExampleView.setOnClickListener(null);
        clickableLookExampleView = null;
    }

    private View clickableTextRightTopBarView;
    private View clickableDeleteView;
    private View clickableLookExampleView;
}
