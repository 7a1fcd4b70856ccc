/*
 * A month calendar built in code as a vertical stack of three parts: a title row with two arrow
 * images, a row of week day names, and a pager of month pages. The adapter builds each month page
 * only when the pager asks for it, and tags each real day cell with its CalendarDay. bindDay
 * redraws one cell from the decorators, the today appearance and selectedDate. Clicking a day
 * stores it in selectedDate, redraws every page built so far, and then tells the listener. The
 * title follows the pager's current page.
 */
package com.lorrebex.app.teacher.widget.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.TextViewCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrebex.app.teacher.widget.materialcalendarview.format.DateFormatTitleFormatter;
import com.lorrebex.app.teacher.widget.materialcalendarview.format.DayFormatter;
import com.lorrebex.app.teacher.widget.materialcalendarview.format.TitleFormatter;
import com.lorrebex.app.teacher.widget.materialcalendarview.format.WeekDayFormatter;
import com.lorrebex.app.teacher.widget.materialcalendarview.viewpager.BetterViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A month calendar: a title with the month and two arrows, the week day names, and a pager of
 * months (ten years either side of the current one) whose days can be selected one at a time.
 * The decorators choose the days they decorate; they are applied again whenever one is added or
 * the selection changes.
 */
public class MaterialCalendarView extends LinearLayout {

	/**
	 * 120 months is ten years. The pager holds 2 * 120 + 1 = 241 pages, and page 120 is the
	 * current month.
	 */
	private static final int MONTHS_AROUND = 120;
	/**
	 * Six rows cover any month. The worst case is 31 days after 6 blank cells, which takes 37 of
	 * the 42 cells.
	 */
	private static final int WEEKS = 6;
	/**
	 * In dp, turned into pixels by dp(). It sets the height of the title row, the week names row
	 * and each week row, and the size of each square day.
	 */
	private static final int TILE_DP = 44;
	private static final int DAY_TEXT_COLOR = 0xFF333333;

	private final ImageView leftArrow;
	private final ImageView rightArrow;
	private final TextView title;
	private final BetterViewPager pager;
	/**
	 * The first day of the month 120 months before the current one. monthAt counts pages from
	 * here.
	 */
	private final CalendarDay firstMonth;
	/**
	 * A Calendar day-of-week constant from the default locale, for example SUNDAY (1) or MONDAY
	 * (2). It decides which day fills the first column.
	 */
	private final int firstDayOfWeek;
	/**
	 * Applied in the order they were added, so a later selection drawable replaces an earlier one
	 * on the same day.
	 */
	private final List<DayViewDecorator> decorators = new ArrayList<>();

	private TitleFormatter titleFormatter = new DateFormatTitleFormatter();
	private CalendarDay selectedDate;
	private OnDateSelectedListener listener;
	/**
	 * 0 means no today appearance is set.
	 */
	private int todayTextAppearance;

	public MaterialCalendarView(Context context) {
		this(context, null);
	}

	public MaterialCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		int tile = dp(TILE_DP);

		// Title bar; no arrow is drawn until a mask is set.
		LinearLayout top = new LinearLayout(context);
		top.setGravity(Gravity.CENTER_VERTICAL);
		leftArrow = new ImageView(context);
		rightArrow = new ImageView(context);
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(DAY_TEXT_COLOR);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		top.addView(leftArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, tile));
		top.addView(title, new LayoutParams(0, tile, 1));
		top.addView(rightArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, tile));
		addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, tile));

		firstDayOfWeek = CalendarUtils.getInstance().getFirstDayOfWeek();
		LinearLayout weekDays = new LinearLayout(context);
		for (int i = 0; i < 7; i++) {
			TextView name = new TextView(context);
			name.setGravity(Gravity.CENTER);
			name.setTextColor(0xFF999999);
			// Turns column i into a Calendar day-of-week from 1 to 7, starting at firstDayOfWeek.
			// With Monday (2): i = 0 gives (1 + 0) % 7 + 1 = 2, and i = 6 gives (1 + 6) % 7 + 1 =
			// 1, which is Sunday.
			name.setText(WeekDayFormatter.DEFAULT.format((firstDayOfWeek - 1 + i) % 7 + 1));
			weekDays.addView(name, new LayoutParams(0, tile, 1));
		}
		addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, tile));

		Calendar calendar = CalendarUtils.getInstance();
		// Moving to the 1st before going back 120 months makes firstMonth the start of a month,
		// whatever today's date is.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, -MONTHS_AROUND);
		firstMonth = CalendarDay.from(calendar);

		pager = new BetterViewPager(context);
		pager.setAdapter(new MonthAdapter());
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTitle();
			}
		});
		// Opens on today's month without animation.
		pager.setCurrentItem(MONTHS_AROUND, false);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, tile * WEEKS));

		leftArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The page change listener updates the title after each arrow move.
				pager.setCurrentItem(pager.getCurrentItem() - 1, true);
			}
		});
		rightArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			}
		});
		// Sets the first title directly, without waiting for the page listener.
		updateTitle();
	}

	public void setLeftArrowMask(Drawable icon) {
		leftArrow.setImageDrawable(icon);
	}

	public void setRightArrowMask(Drawable icon) {
		rightArrow.setImageDrawable(icon);
	}

	public void setTitleFormatter(TitleFormatter formatter) {
		// A null formatter falls back to the default title formatter.
		titleFormatter = formatter == null ? new DateFormatTitleFormatter() : formatter;
		updateTitle();
	}

	/**
	 * Style of today's number, set after the decorators' spans.
	 */
	public void setTodayDateTextAppearance(int resId) {
		todayTextAppearance = resId;
		invalidateDecorators();
	}

	public void addDecorator(DayViewDecorator decorator) {
		if (decorator == null) {
			return;
		}
		decorators.add(decorator);
		invalidateDecorators();
	}

	public void addDecorators(DayViewDecorator... decorators) {
		// Appended after any existing decorators, in the order passed.
		this.decorators.addAll(Arrays.asList(decorators));
		invalidateDecorators();
	}

	public void removeDecorators() {
		decorators.clear();
		invalidateDecorators();
	}

	/**
	 * Selects the day without telling the listener.
	 */
	public void setSelectedDate(CalendarDay date) {
		selectedDate = date;
		invalidateDecorators();
	}

	public void setOnDateChangedListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Applies the decorators again to every month page built so far.
	 */
	private void invalidateDecorators() {
		// Visits only the month pages the pager holds right now. Pages built later are bound in
		// instantiateItem. The walk goes month, then week, then the FrameLayout column, then its
		// CheckedTextView. Blank cells have no tag, so bindDay skips them.
		for (int i = 0; i < pager.getChildCount(); i++) {
			ViewGroup month = (ViewGroup) pager.getChildAt(i);
			for (int r = 0; r < month.getChildCount(); r++) {
				ViewGroup week = (ViewGroup) month.getChildAt(r);
				for (int c = 0; c < week.getChildCount(); c++) {
					bindDay((CheckedTextView) ((ViewGroup) week.getChildAt(c)).getChildAt(0));
				}
			}
		}
	}

	/**
	 * The first day of the month shown at the pager's position.
	 */
	private Calendar monthAt(int position) {
		// getCalendar returns a new Calendar, so adding to it leaves firstMonth unchanged.
		// Position 120 gives the 1st of the current month.
		Calendar calendar = firstMonth.getCalendar();
		calendar.add(Calendar.MONTH, position);
		return calendar;
	}

	private void updateTitle() {
		title.setText(titleFormatter.format(CalendarDay.from(monthAt(pager.getCurrentItem()))));
	}

	private void onDayClicked(CalendarDay day) {
		// The day is stored before the redraw, so setChecked in bindDay already sees it. The
		// listener is called last, and selected is always true.
		selectedDate = day;
		invalidateDecorators();
		if (listener != null) {
			listener.onDateSelected(this, day, true);
		}
	}

	private void bindDay(CheckedTextView view) {
		CalendarDay day = (CalendarDay) view.getTag();
		if (day == null) {
			return;
		}
		// A new facade for each bind, so nothing from an earlier bind carries over.
		DayViewFacade facade = new DayViewFacade();
		for (DayViewDecorator decorator : decorators) {
			if (decorator.shouldDecorate(day)) {
				decorator.decorate(facade);
			}
		}
		String label = DayFormatter.DEFAULT.format(day);
		SpannableString text = new SpannableString(label);
		for (Object span : facade.getSpans()) {
			text.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Colour and size are reset on every bind. A cell that got today's appearance earlier
		// loses it once the day is no longer today.
		view.setTextColor(DAY_TEXT_COLOR);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		if (todayTextAppearance != 0 && day.equals(CalendarDay.today())) {
			TextViewCompat.setTextAppearance(view, todayTextAppearance);
		}
		view.setText(text);
		// Each day gets its own copy: a drawable's state belongs to the one view it is drawn in.
		Drawable selection = facade.getSelectionDrawable();
		if (selection != null && selection.getConstantState() != null) {
			selection = selection.getConstantState().newDrawable(getResources());
		}
		// A null drawable clears the background left by an earlier bind.
		view.setBackgroundDrawable(selection);
		// The checked state picks the selected state of the selection drawable. With no selected
		// day, equals(null) is false.
		view.setChecked(day.equals(selectedDate));
	}

	private int dp(int dp) {
		// Rounds to the nearest pixel. For example, 44 dp at density 2.625 gives 115.5 + 0.5 = 116
		// px.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}

	private class MonthAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return MONTHS_AROUND * 2 + 1;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its month view.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Context context = container.getContext();
			Calendar calendar = monthAt(position);
			// The number of blank cells before the 1st. Adding 7 keeps the result from going
			// negative. For example, if the 1st is a Wednesday (4) and weeks start on Monday (2),
			// then (4 - 2 + 7) % 7 = 2 blank cells.
			int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
			// Read before the calendar is moved back, while it still points at this month.
			int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			// Moves the calendar back to the date of cell 0. The calendar and the cell index then
			// advance together, so cell offset lands on the 1st.
			calendar.add(Calendar.DAY_OF_MONTH, -offset);

			LinearLayout month = new LinearLayout(context);
			month.setOrientation(VERTICAL);
			for (int r = 0; r < WEEKS; r++) {
				LinearLayout week = new LinearLayout(context);
				for (int c = 0; c < 7; c++) {
					int cell = r * 7 + c;
					CheckedTextView view = new CheckedTextView(context);
					view.setGravity(Gravity.CENTER);
					// Only the days of this month are shown; the other cells stay empty.
					if (cell >= offset && cell < offset + days) {
						final CalendarDay day = CalendarDay.from(calendar);
						view.setTag(day);
						view.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								onDayClicked(day);
							}
						});
						bindDay(view);
					}
					// Advances for blank cells too, so the calendar stays in step with the cell
					// index.
					calendar.add(Calendar.DAY_OF_MONTH, 1);
					// A square day in the middle of its column, so the selection circle stays round.
					FrameLayout column = new FrameLayout(context);
					column.addView(view, new FrameLayout.LayoutParams(dp(TILE_DP), dp(TILE_DP), Gravity.CENTER));
					week.addView(column, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
				}
				// Each week gets an equal share of the pager height, which is tile * 6.
				month.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			}
			container.addView(month);
			return month;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// A removed page is no longer a pager child, so invalidateDecorators stops visiting
			// it.
			container.removeView((View) object);
		}
	}
}
