/*
 * Wraps PopupWindow so that callers set the layout, size, animation and a view-wiring callback on
 * a Builder, and build inflates the layout and creates the window in one step. The window is
 * focusable, closes on a touch outside it and has a transparent background. The listener runs
 * after the window exists but before build returns, so views can be wired before the caller shows
 * it.
 */
package com.lorrebex.fudaojunlib.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout by its Builder. It takes the focus and a touch outside it
 * closes it.
 */
public class BasePopupWindow extends PopupWindow {

    /** Lets the caller wire up the popup's views once the layout is inflated. */
    public interface OnClickPopWindowListener {
        /** v: the inflated layout; position: its layout resource id. */
        void getChildView(View v, int position);
    }

    private BasePopupWindow(View contentView, int width, int height) {
        // The last argument makes the window focusable, so it takes key events such as Back.
        super(contentView, width, height, true);
        setOutsideTouchable(true);
        // Dismissal by an outside touch relies on a background being set; a transparent one keeps
        // the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {

        private final Context mContext;
        private int mLayoutResId;
        /**
         * -1 means the platform's default animation is kept.
         */
        private int mAnimationStyle = -1;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private OnClickPopWindowListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setLayoutResId(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setOnClickPopWindowListener(OnClickPopWindowListener listener) {
            mListener = listener;
            return this;
        }

        public BasePopupWindow build() {
            // Inflating with no parent drops the root's layout params, so the size comes only from
            // mWidth and mHeight. The layout id has to be set first, because 0 names no resource.
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            BasePopupWindow popup = new BasePopupWindow(view, mWidth, mHeight);
            if (mAnimationStyle != -1) popup.setAnimationStyle(mAnimationStyle);
            if (mListener != null) mListener.getChildView(view, mLayoutResId);
            return popup;
        }
    }
}
