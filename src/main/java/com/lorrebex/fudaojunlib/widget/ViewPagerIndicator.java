/*
 * Turns the position and offset that a pager reports into the widths of rounded bars drawn in one
 * centred row. The size setters and setTotalPages request a new layout because rowWidth, which
 * both onMeasure and onDraw use, depends on them; the page callbacks and setSelectedColor only
 * redraw. Colours come from the layout attributes once, at construction, and every other size
 * keeps its field default until a setter changes it.
 */
package com.lorrebex.fudaojunlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;

/**
 * Page marks of a ViewPager, centred in a row: each is a rounded bar of height 2 * radius, the
 * current page's stretched by longDistance, the others by shortDistance, spacing apart. Fed by
 * the pager's page-change callbacks; while scrolling the stretch passes to the next page.
 */
public class ViewPagerIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mColor;
    private int mSelectedColor;
    /**
     * Defaults are raw pixels, and mShortDistance starts at 0, so an unselected bar is then 2 *
     * radius wide and high, a circle.
     */
    private int mRadius = 8;
    private int mShortDistance;
    private int mLongDistance = 16;
    private int mSpacing = 16;
    private int mTotalPages;
    private int mPosition;
    private float mOffset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unset attributes fall back to the given ARGB defaults, and the TypedArray has to be
        // recycled once read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        mColor = ta.getColor(R.styleable.ViewPagerIndicator_lib_indicatorColor, 0xFFD8D8D8);
        mSelectedColor = ta.getColor(R.styleable.ViewPagerIndicator_lib_indicatorSelectedColor, 0xFF42A2FF);
        ta.recycle();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        requestLayout();
    }

    public void setShortDistance(int distance) {
        mShortDistance = distance;
        requestLayout();
    }

    public void setLongDistance(int distance) {
        mLongDistance = distance;
        requestLayout();
    }

    public void setSpacing(int spacing) {
        mSpacing = spacing;
        requestLayout();
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setTotalPages(int totalPages) {
        mTotalPages = totalPages;
        requestLayout();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    private int rowWidth() {
        if (mTotalPages == 0) return 0;
        // This is the sum of what onDraw draws: the shares of the current and next bar add to 1,
        // so the row holds one long stretch and n - 1 short ones. Example with 3 pages, radius 8,
        // short 0, long 16 and spacing 16: 48 + 2 * 16 + 16 = 96. Zero pages give 0 rather than a
        // negative spacing count.
        return mTotalPages * 2 * mRadius + (mTotalPages - 1) * (mShortDistance + mSpacing) + mLongDistance;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding only enlarges the requested size; onDraw centres the row in the whole view and
        // ignores padding.
        setMeasuredDimension(resolveSize(rowWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * mRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - rowWidth()) / 2f;
        float top = (getHeight() - 2 * mRadius) / 2f;
        for (int i = 0; i < mTotalPages; i++) {
            // The current bar keeps 1 - offset of the extra stretch and the next bar takes offset.
            // Example with offset 0.25: the current bar has share 0.75 and the selected colour,
            // the next has 0.25 and the plain colour.
            float share = i == mPosition ? 1 - mOffset : i == mPosition + 1 ? mOffset : 0;
            float w = 2 * mRadius + mShortDistance + (mLongDistance - mShortDistance) * share;
            mPaint.setColor(share >= 0.5f ? mSelectedColor : mColor);
            mRect.set(x, top, x + w, top + 2 * mRadius);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
            x += w + mSpacing;
        }
    }
}
