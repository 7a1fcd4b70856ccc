/*
 * Pull-to-refresh container that gives up a gesture once it moves sideways more than vertically,
 * beyond the touch slop, so horizontally scrolling children keep the drag. The down event records
 * the start point, and each move measures distance from it. Once a gesture is marked horizontal,
 * the rest of it is never intercepted until up or cancel clears the flag.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lorrebex.app.teacher.R;

public class SwipeRefreshLayoutEx extends SwipeRefreshLayout {


    private float mStartY;
    private int mTouchSlop;
    private float mStartX;
    private boolean mIsVpDragger;

    public SwipeRefreshLayoutEx(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(getResources().getColor(R.color.blue));
        // Touch slop is read only in this constructor; with the one-argument constructor it stays
        // 0.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onDetachedFromWindow() {
        try{
            super.onDetachedFromWindow();
        }catch (Exception e){
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(mIsVpDragger) {
                    return false;
                }
                float mMoveX = ev.getX();
                float mMoveY = ev.getY();
                float deltX = Math.abs(mMoveX - mStartX);
                float deltY = Math.abs(mMoveY - mStartY);
                // Example: with slop 8, moving 20 px across and 5 px down sets the flag and
                // returns false; moving 5 across and 20 down falls through to the normal refresh
                // check.
                if(deltX > mTouchSlop && deltX > deltY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
