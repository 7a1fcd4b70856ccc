/*
 * Shows one day, today unless setDate changes it, in bold text at 1.4 times the normal size.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.decorators;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Decorates a single day, today by default
 */
public class OneDayDecorator implements DayViewDecorator {

	private CalendarDay date;

	public OneDayDecorator() {
		date = CalendarDay.today();
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		// A null date decorates nothing because it is checked before equals is called.
		return date != null && day.equals(date);
	}

	@Override
	public void decorate(DayViewFacade view) {
		view.addSpan(new StyleSpan(Typeface.BOLD));

		view.addSpan(new RelativeSizeSpan(1.4f));
	}

	/**
	 * A new date only shows once the calendar checks its decorators again; this class does not
	 * start that.
	 */
	public void setDate(Date date) {
		this.date = CalendarDay.from(date);
	}
}
