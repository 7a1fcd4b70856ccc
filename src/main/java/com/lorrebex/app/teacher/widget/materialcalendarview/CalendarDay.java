package com.lorrebex.app.teacher.widget.materialcalendarview;

import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * A day of the calendar: year, month (0-based, as in {@linkplain Calendar#MONTH}) and day of
 * month, without a time. Two days are equal when these three are.
 */
public final class CalendarDay {

	private final int year;
	private final int month;
	private final int day;

	private CalendarDay(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	@NonNull
	public static CalendarDay today() {
		return from(CalendarUtils.getInstance());
	}

	public static CalendarDay from(Calendar calendar) {
		return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * The day the date falls on in the default time zone; its time is dropped.
	 */
	public static CalendarDay from(Date date) {
		return from(CalendarUtils.getInstance(date));
	}

	public int getMonth() {
		return month;
	}

	/**
	 * A new calendar at midnight of this day.
	 */
	@NonNull
	public Calendar getCalendar() {
		Calendar calendar = CalendarUtils.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		return calendar;
	}

	@NonNull
	public Date getDate() {
		return getCalendar().getTime();
	}

	public boolean isBefore(@NonNull CalendarDay other) {
		if (year != other.year) {
			return year < other.year;
		}
		if (month != other.month) {
			return month < other.month;
		}
		return day < other.day;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CalendarDay)) {
			return false;
		}
		CalendarDay that = (CalendarDay) o;
		return year == that.year && month == that.month && day == that.day;
	}

	@Override
	public int hashCode() {
		return year * 10000 + month * 100 + day;
	}

	@Override
	public String toString() {
		return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
	}
}
