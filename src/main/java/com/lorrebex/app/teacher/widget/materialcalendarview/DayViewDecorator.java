package com.lorrebex.app.teacher.widget.materialcalendarview;

/**
 * Decorates the days it chooses: the calendar asks {@link #shouldDecorate(CalendarDay)} for each
 * day shown and calls {@link #decorate(DayViewFacade)} for those it accepts.
 */
public interface DayViewDecorator {

	boolean shouldDecorate(CalendarDay day);

	void decorate(DayViewFacade view);
}
