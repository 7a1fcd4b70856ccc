package com.lorrebex.app.teacher.widget.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendars for the default time zone and locale, used by the calendar view and its formatters.
 */
public class CalendarUtils {

	public static Calendar getInstance() {
		return Calendar.getInstance();
	}

	public static Calendar getInstance(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}
}
