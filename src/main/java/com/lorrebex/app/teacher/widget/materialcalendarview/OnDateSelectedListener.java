package com.lorrebex.app.teacher.widget.materialcalendarview;

import android.support.annotation.NonNull;

/**
 * Told when the user selects a day on the calendar.
 */
public interface OnDateSelectedListener {

	void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
