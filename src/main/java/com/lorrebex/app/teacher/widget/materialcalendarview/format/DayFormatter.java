package com.lorrebex.app.teacher.widget.materialcalendarview.format;

import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;

/**
 * Define how to format day labels
 */
public interface DayFormatter {

	/**
	 * Default formatter, converting CalendarDays to strings
	 */
	DayFormatter DEFAULT = new DateFormatDayFormatter();

	/**
	 * Convert a {@linkplain CalendarDay} to a string label
	 *
	 * @param day the CalendarDay
	 * @return a label used to represent the day
	 */
	@NonNull
	String format(@NonNull CalendarDay day);
}
