/*
 * Turns a calendar day into its label by formatting its Date with a DateFormat; by default this is
 * the day of month in the device locale.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview.format;

import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Format days using a {@linkplain DateFormat}
 */
public class DateFormatDayFormatter implements DayFormatter {

	private final DateFormat dateFormat;

	public DateFormatDayFormatter() {
		// Pattern "d" gives the day of month with no leading zero, so the 5th yields "5" and the
		// 25th "25".
		dateFormat = new SimpleDateFormat("d", Locale.getDefault());
	}

	public DateFormatDayFormatter(@NonNull DateFormat format) {
		dateFormat = format;
	}

	@NonNull
	@Override
	public String format(@NonNull CalendarDay day) {
		return dateFormat.format(day.getDate());
	}
}
