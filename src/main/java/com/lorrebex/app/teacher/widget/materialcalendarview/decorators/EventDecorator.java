/*
 * Marks every day in a given set with a small dot of one color; the calendar checks each day with
 * shouldDecorate and calls decorate for matches.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.decorators;

import android.content.Context;

import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewFacade;
import com.lorrebex.app.teacher.widget.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator{
	private int color;
	private HashSet<CalendarDay> dates;
	private Context mContext;

	public EventDecorator(int color, Collection<CalendarDay> dates) {
		this.color = color;
		// Copying into a HashSet gives fast lookups in shouldDecorate, and later changes to the
		// caller's collection are not seen.
		this.dates = new HashSet<>(dates);
	}

	public EventDecorator(Context context, int color, Collection<CalendarDay> dates) {
		this.mContext = context;
		this.color = color;
		this.dates = new HashSet<>(dates);
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		return dates.contains(day);
	}

	@Override
	public void decorate(DayViewFacade view) {
			// With the two-argument constructor mContext is null, so DotSpan draws the dot below
			// the day, not at its upper right.
			view.addSpan(new DotSpan(mContext,5, color));
	}
}
