/*
 * Builds five star ImageViews, each with a click listener that knows its own count from 1 to 5.
 * The rating is kept in countSelected and mirrored as each star's selected state, so the star
 * drawable must be a state selector. setRatingbarEnable(false) makes touches do nothing, while
 * setCountSelected still works.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrebex.app.teacher.R;

/**
 * A row of five stars. Touching the n-th star rates n (the stars up to it are selected) and tells
 * the listener; 0 means not rated. Setting the count from code does not tell the listener.
 */
public class XLHRatingBar extends LinearLayout {

    private static final int COUNT_NUM = 5;

    /**
     * 0 until set. There is no range check: values above 5 select all five stars, and values of 0
     * or below select none.
     */
    private int countSelected;
    private boolean enable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 4dp on each side of every star, e.g. 12px at density 3, leaves 8dp between two stars.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT_NUM; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setPadding(gap, 0, gap, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!enable) {
                        return;
                    }
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(countSelected);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Default star selector; setStateResId can replace it at any time.
        setStateResId(R.drawable.selector_lesson_comment_rb_s_y);
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
        for (int i = 0; i < COUNT_NUM; i++) {
            // Star i is selected when i is below the count, e.g. a count of 3 selects children 0,
            // 1 and 2.
            getChildAt(i).setSelected(i < this.countSelected);
        }
    }

    /**
     * The star drawable: a selector whose selected state is a chosen star.
     */
    public void setStateResId(int resId) {
        for (int i = 0; i < COUNT_NUM; i++) {
            ((ImageView) getChildAt(i)).setImageResource(resId);
        }
    }

    public void setRatingbarEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }
}
