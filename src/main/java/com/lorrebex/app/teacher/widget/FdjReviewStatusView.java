/*
 * Draws a fixed vertical column of four review-status icons joined by short vertical lines, sized
 * and spaced from the view height. Callers pass four status codes to the public setState, which
 * maps each one through judgeState into mPaintType and then requests a redraw. On each draw,
 * drawState recomputes the spacing and calls drawCircle once per slot, top to bottom. drawCircle
 * picks the icon bitmap and the line color from that slot's state. The colors, the radius and the
 * scaled bitmaps are prepared once by init in the constructor.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.utils.LibBitmapUtil;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

public class FdjReviewStatusView extends View {

    /**
     * Values stored in mPaintType and switched on in drawCircle; GRAY_TYPE and BLUE_TYPE both draw
     * mNomalBitmap and differ only in line color, while SUC_TYPE and FAILED_TYPE each have their
     * own icon.
     */
    public static final int GRAY_TYPE = 0;
    public static final int BLUE_TYPE = 1;
    public static final int SUC_TYPE = 2;
    public static final int FAILED_TYPE = 3;

    private Context mContext;
    private int mWidth;
    private int mHeight;
    private int mNomalColor;
    private int mUnNomalColor;
    /**
     * Icon radius in pixels, set once in init; every icon is scaled to a 2r square, and both
     * measuring and drawing derive their geometry from it.
     */
    private int mCircleRadiu;
    private int mLineWidth;
    private Paint mPaint;
    private Bitmap mNomalBitmap;
    private Bitmap mSuccessBitmap;
    private Bitmap mFailedBitmap;

    /**
     * Recomputed from mHeight and mCircleRadiu at the start of every drawState call, so they
     * always match the latest measured height.
     */
    private float mOffset;
    private float mCircleX;
    private float mDiam;
    private static final int CIRCLE_NUM = 4;
    /**
     * One state per icon, top to bottom; the default shows each of the four states until setState
     * replaces it, and it must hold CIRCLE_NUM entries because drawCircle indexes it 0 to 3.
     */
    private int[] mPaintType = new int[]{GRAY_TYPE, BLUE_TYPE, SUC_TYPE, FAILED_TYPE};

    public FdjReviewStatusView(Context context) {
        this(context, null);
    }

    public FdjReviewStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FdjReviewStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Blue is used for lines beside active states and default_color_d for gray ones; both are
        // resolved once here, so later theme changes are not picked up.
        mNomalColor = getResources().getColor(R.color.blue);
        mUnNomalColor = getResources().getColor(R.color.default_color_d);
        mCircleRadiu = (int) LibCalcUtil.dp2px(mContext, 7);
        mLineWidth = (int) LibCalcUtil.dp2px(mContext, 1);

        mPaint = new Paint();
        // Stroke width only affects the connecting lines, since icons are drawn as bitmaps.
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // Bitmaps are decoded and scaled once, to exactly the icon diameter, so each icon fills
        // the column width of 2r.
        mSuccessBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.review_icon_finish), mCircleRadiu * 2, mCircleRadiu * 2);
        mFailedBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.review_icon_nopass), mCircleRadiu * 2, mCircleRadiu * 2);
        mNomalBitmap = LibBitmapUtil.scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.pop_home_ic_nor), mCircleRadiu * 2, mCircleRadiu * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            // Without an exact height the view asks for four icons plus padding, capped by the size
            // an AT_MOST parent allows.
            mHeight = mCircleRadiu * 8 + getPaddingTop() + getPaddingBottom();
            mHeight = heightMode == MeasureSpec.AT_MOST && mHeight > heightSize ? heightSize : mHeight;
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            // Unlike the height, the width is clamped to the spec size in every non-exact mode,
            // UNSPECIFIED included.
            mWidth = mCircleRadiu * 2 + getPaddingLeft() + getPaddingRight();
            mWidth = mWidth <= widthSize ? mWidth : widthSize;
        }

        // Replaces the size chosen by super.onMeasure; mHeight is kept because drawState spaces
        // the icons from it.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawState(canvas);
    }

    /**
     * 画状态
     */
    private void drawState(Canvas canvas) {
        // Icons are drawn at x = 0, so x = r runs the lines through their horizontal centers;
        // padding is not applied when drawing.
        mCircleX = mCircleRadiu;
        // The gap below is computed in int arithmetic, so (mHeight - 8r) / 3 is truncated before
        // it becomes a float. Example: r = 14 px and height 401 give (401 - 112) / 3 = 96. The gap
        // is non-negative only when the height holds all four icons (8r); the wrap height of 8r
        // plus padding meets that unless the parent caps it.
        mDiam = mCircleRadiu * 2;

        //计算两个状态图之间的间距
        mOffset = (mHeight - mCircleRadiu * 8) / 3;

        //画状态
        for (int i = 0; i < CIRCLE_NUM; i++) {
            // Each call draws its icon plus its own halves of the gaps above and below it, so a
            // gap's upper half takes the color of the icon above and its lower half the color of
            // the icon below.
            drawCircle(canvas, i);
        }
    }

    /**
     * 单个状态
     *
     * @param index  要画第几个
     */
    private void drawCircle(Canvas canvas, int index) {

        // Icon i has its top at i * (2r + mOffset). Example: r = 14 and mOffset = 96 give tops 0,
        // 124, 248 and 372; slot 0 draws a line from 28 to 76, and slot 1 draws lines from 76 to
        // 124 and from 152 to 200.
        switch (mPaintType[index]) {
            case GRAY_TYPE:
                //画灰色
                mPaint.setColor(mUnNomalColor);
                // The first icon has no gap above it, so it draws only the upper half of the gap
                // below.
                if (index == 0) {
                    canvas.drawBitmap(mNomalBitmap, 0, 0, mPaint);
                    //画状态间竖线
                    canvas.drawLine(mCircleX, mDiam, mCircleX, mDiam + mOffset / 2, mPaint);
                } else if (index == 1) {
                    //画第二个状态
                    canvas.drawBitmap(mNomalBitmap, 0, mDiam + mOffset, mPaint);
                    //画第0个状态与第一个状态间竖线
                    canvas.drawLine(mCircleX, mDiam + mOffset / 2, mCircleX, mDiam + mOffset, mPaint);
                    //画第一个状态与第二个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset, mCircleX, mDiam * 2 + mOffset * 1.5f, mPaint);
                } else if (index == 2) {
                    //画第三个状态
                    canvas.drawBitmap(mNomalBitmap, 0, mDiam * 2 + mOffset * 2, mPaint);
                    //画第1个状态与第2个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset * 1.5f, mCircleX, mDiam * 2 + mOffset * 2, mPaint);
                    //画第2个状态与第3个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2, mCircleX, mDiam * 3 + mOffset * 2.5f, mPaint);
                } else if (index == 3) {
                    //画第四个状态
                    canvas.drawBitmap(mNomalBitmap, 0, mDiam * 3 + mOffset * 3, mPaint);
                    //画第2个状态与第3个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2.5f, mCircleX, mDiam * 3 + mOffset * 3, mPaint);
                }

                break;
            // Same geometry as the gray case; only the paint color differs.
            case BLUE_TYPE:
                //画蓝色
                mPaint.setColor(mNomalColor);
                if (index == 0) {
                    //画第0个状态
                    canvas.drawBitmap(mNomalBitmap, 0, 0, mPaint);
                    //画状态间竖线
                    canvas.drawLine(mCircleX, mDiam, mCircleX, mDiam + mOffset / 2, mPaint);
                } else if (index == 1) {
                    //画第二个状态
                    canvas.drawBitmap(mNomalBitmap, 0, mDiam + mOffset, mPaint);
                    //画第0个状态与第一个状态间竖线
                    canvas.drawLine(mCircleX, mDiam + mOffset / 2, mCircleX, mDiam + mOffset, mPaint);
                    //画第一个状态与第二个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset, mCircleX, mDiam * 2 + mOffset * 1.5f, mPaint);
                } else if (index == 2) {
                    //画第三个状态
                    canvas.drawBitmap(mNomalBitmap, 0, mDiam * 2 + mOffset * 2, mPaint);
                    //画第1个状态与第2个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset * 1.5f, mCircleX, mDiam * 2 + mOffset * 2, mPaint);
                    //画第2个状态与第3个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2, mCircleX, mDiam * 3 + mOffset * 2.5f, mPaint);
                } else if (index == 3) {
                    //画第四个状态
                    canvas.drawBitmap(mNomalBitmap, 0, mDiam * 3 + mOffset * 3, mPaint);
                    //画第2个状态与第3个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2.5f, mCircleX, mDiam * 3 + mOffset * 3, mPaint);
                }

                break;
            // Success slots draw the success icon with blue lines on both sides.
            case SUC_TYPE:
                //画成功状态
                mPaint.setColor(mNomalColor);
                if (index == 0) {
                    canvas.drawBitmap(mSuccessBitmap, 0, 0, mPaint);
                    //画状态间竖线
                    canvas.drawLine(mCircleX, mDiam, mCircleX, mDiam + mOffset / 2, mPaint);
                } else if (index == 1) {
                    //画第二个状态
                    canvas.drawBitmap(mSuccessBitmap, 0, mDiam + mOffset, mPaint);
                    //画第0个状态与第一个状态间竖线
                    canvas.drawLine(mCircleX, mDiam + mOffset / 2, mCircleX, mDiam + mOffset, mPaint);
                    //画第一个状态与第二个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset, mCircleX, mDiam * 2 + mOffset * 1.5f, mPaint);
                } else if (index == 2) {
                    //画第三个状态
                    canvas.drawBitmap(mSuccessBitmap, 0, mDiam * 2 + mOffset * 2, mPaint);
                    //画第1个状态与第2个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset * 1.5f, mCircleX, mDiam * 2 + mOffset * 2, mPaint);
                    //画第2个状态与第3个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2, mCircleX, mDiam * 3 + mOffset * 2.5f, mPaint);
                } else if (index == 3) {
                    //画第四个状态
                    canvas.drawBitmap(mSuccessBitmap, 0, mDiam * 3 + mOffset * 3, mPaint);
                    //画第2个状态与第3个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2.5f, mCircleX, mDiam * 3 + mOffset * 3, mPaint);
                }

                break;

            // A failed slot keeps blue for the line segment above it.
            case FAILED_TYPE:
                //画失败状态
                mPaint.setColor(mNomalColor);
                if (index == 0) {
                    canvas.drawBitmap(mFailedBitmap, 0, 0, mPaint);
                    //画状态间竖线
                    canvas.drawLine(mCircleX, mDiam, mCircleX, mDiam + mOffset / 2, mPaint);
                } else if (index == 1) {
                    //画第二个状态
                    canvas.drawBitmap(mFailedBitmap, 0, mDiam + mOffset, mPaint);
                    //画第0个状态与第一个状态间竖线
                    canvas.drawLine(mCircleX, mDiam + mOffset / 2, mCircleX, mDiam + mOffset, mPaint);
                    //画第一个状态与第二个状态间竖线
                    mPaint.setColor(mUnNomalColor);
                    // The color switches to gray only after the icon and the upper segment are
                    // drawn, so the segment leading down from a failed icon in slot 1 or 2 is
                    // gray.
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset, mCircleX, mDiam * 2 + mOffset * 1.5f, mPaint);
                } else if (index == 2) {
                    //画第三个状态
                    canvas.drawBitmap(mFailedBitmap, 0, mDiam * 2 + mOffset * 2, mPaint);
                    //画第1个状态与第2个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 2 + mOffset * 1.5f, mCircleX, mDiam * 2 + mOffset * 2, mPaint);
                    //画第2个状态与第3个状态间竖线
                    mPaint.setColor(mUnNomalColor);
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2, mCircleX, mDiam * 3 + mOffset * 2.5f, mPaint);
                } else if (index == 3) {
                    //画第四个状态
                    canvas.drawBitmap(mFailedBitmap, 0, mDiam * 3 + mOffset * 3, mPaint);
                    //画第2个状态与第3个状态间竖线
                    canvas.drawLine(mCircleX, mDiam * 3 + mOffset * 2.5f, mCircleX, mDiam * 3 + mOffset * 3, mPaint);
                }
                break;
            // Any other value draws neither an icon nor lines, leaving that slot blank.
            default:
                break;
        }
    }

    /**
     * 设置状态
     */
    public void setState(String paintType1, String paintType2, String paintType3, String paintType4) {
        // Public entry point: converts each of the four server codes to a draw state, in
        // top-to-bottom order.
        setState(judgeState(paintType1), judgeState(paintType2), judgeState(paintType3), judgeState(paintType4));
    }

    /**
     * 设置状态
     */
    private void setState(int paintType1, int paintType2, int paintType3, int paintType4) {
        // A fresh four-element array is built on each call; postInvalidate can be called off the
        // UI thread, and onDraw then reads the new states.
        mPaintType = new int[]{paintType1, paintType2, paintType3, paintType4};
        postInvalidate();
    }

    /**
     * 判断状态
     */
    private int judgeState(String paintType) {
        // Only "3" and "4" are recognised; any other string, null included, maps to GRAY_TYPE, so
        // BLUE_TYPE never comes from this path.
        if ("3".equals(paintType)) {
            return FAILED_TYPE;
        } else if ("4".equals(paintType)) {
            return SUC_TYPE;
        } else {
            return GRAY_TYPE;
        }
    }
}
