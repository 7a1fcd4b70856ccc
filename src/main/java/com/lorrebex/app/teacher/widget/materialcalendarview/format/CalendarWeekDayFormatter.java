package com.lorrebex.app.teacher.widget.materialcalendarview.format;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats week days with the short names of the given calendar's locale
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {

	private final Calendar calendar;

	public CalendarWeekDayFormatter(Calendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public CharSequence format(int dayOfWeek) {
		calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
	}
}
