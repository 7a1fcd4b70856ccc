/*
 * Swaps a content view for a state view and back, in one of two ways. If the content view is a
 * RelativeLayout, it stays where it is: its visible children are hidden and remembered, and the
 * state view is added inside it. Otherwise the state view takes the content view's index in the
 * parent, with the content view's layout params. mCurrentLayout tracks what is shown, and
 * restoreView goes back to the content.
 */
package com.lorrebex.app.teacher.widget.multiStateView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：多状态辅助器——在内容View的父布局中，用状态View替换内容View所在的位置。
 * A RelativeLayout (such as the outer layer BaseFragment puts round a fragment's content, which is
 * the fragment's own view) keeps its place: its children are hidden and the state View is shown
 * inside it.
 */
public class MultiStateHelper implements IMultiStateHelper {
    private final View mContentView;
    private View mCurrentLayout;
    /**
     * Only the children this helper hid. Only these are made visible again, so children that were
     * already hidden stay hidden.
     */
    private final List<View> mHidden = new ArrayList<>();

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
        // Showing the view that is already shown does nothing.
        if (view == mCurrentLayout) {
            return;
        }
        if (mContentView instanceof RelativeLayout) {
            ViewGroup box = (ViewGroup) mContentView;
            // Children are hidden only when leaving the content. Going from one state view to
            // another just removes the old one and keeps mHidden as it is.
            if (mCurrentLayout == mContentView) {
                for (int i = 0; i < box.getChildCount(); i++) {
                    View child = box.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        child.setVisibility(View.GONE);
                        mHidden.add(child);
                    }
                }
            } else {
                box.removeView(mCurrentLayout);
            }
            if (view == mContentView) {
                for (View child : mHidden) {
                    child.setVisibility(View.VISIBLE);
                }
                mHidden.clear();
            } else {
                // A view can have only one parent, and Android's addView throws if it still has
                // one. So it is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                box.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mCurrentLayout = view;
            return;
        }
        ViewGroup parent = (ViewGroup) mCurrentLayout.getParent();
        // If the current view has no parent, for example before the content is attached, nothing
        // changes.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrentLayout);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.removeViewAt(index);
        // With the content view's params, the state view takes the same size and place.
        parent.addView(view, index, mContentView.getLayoutParams());
        mCurrentLayout = view;
    }

    @Override
    public void restoreView() {
        showLayout(mContentView);
    }
}
