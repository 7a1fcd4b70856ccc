/*
 * Keeps a separately inflated load-more footer and switches it between loading, error and no-more
 * states. The View subclass draws nothing itself; callers take the inflated layout from getView
 * and attach it elsewhere. Child views are looked up on the first state change and then cached.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;

public class DefaultLoadmoreView extends View {
    private Context mContext;
    private View mView;
    private View mProgress;
    private TextView mText;
    private View mNoMore;

    public DefaultLoadmoreView(Context context) {
        super(context);
        init(context);
    }

    public DefaultLoadmoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public DefaultLoadmoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with a null parent, so the layout is not attached to this view and its root
        // layout params from XML are not applied.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_addmore_test, null);
    }

    public View getView() {
        return mView;
    }


    public void setError(){
        // setNoMore(false) also calls setNormal(false), which hides both progress and text before
        // this method shows the text again.
        setNoMore(false);
        // Progress and text are looked up together, so one null check covers both fields.
        if (mProgress == null) {
            mProgress = mView.findViewById(R.id.progresswheel_tv_loadmore_layout);
            mText = (TextView) mView.findViewById(R.id.text_tv_loadmore_layout);
        }
        mProgress.setVisibility(GONE);
        mText.setVisibility(VISIBLE);
        mText.setText("网络连接错误");
    }
    public void setNormal() {
        setNormal(true);
    }

    public void setNormal(boolean visible) {
        if (mProgress == null) {
            mProgress = mView.findViewById(R.id.progresswheel_tv_loadmore_layout);
            mText = (TextView) mView.findViewById(R.id.text_tv_loadmore_layout);
        }
        if (visible) {
            // Order matters here. setNoMore calls setNormal(false), which hides progress and text,
            // and the lines below show them again. There is no recursion loop, because
            // setNormal(false) never calls setNoMore.
            setNoMore(false);
            mProgress.setVisibility(VISIBLE);
            mText.setVisibility(VISIBLE);
            mText.setText("加载中");
        } else {
            mProgress.setVisibility(GONE);
            mText.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean isLoadComplete) {
        // Progress and text are hidden in every case, so at most the no-more row is visible
        // afterwards.
        setNormal(false);
        if (mNoMore == null) {
            mNoMore = mView.findViewById(R.id.rl_no_more);
        }
        mNoMore.setVisibility(isLoadComplete ? VISIBLE : GONE);
    }
}
