package com.lorrebex.app.teacher.widget.materialcalendarview.format;

import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;

/**
 * Define how to format the title label
 */
public interface TitleFormatter {

	/**
	 * Convert a {@linkplain CalendarDay} to a Charsequence for use in the title label
	 *
	 * @param day a {@linkplain CalendarDay} designating a month and year
	 * @return label to use for title
	 */
	CharSequence format(CalendarDay day);
}
