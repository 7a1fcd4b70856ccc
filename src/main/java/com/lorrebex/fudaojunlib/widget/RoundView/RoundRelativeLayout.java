/*
 * Passes its attributes to a RoundViewDelegate, which sets the rounded background for each state
 * during construction. Size changes are forwarded so that the delegate can rebuild a half-height
 * radius once the real height is known.
 */
package com.lorrebex.fudaojunlib.widget.RoundView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout on a rounded background set by the RoundView attributes. */
public class RoundRelativeLayout extends RelativeLayout {

    private RoundViewDelegate mDelegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDelegate = new RoundViewDelegate(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // At construction the height is still 0, so a half-height radius becomes right only here.
        mDelegate.onSizeChanged();
    }
}
