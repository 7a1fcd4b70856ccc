/*
 * GridLayoutManager whose vertical scrolling can be turned off and on at runtime through a flag,
 * while every other layout behaviour is inherited.
 */
package com.lorrebex.app.teacher.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * Starts true, so the manager acts as a plain GridLayoutManager until
     * setCanSrollEnabled(false) is called.
     */
    private boolean canSrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so a horizontal grid still reports false. Horizontal scrolling is not
        // affected by the flag.
        return canSrollEnabled && super.canScrollVertically();
    }

    public void setCanSrollEnabled(boolean canSrollEnabled) {
        this.canSrollEnabled = canSrollEnabled;
    }

}
