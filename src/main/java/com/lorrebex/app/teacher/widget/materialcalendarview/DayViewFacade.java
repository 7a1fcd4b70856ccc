package com.lorrebex.app.teacher.widget.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the decorators set on one day: spans over its label and the drawable shown while it is
 * selected. Decorators are applied in the order they were added, so a later selection drawable
 * replaces an earlier one, while spans add up.
 */
public class DayViewFacade {

	private Drawable selectionDrawable;
	private final List<Object> spans = new ArrayList<>();

	public void setSelectionDrawable(Drawable drawable) {
		selectionDrawable = drawable;
	}

	public void addSpan(Object span) {
		if (span != null) {
			spans.add(span);
		}
	}

	public Drawable getSelectionDrawable() {
		return selectionDrawable;
	}

	public List<Object> getSpans() {
		return spans;
	}
}
