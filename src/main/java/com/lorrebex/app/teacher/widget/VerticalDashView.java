/*
 * Draws one vertical dashed line down the horizontal center of the view, 1dp thick with 3dp dashes
 * and 3dp gaps. init builds the paint once at construction. onLayout records the bounds, and
 * onDraw uses only their width and height.
 */
package com.lorrebex.app.teacher.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * @Description 虚线
 */
public class VerticalDashView extends View {
	private Paint mDashPaint;
	private Rect mRect;

	public VerticalDashView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	private void init() {

		// Draw with a software layer.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// A software layer is used because path effects on lines are not reliably drawn under
			// hardware acceleration.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Change border dash width and gap here.
		float dashWidth = 3f;
		float dashGap = 3f;
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Change border thickness here.
		float borderThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
				displayMetrics);
		// Sizes are converted from dp to pixels; at a density of 2 this gives 6px dashes, 6px gaps
		// and a 2px stroke.
		dashWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dashWidth,
				displayMetrics);
		dashGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dashGap, displayMetrics);

		mDashPaint = new Paint();
		// Change border color here.
		mDashPaint.setColor(0xffececec);
		mDashPaint.setStyle(Paint.Style.STROKE);
		mDashPaint.setStrokeWidth(borderThickness);
		mDashPaint.setAntiAlias(true);
		DashPathEffect dashPath = new DashPathEffect(new float[] { dashWidth, dashGap }, 0);
		mDashPaint.setPathEffect(dashPath);

		mRect = new Rect();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// These are parent-relative coordinates, but onDraw uses only their differences, so the
		// offset does not matter.
		mRect.left = left;
		mRect.top = top;
		mRect.right = right;
		mRect.bottom = bottom;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For a view 20px wide and 100px tall, the line runs at x=10 from y=0 to y=100 in local
		// coordinates.
		float x = (mRect.right - mRect.left) / 2.0f;
		float y1 = 0f;
		float y2 = 0f + mRect.bottom - mRect.top;
		canvas.drawLine(x, y1, x, y2, mDashPaint);
	}
}
