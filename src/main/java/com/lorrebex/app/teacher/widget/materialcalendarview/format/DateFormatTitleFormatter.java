/*
 * Builds the calendar title by formatting a day's Date, by default as a four-digit year and a
 * two-digit month, each followed by its character.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.format;

import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Simple {@linkplain TitleFormatter} using a {@linkplain java.text.DateFormat}
 */
public class DateFormatTitleFormatter implements TitleFormatter {

	private final DateFormat dateFormat;

	public DateFormatTitleFormatter() {
		// No locale is passed, so the default locale is used; the MM field pads March to "03".
		dateFormat = new SimpleDateFormat("yyyy年MM月");
	}

	public DateFormatTitleFormatter(DateFormat date) {
		dateFormat = date;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharSequence format(CalendarDay day) {
		return dateFormat.format(day.getDate());
	}
}
