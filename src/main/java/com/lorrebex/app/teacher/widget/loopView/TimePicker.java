/*
 * Shows year, month and day wheels in a layout it inflates itself, and reports the chosen date as
 * a year-month-day string. The constructor inflates the view, tags the confirm and cancel buttons
 * so one onClick can tell them apart, and calls setData. setData fills the wheels with
 * unit-suffixed labels from getItem, selects today, and installs listeners that rebuild the day
 * wheel when the year or month changes. Callers place getContenView in a screen or dialog and set
 * a listener to receive positive or passive.
 */
package com.lorrebex.app.teacher.widget.loopView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.LoopView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the click listener itself, so both buttons share onClick and are told apart by their
 * view tags.
 */
public class TimePicker implements View.OnClickListener {
    private Context mContext;
    private View mContenView;
    private OnTimePickerClickListener mListener;

    /**
     * Tag values compared in onClick to choose between cancel and confirm.
     */
    private final static String TAG_CANCEL = "cancel";
    private final static String TAG_SURE = "sure";

    private final TextView mTitle;

    /**
     * Wheel positions map to values as follows: year index + startYear, month index + 1, and day
     * index + 1.
     */
    protected SimpleLoopView mYearLv, mMonthLv, mDayLv;


    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnPickerClickListener(OnTimePickerClickListener listener) {
        this.mListener = listener;
    }

    public View getContenView() {
        return mContenView;
    }

    public TimePicker(Context context) {
        this.mContext = context;
        mContenView = LayoutInflater.from(mContext).inflate(R.layout.layout_time_wheelview, null, false);
        mTitle = (TextView) mContenView.findViewById(R.id.title);

        View sureView = mContenView.findViewById(R.id.tv_sure);
        sureView.setOnClickListener(this);
        sureView.setTag(TAG_SURE);
        mContenView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // Tags the cancel button so that onClick's cancel branch matches it.
        View cancelView = mContenView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        cancelView.setTag(TAG_CANCEL);

        setData();
    }

    /**
     * First year on the year wheel, at index 0.
     */
    public static final int DEFULT_START_YEAR = 1980;
    private int startYear = DEFULT_START_YEAR;
    /**
     * Set in setData to the current year plus 20, which is the last entry on the year wheel.
     */
    private int endYear;

    private void setData() {

        if (mContenView == null) return;

        // Month numbers are kept as strings so they can be matched against String.valueOf(month
        // number). February is in neither list, so it falls through to the leap-year branch.
        String[] bigMonthArray = {"1", "3", "5", "7", "8", "10", "12"};
        String[] littleMonthArray = {"4", "6", "9", "11"};

        final List<String> list_big = Arrays.asList(bigMonthArray);
        final List<String> list_little = Arrays.asList(littleMonthArray);

        mYearLv = (SimpleLoopView) mContenView.findViewById(R.id.yearLoopView);
        mMonthLv = (SimpleLoopView) mContenView.findViewById(R.id.monthLoopView);
        mDayLv = (SimpleLoopView) mContenView.findViewById(R.id.dayLoopView);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it serves directly as the month wheel position, and
        // month + 1 is the month number.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // getItem includes both ends, so in 2024 the year wheel runs from 1980 to 2044, 65
        // entries.
        endYear = year + 20;

        mYearLv.setItems(getItem(startYear, endYear, "年"));
        // Selects the current year, e.g. 2024 - 1980 = position 44.
        mYearLv.setCurrentPosition(year - startYear);

        mMonthLv.setItems(getItem(1, 12, "月"));
        mMonthLv.setCurrentPosition(month);

        // Sizes the day wheel for the current month before today's day is selected.
        if (list_big.contains(String.valueOf(month + 1))) {
            mDayLv.setItems(getItem(1, 31, "日"));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            mDayLv.setItems(getItem(1, 30, "日"));
        } else {
            // Gregorian leap rule: 2024 and 2000 give 29 days, while 1900 and 2023 give 28.
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
                mDayLv.setItems(getItem(1, 29, "日"));
            else
                mDayLv.setItems(getItem(1, 28, "日"));
        }
        // Day positions are zero-based, so the 5th is position 4.
        mDayLv.setCurrentPosition(day - 1);

        mYearLv.setNotLoop();
        mMonthLv.setNotLoop();
        mDayLv.setNotLoop();

        // Rebuilds the day wheel on every year change, even though only February's length depends
        // on the year.
        mYearLv.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int year_num = index + startYear;
                // dayCount keeps the new month length so the selected day can be clamped after the
                // list is replaced.
                int dayCount;
                //判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(mMonthLv.getSelectedItem() + 1))) {
                    mDayLv.setItems(getItem(1, 31, "日"));
                    dayCount = 31;
                } else if (list_little.contains(String.valueOf(mMonthLv.getSelectedItem() + 1))) {
                    mDayLv.setItems(getItem(1, 30, "日"));
                    dayCount = 30;
                } else {
                    // Leap test uses the newly selected year, not the year the picker opened with.
                    if (((year_num % 4 == 0) && (year_num % 100 != 0)) || (year_num % 400 == 0)) {
                        mDayLv.setItems(getItem(1, 29, "日"));
                        dayCount = 29;
                    } else {
                        mDayLv.setItems(getItem(1, 28, "日"));
                        dayCount = 28;
                    }
                }
                // keep the selected day within the new month
                if (mDayLv.getSelectedItem() > dayCount - 1) {
                    // For example, with 31 January (index 30) selected, switching to 2023 with
                    // February shown gives dayCount 28, so the wheel moves to index 27, "28日".
                    mDayLv.setCurrentPosition(dayCount - 1);
                }
            }
        });
        // Month changes rebuild the day wheel using the month number and the currently selected
        // year.
        mMonthLv.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int month_num = index + 1;
                int dayCount;
                //判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    mDayLv.setItems(getItem(1, 31, "日"));
                    dayCount = 31;
                } else if (list_little.contains(String.valueOf(month_num))) {
                    mDayLv.setItems(getItem(1, 30, "日"));
                    dayCount = 30;
                } else {
                    // Recovers the selected year from the wheel index, e.g. index 44 + 1980 =
                    // 2024.
                    if (((mYearLv.getSelectedItem() + startYear) % 4 == 0 && (mYearLv.getSelectedItem() + startYear) % 100 != 0) ||
                            (mYearLv.getSelectedItem() + startYear) % 400 == 0) {
                        mDayLv.setItems(getItem(1, 29, "日"));
                        dayCount = 29;
                    } else {
                        mDayLv.setItems(getItem(1, 28, "日"));
                        dayCount = 28;
                    }
                }
                // keep the selected day within the new month
                if (mDayLv.getSelectedItem() > dayCount - 1) {
                    // For example, 31 March moved to April gives dayCount 30, so index 30 becomes
                    // 29, "30日".
                    mDayLv.setCurrentPosition(dayCount - 1);
                }
            }
        });
    }

    /**
     * Builds labels from start to end inclusive with the unit appended, e.g. getItem(1, 12, "月")
     * gives "1月" through "12月".
     */
    private List<String> getItem(int start, int end, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = start; i < end + 1; i++) {
            list.add(i + unit);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by the tag of the tapped button.
        if (v.getTag().equals(TAG_SURE)) {
            String year = mYearLv.getSelectedItemData();
            String month = mMonthLv.getSelectedItemData();
            String day = mDayLv.getSelectedItemData();

            // Drops the one-character unit from each label, so "2024年", "3月" and "5日" become
            // "2024-3-5", with no zero padding.
            String result = year.substring(0, year.length() - 1)
                    + "-"
                    + month.substring(0, month.length() - 1)
                    + "-"
                    + day.substring(0, day.length() - 1);

            // The listener is optional here. Without one, the click does nothing.
            if(mListener!=null){
                mListener.positive(result);
            }

        } else if (v.getTag().equals(TAG_CANCEL)) {
            if(mListener!=null){
                mListener.passive();
            }
        }
    }

    public void reset() {

    }

    /**
     * positive receives the formatted date string, and passive is called on cancel.
     */
    public interface OnTimePickerClickListener {
        void positive(String date);

        void passive();
    }
}
