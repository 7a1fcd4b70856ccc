package com.lorrebex.fudaojunlib.widget;

import android.content.Context;
import android.widget.Scroller;

/** Scroller for a ViewPager whose page turns take a set duration. */
public class ViewPagerScroller extends Scroller {

    private int mDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    /** Duration of a page turn in ms. */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
