/*
 * Swaps a content view for a loading, empty, error or no-network layout through a helper built
 * from that view, and showContent brings the content back. Each state layout is inflated the first
 * time it is needed and then reused, so its reload button and text views keep whatever was set on
 * them before it is shown. The setters may run before or after the matching show call, because
 * each one inflates its layout first.
 */
package com.lorrebex.app.teacher.widget.multiStateView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

/**
 * 描述：多状态切换控制器——封装多状态辅助器，按不同状态切换视图
 */
public class MultiStateViewController {
    private IMultiStateHelper mHelper;

    // 各状态View
    private View mLoadingLayout;
    private View mEmptyLayout;
    private View mNoNetLayout;
    private View mErrorLayout;

    private RoundTextView mBtnReloadWhenNoNetwork;
    private RoundTextView mBtnReloadWhenEmpty;
    private RoundTextView mBtnReloadWhenError;
    private ImageView mEmptyImg;
    private TextView mErrorTv;
    private TextView mEmptyTv;

    public MultiStateViewController(View contentView) {
        mHelper = new MultiStateHelper(contentView);
    }

    /**
     * 默认加载视图
     */
    public void showLoadingView() {
        if (null == mLoadingLayout) {
            // Inflated only once; later calls show the cached view.
            mLoadingLayout = mHelper.inflate(R.layout.default_loading_view);
        }
        mHelper.showLayout(mLoadingLayout);
    }

    /**
     * 默认空视图
     */
    public void showEmptyView(View.OnClickListener listener) {
        initEmptyView();
        // The null check covers a layout without the reload id, where findViewById returns null;
        // each call replaces any listener set by an earlier call.
        if (mBtnReloadWhenEmpty != null) {
            mBtnReloadWhenEmpty.setOnClickListener(listener);
        }
        mHelper.showLayout(mEmptyLayout);
    }

    /**
     * 默认错误视图
     */
    public void showErrorView(View.OnClickListener listener) {
        initErrorView();
        if (mBtnReloadWhenError != null) {
            mBtnReloadWhenError.setOnClickListener(listener);
        }
        mHelper.showLayout(mErrorLayout);
    }

    /**
     * 默认无网络视图
     */
    public void showNoNetView(View.OnClickListener listener) {
        initNoNetView();
        if (mBtnReloadWhenNoNetwork != null) {
            mBtnReloadWhenNoNetwork.setOnClickListener(listener);
        }
        mHelper.showLayout(mNoNetLayout);
    }

    /**
     * The button is looked up only on first inflation, so if the layout lacks that id the field
     * stays null from then on.
     */
    private void initEmptyView() {
        if (null == mEmptyLayout) {
            mEmptyLayout = mHelper.inflate(R.layout.default_empty_view);
            mBtnReloadWhenEmpty = (RoundTextView) mEmptyLayout.findViewById(R.id.btn_reload_default_empty_view);
        }
    }

    /**
     * 空数据图片
     */
    public void setEmptyImageView(int resId) {
        initEmptyView();
        if(mEmptyLayout!=null){
            // The image view is found once and kept in mEmptyImg, so later calls skip the lookup.
            if(mEmptyImg == null){
                mEmptyImg = (ImageView) mEmptyLayout.findViewById(R.id.sd_empty_icon);
            }
        }

        if(mEmptyImg!=null){
            mEmptyImg.setImageResource(resId);
        }
    }

    /**
     * 错误状态下提示文字的设置
     */
    public void setErrorTvText(String text) {
        initErrorView();
        if(mErrorLayout!=null){
            if(mErrorTv == null){
                mErrorTv = (TextView) mErrorLayout.findViewById(R.id.tv_error_tip);
            }
        }

        if(mErrorTv!=null){
            mErrorTv.setText(text);
        }

    }

    /**
     * 空数据下提示文字的设置
     */
    public void setEmptyTvText(String text) {
        initEmptyView();
        if(mEmptyLayout!=null){
            if(mEmptyTv == null){
                mEmptyTv = (TextView) mEmptyLayout.findViewById(R.id.tv_empty_tip);
            }
        }

        if(mEmptyTv!=null){
            mEmptyTv.setText(text);
        }

    }

    /**
     * 空数据下提示文字的设置
     */
    public void setEmptyTvText(int textId) {
        // Takes a string resource id instead of text, which TextView.setText(int) resolves.
        initEmptyView();
        if(mEmptyLayout!=null){
            if(mEmptyTv == null){
                mEmptyTv = (TextView) mEmptyLayout.findViewById(R.id.tv_empty_tip);
            }
        }

        if(mEmptyTv!=null){
            mEmptyTv.setText(textId);
        }

    }

    /**
     * 空数据按钮文字的设置
     */
    public void setEmptyBtnText(String text) {
        initEmptyView();
        if (mBtnReloadWhenEmpty != null) {
            mBtnReloadWhenEmpty.setText(text);
        }
    }

    /**
     * 空数据按钮可见性的设置
     */
    public void setEmptyBtnVisible(int visible) {
        initEmptyView();
        if (mBtnReloadWhenEmpty != null) {
            // visible takes View.VISIBLE, View.INVISIBLE or View.GONE.
            mBtnReloadWhenEmpty.setVisibility(visible);
        }
    }

    /**
     * Like initEmptyView, this inflates and finds the button once; setErrorTvText finds the error
     * text view separately.
     */
    private void initErrorView() {
        if (null == mErrorLayout) {
            mErrorLayout = mHelper.inflate(R.layout.default_error_view);
            mBtnReloadWhenError = (RoundTextView) mErrorLayout.findViewById(R.id.btn_reload_default_error_view);
        }
    }

    private void initNoNetView() {
        if (null == mNoNetLayout) {
            mNoNetLayout = mHelper.inflate(R.layout.default_no_network_view);
            mBtnReloadWhenNoNetwork = (RoundTextView) mNoNetLayout.findViewById(R.id.btn_reload_default_no_net_view);
        }
    }

    /**
     * 恢复成初始状态，即内容页面所使用的视图
     */
    public void showContent() {
        // The state layouts stay cached after restoring, so showing a state again reuses them.
        mHelper.restoreView();
    }
}
