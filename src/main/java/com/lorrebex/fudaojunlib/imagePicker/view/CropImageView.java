/*
 * Crop widget that keeps a centered focus rectangle and moves the bitmap under it with one Matrix.
 * resetMatrix runs whenever the focus size, the bitmap or the view size changes. It places the box
 * and scales the image so it just covers the box. Drag and pinch gestures post changes to the same
 * matrix, and every change passes through applyMatrix, which scales up and shifts back so the box
 * never shows anything outside the image. getCropBitmap inverts the matrix to turn the box back
 * into bitmap pixels.
 */
package com.lorrebex.fudaojunlib.imagePicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 裁剪视图：居中显示一个 focusWidth x focusHeight 的裁剪框，框外变暗；
 * 图片可拖动、双指缩放，但始终铺满裁剪框。getCropBitmap 取出框内的原图像素。
 */
public class CropImageView extends ImageView {

    /**
     * 裁剪框形状
     */
    public enum Style {
        RECTANGLE
    }

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mFocusRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    /**
     * The 250x250 default applies until setFocusSize is called.
     */
    private int mFocusWidth = 250;
    private int mFocusHeight = 250;
    /**
     * Last touch position of the dragging finger, in view coordinates.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0xAF000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the midpoint between the fingers; applyMatrix then undoes any
                // zoom-out that would leave the box uncovered.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 裁剪框大小（像素），大于视图时等比缩小到视图内
     */
    public void setFocusSize(int width, int height) {
        mFocusWidth = width;
        mFocusHeight = height;
        resetMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /**
     * 裁剪框居中，图片以刚好铺满裁剪框的比例居中显示
     */
    private void resetMatrix() {
        int w = getWidth();
        int h = getHeight();
        // Returns until a bitmap is set and the view has a size; onSizeChanged calls back here
        // once both exist.
        if (mBitmap == null || w == 0 || h == 0) {
            return;
        }
        float fit = Math.min(1f, Math.min((float) w / mFocusWidth, (float) h / mFocusHeight));
        float fw = mFocusWidth * fit;
        float fh = mFocusHeight * fit;
        mFocusRect.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        float scale = Math.max(fw / mBitmap.getWidth(), fh / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((w - mBitmap.getWidth() * scale) / 2, (h - mBitmap.getHeight() * scale) / 2);
        applyMatrix();
    }

    /**
     * 把缩放限制在铺满裁剪框以上，并让图片边缘不进入裁剪框
     */
    private void applyMatrix() {
        RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(bounds);
        float minScale = Math.max(mFocusRect.width() / bounds.width(), mFocusRect.height() / bounds.height());
        if (minScale > 1f) {
            mMatrix.postScale(minScale, minScale, mFocusRect.centerX(), mFocusRect.centerY());
            bounds.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        // After the scale-up the image is at least as wide as the box, so a gap can only open on
        // one side and else-if is enough.
        if (bounds.left > mFocusRect.left) {
            dx = mFocusRect.left - bounds.left;
        } else if (bounds.right < mFocusRect.right) {
            dx = mFocusRect.right - bounds.right;
        }
        if (bounds.top > mFocusRect.top) {
            dy = mFocusRect.top - bounds.top;
        } else if (bounds.bottom < mFocusRect.bottom) {
            dy = mFocusRect.bottom - bounds.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without a bitmap lets the touch pass on; applyMatrix needs mBitmap.
        if (mBitmap == null) {
            return false;
        }
        // The scale detector sees every event first so a pinch can start at any time.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging only with one finger and no pinch in progress, so zoom and pan do not
                // fight.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                }
                // Updated on every move, even while pinching, so the next one-finger drag starts
                // from the current spot without a jump.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 剩下的手指从当前位置继续拖动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
            default:
                break;
        }
        // Returning true on ACTION_DOWN is what keeps the MOVE events coming.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusRect.isEmpty()) {
            return;
        }
        Path mask = new Path();
        // With EVEN_ODD, the box area lies inside both rectangles and stays unfilled, so only the
        // area outside the box is darkened.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(mFocusRect, Path.Direction.CW);
        canvas.drawPath(mask, mMaskPaint);
        canvas.drawRect(mFocusRect, mBorderPaint);
    }

    /**
     * 裁剪框内的原图区域，缩放为 outWidth x outHeight；尚无图片时为 null
     */
    public Bitmap getCropBitmap(int outWidth, int outHeight) {
        if (mBitmap == null || mFocusRect.isEmpty()) {
            return null;
        }
        // The inverse maps view coordinates to bitmap pixels. Example: scale 0.25 and offset (290,
        // 835) map a box from (415, 835) to (665, 1085) to source pixels 500..1500 by 0..1000.
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF src = new RectF(mFocusRect);
        inverse.mapRect(src);
        // Rounding can push an edge just past the bitmap, so left and top are floored at 0 and
        // width and height are capped at the pixels that remain.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(src.height()));
        // Sizes are floored at 1 because createBitmap rejects a width or height of 0.
        Bitmap crop = Bitmap.createBitmap(mBitmap, left, top, Math.max(1, width), Math.max(1, height));
        return Bitmap.createScaledBitmap(crop, outWidth, outHeight, true);
    }
}
