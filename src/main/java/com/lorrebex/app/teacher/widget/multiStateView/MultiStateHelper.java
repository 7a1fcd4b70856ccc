package com.lorrebex.app.teacher.widget.multiStateView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述：多状态辅助器——在内容View的父布局中，用状态View替换内容View所在的位置
 */
public class MultiStateHelper implements IMultiStateHelper {
    private final View mContentView;
    private View mCurrentLayout;

    public MultiStateHelper(View contentView) {
        mContentView = contentView;
        mCurrentLayout = contentView;
    }

    @Override
    public Context getContext() {
        return mContentView.getContext();
    }

    @Override
    public View getCurrentLayout() {
        return mCurrentLayout;
    }

    @Override
    public View inflate(int resId) {
        return LayoutInflater.from(getContext()).inflate(resId, null, false);
    }

    @Override
    public void showLayout(View view) {
        if (view == mCurrentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) mCurrentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrentLayout);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.removeViewAt(index);
        parent.addView(view, index, mContentView.getLayoutParams());
        mCurrentLayout = view;
    }

    @Override
    public void restoreView() {
        showLayout(mContentView);
    }
}
