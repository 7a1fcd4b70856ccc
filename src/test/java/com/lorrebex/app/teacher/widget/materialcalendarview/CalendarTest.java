/*
 * Checks the calendar widget in three layers. CalendarDay keeps only year, month and day, and
 * equals, hashCode and isBefore work on those alone. The decorators each pick certain days
 * relative to today. A MaterialCalendarView shown in an activity window applies a custom
 * decorator's span and selection drawable only to the day it matches, and keeps one checked day:
 * setSelectedDate checks a day quietly, while a click tells the listener.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.MySelectorDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.OneDayDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.OtherMonthSelectorDecorator;
import com.lorrebex.app.teacher.widget.materialcalendarview.decorators.ToDayDecorator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarTest {

  /**
   * The month is zero-based, as in Calendar, so day(2020, 2, 4) is the fourth of March.
   */
  private static CalendarDay day(int year, int month, int dayOfMonth) {
    return CalendarDay.from(new GregorianCalendar(year, month, dayOfMonth));
  }

  /** Today moved by the given days (or, with months, by months). */
  private static CalendarDay todayPlus(int field, int amount) {
    Calendar calendar = Calendar.getInstance();
    calendar.add(field, amount);
    return CalendarDay.from(calendar);
  }

  @Test
  public void daysDropTheTimeAndCompareByYearMonthDay() {
    CalendarDay morning = CalendarDay.from(new GregorianCalendar(2020, Calendar.MARCH, 5, 8, 30).getTime());
    CalendarDay evening = CalendarDay.from(new GregorianCalendar(2020, Calendar.MARCH, 5, 23, 59).getTime());
    // An 08:30 and a 23:59 time on the same date give equal days, and the HashSet lookup shows
    // that their hash codes agree too.
    assertEquals(morning, evening);
    assertTrue(new HashSet<>(Collections.singletonList(morning)).contains(evening));
    assertEquals(Calendar.MARCH, morning.getMonth());
    assertEquals(new GregorianCalendar(2020, Calendar.MARCH, 5).getTime(), morning.getDate());
    assertEquals(5, morning.getCalendar().get(Calendar.DAY_OF_MONTH));

    // isBefore compares the year, then the month, then the day: the fourth of March, the 28th of
    // February and the 31st of December 2019 all come before the fifth of March.
    assertTrue(day(2020, 2, 4).isBefore(morning));
    assertTrue(day(2020, 1, 28).isBefore(morning));
    assertTrue(day(2019, 11, 31).isBefore(morning));
    // isBefore is strict, so the same day is not before itself; later days and later years are not
    // before it either.
    assertFalse(morning.isBefore(evening));
    assertFalse(day(2020, 2, 6).isBefore(morning));
    assertFalse(day(2021, 0, 1).isBefore(morning));
    assertEquals(CalendarDay.from(Calendar.getInstance()), CalendarDay.today());
  }

  @Test
  public void decoratorsChooseTheirDays() {
    Context context = RuntimeEnvironment.getApplication();
    // All dates are taken relative to the real current date, so the test holds on any day it runs.
    CalendarDay today = CalendarDay.today();
    CalendarDay tomorrow = todayPlus(Calendar.DAY_OF_MONTH, 1);
    CalendarDay nextMonth = todayPlus(Calendar.MONTH, 1);

    ToDayDecorator toDay = new ToDayDecorator(context);
    assertTrue(toDay.shouldDecorate(today));
    assertFalse(toDay.shouldDecorate(tomorrow));
    // MySelectorDecorator accepts a day in the next month; only that case is checked here.
    assertTrue(new MySelectorDecorator(context).shouldDecorate(nextMonth));

    OtherMonthSelectorDecorator otherMonth = new OtherMonthSelectorDecorator(context);
    assertTrue(otherMonth.shouldDecorate(nextMonth));
    assertFalse(otherMonth.shouldDecorate(today));

    OneDayDecorator oneDay = new OneDayDecorator();
    // A new OneDayDecorator picks today until setDate moves it, after which it picks only the new
    // date.
    assertTrue(oneDay.shouldDecorate(today));
    oneDay.setDate(tomorrow.getDate());
    assertTrue(oneDay.shouldDecorate(tomorrow));
    assertFalse(oneDay.shouldDecorate(today));
  }

  @Test
  public void calendarDecoratesTheChosenDaysAndSelectsTheClickedOne() {
    // A real activity gives the calendar a window to be laid out in.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    MaterialCalendarView calendar = new MaterialCalendarView(activity);
    activity.setContentView(calendar); // the pager builds its months once in a window
    // Draining the main looper lets the posted layout work run, so the day cells exist before they
    // are searched.
    shadowOf(Looper.getMainLooper()).idle();
    // The first and second of the current month are both on the month page shown at start.
    final CalendarDay first = CalendarDay.from(new GregorianCalendar(
        Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1));
    final CalendarDay second = CalendarDay.from(new GregorianCalendar(
        Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 2));
    // A distinct drawable, so the decorated cell's background can be told apart from the
    // undecorated one's.
    final ColorDrawable mark = new ColorDrawable(0xFF00FF00);
    calendar.addDecorator(new DayViewDecorator() {
      @Override
      public boolean shouldDecorate(CalendarDay day) {
        return day.equals(first);
      }

      @Override
      public void decorate(DayViewFacade view) {
        view.addSpan(new UnderlineSpan());
        view.setSelectionDrawable(mark);
      }
    });

    // The cells are found by the CalendarDay stored as their view tag.
    CheckedTextView firstView = cell(calendar, first);
    CheckedTextView secondView = cell(calendar, second);
    assertEquals("1", firstView.getText().toString());
    // The decorator's UnderlineSpan covers the "1" shown in the first day's cell.
    assertEquals(1, ((Spanned) firstView.getText()).getSpans(0, 1, UnderlineSpan.class).length);
    // Only the matched day gets a selection drawable as background; the second day's cell has none
    // and no underline.
    assertNotNull(firstView.getBackground());
    assertFalse(secondView.getText() instanceof Spanned
        && ((Spanned) secondView.getText()).getSpans(0, 1, UnderlineSpan.class).length > 0);
    assertNull(secondView.getBackground());

    final List<CalendarDay> told = new ArrayList<>();
    calendar.setOnDateChangedListener(new OnDateSelectedListener() {
      @Override
      public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Each callback here must report a selection, never a deselection.
        assertTrue(selected);
        told.add(date);
      }
    });
    calendar.setSelectedDate(first); // from code: the listener is not told
    assertTrue(cell(calendar, first).isChecked());
    assertTrue(told.isEmpty());
    // A user click goes through the listener exactly once, with the clicked day.
    secondView.performClick();
    assertEquals(Collections.singletonList(second), told);
    assertTrue(cell(calendar, second).isChecked());
    // Selection is single: checking the second day unchecks the first.
    assertFalse(cell(calendar, first).isChecked());
  }

  /**
   * Searches the view tree depth first for the CheckedTextView whose tag equals the day. A
   * CheckedTextView with another tag, and any other kind of leaf, give null, so the search moves
   * on; null comes back if no cell matches.
   */
  private static CheckedTextView cell(View view, CalendarDay day) {
    if (view instanceof CheckedTextView) {
      return day.equals(view.getTag()) ? (CheckedTextView) view : null;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        CheckedTextView found = cell(((ViewGroup) view).getChildAt(i), day);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
