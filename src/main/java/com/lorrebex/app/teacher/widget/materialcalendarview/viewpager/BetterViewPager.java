/*
 * Lets code outside this subclass call ViewGroup's protected setChildrenDrawingOrderEnabled; both
 * constructors only pass their arguments on.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * {@linkplain ViewPager} that exposes {@linkplain ViewPager#setChildrenDrawingOrderEnabled(boolean)}
 */
public class BetterViewPager extends ViewPager {
    public BetterViewPager(Context context) {
        super(context);
    }

    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When enabled, the ViewGroup asks getChildDrawingOrder for the order in which children are
     * drawn.
     */
    public void setChildrenDrawingOrderEnabledCompat(boolean enable) {
        this.setChildrenDrawingOrderEnabled(enable);
    }
}
