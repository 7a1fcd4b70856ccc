/*
 * Draws a row of round page dots that follows a ViewPager through the OnPageChangeListener
 * callbacks. The dots are centered around the view's midpoint and placed mSpacing apart, center to
 * center. While the pager scrolls, the current dot and the next dot (wrapping to the first) trade
 * colors in proportion to the scroll offset. setTotalPages must run before anything is drawn;
 * until it does, onDraw returns without drawing.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

public class HomeBannerIndicator extends View implements ViewPager.OnPageChangeListener {

    //the current page
    private int mCurrentPage;
    //the current offset in current page
    private float mCurrentPageOffset;
    //selected page color
    private int mColor;
    //the unselected page color
    private int mUnselectedColor;
    //the totals of indicator
    private int mTotalPages;
    //the short indicator width
    private int mShortDistance;
    //the long indicator width
    private int mLongDistance;
    //the radius of all indicator
    private int mRadius;
    //the center point of the view
    private Point mCenter;
    //the space between two indicator
    private int mSpacing;

    //difference between long and short width
    private int mDistance;
    //the width of all indicators including the space between them
    private int mAllDistance;

    /**
     * Chooses which callback moves the dots: onPageScrolled for continuous color blending when
     * true, onPageSelected for a jump when false.
     */
    private boolean animated = true;

    private Paint mPaint;

    public HomeBannerIndicator(Context context) {
        super(context);
        init(context);
    }

    public HomeBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        //默认长度
        mRadius = (int) LibCalcUtil.dp2px(context, 2);
        mShortDistance = (int) LibCalcUtil.dp2px(context, 6);
        mLongDistance = (int) LibCalcUtil.dp2px(context, 22);
        mDistance = mLongDistance - mShortDistance;
        // The stored spacing includes one dot diameter, so it is the distance between dot centers:
        // 4dp + 2 * 2dp = 8dp.
        mSpacing = (int) LibCalcUtil.dp2px(context, 4) + mRadius * 2;
        mPaint.setStrokeWidth(mRadius * 2);
    }

    public void setSelectedColor(int mColor) {
        this.mColor = mColor;
    }

    public void setUnselectedColor(int mUnselectedColor) {
        this.mUnselectedColor = mUnselectedColor;
    }

    public int getSpacing() {
        return mSpacing;
    }

    public int getRadius() {
        return mRadius;
    }

    public int getLongDistance() {
        return mLongDistance;
    }

    public void setLongDistance(int longDistance) {
        mLongDistance = longDistance;
        // mDistance stays equal to long minus short after either length changes.
        this.mDistance = mLongDistance - mShortDistance;
    }

    public int getShortDistance() {
        return mShortDistance;
    }

    public void setShortDistance(int shortDistance) {
        mShortDistance = shortDistance;
        this.mDistance = mLongDistance - mShortDistance;
    }

    private void init(Context context) {
        mColor = getResources().getColor(R.color.mainRed);
        mUnselectedColor = getResources().getColor(R.color.gray);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPx) {
        if (animated) {
            // The modulo maps the positions of a looping adapter larger than the page count back
            // onto a dot index; for example, position 7 with 3 pages becomes dot 1.
            mCurrentPage = position % mTotalPages;
            mCurrentPageOffset = offset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only used when blending is off, and the offset resets so the selected dot is drawn fully
        // in one color.
        if (!animated) {
            mCurrentPage = position % mTotalPages;
            mCurrentPageOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCenter == null) {
            // The center is taken from the view bounds on the first draw and then reused.
            mCenter = getCenter();
        }
        // With 3 pages and an 8 px spacing, mAllDistance is 16, so for a center x of 50 the dots
        // are drawn at x 42, 50 and 58.
        float left = mCenter.x - mAllDistance / 2;
        if (mTotalPages <= 0) {
            return;
        }

        if (mTotalPages == 1) {
            mPaint.setColor(mColor);
            // With one page mAllDistance is 0, so the single dot sits exactly at the center.
            canvas.drawCircle(left, mCenter.y, mRadius, mPaint);
        } else if (mTotalPages > 1) {
            for (int i = 0; i < mTotalPages; i++) {
                if (i == mCurrentPage) {
                    // The current dot is blended with fraction offset and the next dot with 1 -
                    // offset, so the two colors exchange as the scroll moves from 0 toward 1.
                    mPaint.setColor(LibCalcUtil.evaluateColor(mColor, mUnselectedColor, mCurrentPageOffset));
                    int d = (int) (mDistance * (mCurrentPageOffset));
                    canvas.drawCircle(left, mCenter.y, mRadius, mPaint);
                    left += mSpacing;
                } else if (i == (mCurrentPage + 1) % mTotalPages) {
                    mPaint.setColor(LibCalcUtil.evaluateColor(mColor, mUnselectedColor, 1.0f - mCurrentPageOffset));
                    int d = (int) (mDistance * (mCurrentPageOffset));
                    canvas.drawCircle(left, mCenter.y, mRadius, mPaint);
                    left += mSpacing;
                } else {
                    mPaint.setColor(mUnselectedColor);
                    canvas.drawCircle(left, mCenter.y, mRadius, mPaint);
                    left += mSpacing;
                }
            }
        }
    }


    private float getFirstDotPosition(float center) {
        // For odd counts this is half the count, rounded down. For even counts it is (n - 1) / 2
        // plus 0.5, so the dots stay symmetric about the center.
        float offset = (float) Math.floor((mTotalPages % 2 == 0 ? mTotalPages - 1 : mTotalPages) / 2);
        if (mTotalPages % 2 == 0) {
            offset += 0.5;
        }
        return center - (mSpacing + mRadius * 2) * offset;
    }

    private Point getCenter() {
        int width = getRight() - getLeft();
        int height = getBottom() - getTop();
        return new Point(width / 2, height / 2);
    }

    public void setTotalPages(int totalPages) {
        this.mTotalPages = totalPages;
        // This uses the current mSpacing, so setSpacing must be called before setTotalPages for
        // the row to be centered.
        mAllDistance = (mTotalPages - 1) * mSpacing;
        invalidate();
    }

    public void setRadius(int radius) {
        this.mRadius = radius;
        mPaint.setStrokeWidth(this.mRadius * 2);
    }

    public void setSpacing(int spacing) {
        // The spacing adds the diameter from the current radius, so setRadius has to be called
        // before setSpacing for the two to agree.
        this.mSpacing = spacing + mRadius * 2;
    }
}
