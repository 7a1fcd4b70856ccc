package com.lorrebex.app.teacher.widget.materialcalendarview.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.materialcalendarview.CalendarDay;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.DayViewFacade;

/**
 * 今天：选中时的背景与其他日期不同；文字样式由日历的 today text appearance 决定
 */
public class ToDayDecorator implements DayViewDecorator {
    private final Drawable drawable;

    public ToDayDecorator(Context context) {
        this.drawable = context.getResources().getDrawable(R.drawable.selector_schedule_today_bg);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Today is taken from the clock on each call, so the mark moves at midnight.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
