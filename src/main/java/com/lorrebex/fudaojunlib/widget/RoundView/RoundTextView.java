/*
 * Pairs a TextView with a RoundViewDelegate. The delegate sets the rounded background for each
 * state, and each setTextColor(int) is turned into the delegate's state list, so pressed and
 * disabled text colours survive colour changes. Size changes go to the delegate to refresh a
 * half-height radius.
 */
package com.lorrebex.fudaojunlib.widget.RoundView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView on a rounded background whose colours are set in XML (RoundView attributes) or through
 * getDelegate(). setTextColor(int) keeps the pressed and disabled text colours.
 */
public class RoundTextView extends TextView {

    private RoundViewDelegate mDelegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDelegate = new RoundViewDelegate(this, context, attrs);
        // Reapplies the XML colour now that the delegate exists, wrapping it with the pressed and
        // disabled colours.
        setTextColor(getTextColors().getDefaultColor());
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }

    @Override
    public void setTextColor(int color) {
        // The delegate is null until the constructor assigns it, so any earlier call sets the
        // plain colour.
        if (mDelegate == null) {
            super.setTextColor(color);
        } else {
            super.setTextColor(mDelegate.textColors(color));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDelegate.onSizeChanged();
    }
}
