package com.lorrebex.app.teacher.widget.multiStateView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：多状态辅助器——状态View追加在外层布局（initOutView）之内，盖住并隐藏其中的内容；
 * 外层布局本身留在原处，所以Fragment的隐藏/显示照常作用于它。
 */
public class MultiStateHelper implements IMultiStateHelper {
    private final View mContentView;
    private View mCurrentLayout;
    /** Visibility of the outer layout's own children while a state view covers them. */
    private final Map<View, Integer> mHidden = new HashMap<>();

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
        if (view == mCurrentLayout || !(mContentView instanceof ViewGroup)) {
            return;
        }
        ViewGroup outer = (ViewGroup) mContentView;
        if (mCurrentLayout != mContentView) {
            outer.removeView(mCurrentLayout);
        }
        if (view == mContentView) {
            for (Map.Entry<View, Integer> e : mHidden.entrySet()) {
                e.getKey().setVisibility(e.getValue());
            }
            mHidden.clear();
        } else {
            if (mHidden.isEmpty()) {
                for (int i = 0; i < outer.getChildCount(); i++) {
                    View child = outer.getChildAt(i);
                    mHidden.put(child, child.getVisibility());
                    child.setVisibility(View.GONE);
                }
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            outer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mCurrentLayout = view;
    }

    @Override
    public void restoreView() {
        showLayout(mContentView);
    }
}
