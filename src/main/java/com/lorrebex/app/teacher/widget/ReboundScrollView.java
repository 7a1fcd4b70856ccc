/*
 * Watches touch events before ScrollView handles them to decide when a drag becomes a pull. A move
 * toward an edge that can no longer scroll starts a pull and records where it began. While
 * pulling, the first child is translated rather than scrolled and the events are consumed; a
 * release animates the translation back to zero. Pulling up needs no setup, while pulling down
 * needs setInitCanPullDown(true).
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows the finger at half speed when pulled past its bottom (and
 * past its top once pulling down is allowed), and springs back on release.
 */
public class ReboundScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;

    private boolean canPullDown;
    private boolean pulling;
    private boolean pullingDown;
    private float lastY;
    private float pullStartY;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull starts on a move up when nothing is left to scroll below, or on a move
                // down when allowed and nothing is left above.
                if (!pulling && ((y > lastY && canPullDown && !canScrollVertically(-1))
                        || (y < lastY && !canScrollVertically(1)))) {
                    pulling = true;
                    pullingDown = y > lastY;
                    // The previous point is taken as the start, so the move that starts the pull
                    // already counts.
                    pullStartY = lastY;
                }
                lastY = y;
                if (pulling) {
                    // Damping halves the distance, e.g. a finger 100px past the start moves the
                    // content 50px.
                    float offset = (y - pullStartY) * DAMPING;
                    // Moving back past the start ends the pull and the content scrolls again.
                    if (pullingDown ? offset > 0 : offset < 0) {
                        content.setTranslationY(offset);
                        // Consuming the event keeps ScrollView from scrolling while the content is
                        // pulled.
                        return true;
                    }
                    pulling = false;
                    content.setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    content.animate().translationY(0).setDuration(300).start();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
