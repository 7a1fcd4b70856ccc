package com.lorrebex.app.teacher.widget.materialcalendarview.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.lorrebex.fudaojunlib.utils.LibCalcUtil;

/**
 * A dot drawn next to a day number. Good for indicating events on the calendar.
 */
public class DotSpan implements LineBackgroundSpan {

	public static final float DEFAULT_RADIUS = 5;
	private final float radius;
	private final int color;
	private Context mContext;

	public DotSpan() {
		this.radius = DEFAULT_RADIUS;
		this.color = 0;
	}
	public DotSpan(int color) {
		radius = DEFAULT_RADIUS;
		this.color = color;
	}
	public DotSpan(float radius) {
		this.radius = radius;
		this.color = 0;
	}
	public DotSpan(float radius, int color) {
		this.radius = radius;
		this.color = color;
	}

	public DotSpan(Context context, float radius, int color){
		this.mContext = context;
		this.radius = radius;
		this.color = color;
	}

	@Override
	public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom,
	                           CharSequence text, int start, int end, int lnum) {
		int oldColor = p.getColor();

		// A colour of 0 means the paint's current colour is kept, so fully transparent black
		// cannot be requested.
		if(color != 0) {
			p.setColor(color);
		}

		// With a context the dot sits at the upper right of the day, otherwise below it
		if (mContext != null){
			// The dot is centred 8dp right of and 8dp above the centre of the line box. The radius
			// is in pixels, not dp.
			c.drawCircle((left +right) / 2 + LibCalcUtil.dp2px(mContext, 8), (top +bottom) / 2 - LibCalcUtil.dp2px(mContext, 8), radius, p);
		} else
			c.drawCircle((left +right) / 2, bottom + radius, radius, p);
		// The paint is shared with the text drawing, so its colour must be restored.
		p.setColor(oldColor);
	}
}
