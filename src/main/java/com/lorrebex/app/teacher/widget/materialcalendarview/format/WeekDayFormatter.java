package com.lorrebex.app.teacher.widget.materialcalendarview.format;

import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarUtils;

/**
 * Define how to format week days labels
 */
public interface WeekDayFormatter {

	/**
	 * Default formatter, converting week days to strings
	 */
	WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

	/**
	 * Convert a week day to a {@linkplain java.lang.CharSequence}. Uses {@linkplain java.util.Calendar#DAY_OF_WEEK} as a standard.
	 *
	 * @param dayOfWeek {@linkplain java.util.Calendar#DAY_OF_WEEK}
	 * @return label to use for week day
	 */
	CharSequence format(int dayOfWeek);
}
