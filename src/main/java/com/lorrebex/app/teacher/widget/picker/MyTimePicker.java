/*
 * Builds a three-wheel day, hour and minute chooser from an inflated layout, with the day wheel
 * covering mRangeDayNum days starting from the current day and the minute wheel in five-minute
 * steps. The clock is read once and cached in nowCalendar, mNowHours and mNowMin until reset()
 * clears them, and setPicker() fills all three wheels from that cached time. The day and hour
 * selection listeners rebuild the hour and minute lists so that no hour or minute earlier than the
 * cached time is offered on the first day. On confirm, onClick turns the selected labels into a
 * "yyyy-MM-dd HH:mm:00" value and a display string and passes both to the listener.
 */
package com.lorrebex.app.teacher.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.loopView.SimpleLoopView;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.utils.TimeUtils;
import com.lorrebex.fudaojunlib.widget.LoopView.OnItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyTimePicker implements View.OnClickListener{

    protected List<String> mDayList = new ArrayList<>();
    private List<String> mHourList = new ArrayList<>();
    private List<String> mMinList = new ArrayList<>();
    /**
     * Holds one "yyyy-MM-dd" string per day, at the same index as that day's label in mDayList;
     * onClick relies on both lists staying index-aligned.
     */
    protected List<String> mFormatTimeList = new ArrayList<>();

    private Context mContext;
    private View mContenView;
    private OnTimePickerClickListener mListener;
    private static final String TAG_SURE = "sure";
    private static final String TAG_CANCEL = "cancel";
    private TextView mTitle;

    /**
     * setPicker steps a copy of this calendar forward one day per listed day, so this one keeps
     * the time it was first read. reset() drops it so the next read uses the clock again.
     */
    private Calendar nowCalendar;

    static SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");

    protected SimpleLoopView lv_day,lv_hours,lv_mins;

    static SimpleDateFormat ymdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Number of days the day wheel lists; the two-argument constructor sets it before init() runs.
     */
    private int mRangeDayNum = 31;

    /**
     * Last day index taken by the day listener; 0 is the first (current) day, the only one whose
     * hours and minutes are trimmed.
     */
    private int mChooseDayPosition;

    private int mChooseHourPosition;

    /**
     * -1 means not read yet; getNowHour and getNowMin fill these from the cached calendar and keep
     * them until reset().
     */
    private int mNowHours = -1;
    private int mNowMin = -1;

    public MyTimePicker(Context context) {
        mContext = context;
        init();
    }

    public MyTimePicker(Context context, int dayNum) {
        mRangeDayNum = dayNum;
        mContext = context;
        init();
    }

    private void init() {
        // Inflated without a parent; the caller fetches it through getContenView and attaches it.
        mContenView = LayoutInflater.from(mContext).inflate(R.layout.layout_wheelview, null, false);
        mTitle = mContenView.findViewById(R.id.title);
        View view = mContenView.findViewById(R.id.tv_sure);
        view.setOnClickListener(this);
        view.setTag(TAG_SURE);
        mContenView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view = mContenView.findViewById(R.id.tv_cancel);
        view.setOnClickListener(this);
        view.setTag(TAG_CANCEL);

        // Must run after inflation, because setData looks up the wheels inside mContenView and
        // returns early without it.
        setData();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnPickerClickListener(OnTimePickerClickListener listener) {
        mListener = listener;
    }

    /**
     * Created on first use and then returned unchanged, so every list built before reset() is
     * based on the same moment.
     */
    private Calendar getCalendar() {
        if (nowCalendar == null) {
            nowCalendar = Calendar.getInstance();
            nowCalendar.setTimeInMillis(System.currentTimeMillis());
        }

        return nowCalendar;
    }

    private int getNowHour() {
        if (mNowHours == -1) {
            mNowHours = getCalendar().get(Calendar.HOUR_OF_DAY);
        }

        return mNowHours;
    }

    private int getNowMin() {
        if (mNowMin == -1) {
            mNowMin = getCalendar().get(Calendar.MINUTE);
        }
        return mNowMin;
    }

    private void setData() {

        if (mContenView == null)
            return;

        lv_day = mContenView.findViewById(R.id.loopView3);
        lv_hours = mContenView.findViewById(R.id.loopView4);
        lv_mins = mContenView.findViewById(R.id.loopView5);

        lv_day.setNotLoop();
        lv_hours.setNotLoop();
        lv_mins.setNotLoop();

        lv_day.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mChooseDayPosition != index) {
                    // Only a move onto or off the first day changes the hours, since every later
                    // day lists all 24; moving between two later days is ignored.
                    if (mChooseDayPosition == 0 || index == 0) {
                        mChooseDayPosition = index;
                        int startHour = 0;
                        if (index == 0) {
                            startHour = getNowHour();
                        }

                        // When reinitHourList rebuilds the hours it also rebuilds the minutes;
                        // when it returns false (for example the current hour is 0, so today also
                        // has 24 hours) the minutes still depend on the new day and are rebuilt
                        // here.
                        if (!reinitHourList(startHour)) {
                            reinitMinList();
                        }
                    }
                }
            }
        });

        lv_hours.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                if (mChooseHourPosition != index) {
                    // Any hour change rebuilds the minute list, but only the first hour of the
                    // first day gets a shortened one.
                    mChooseHourPosition = index;
                    reinitMinList();
                }

            }
        });
    }

    private void reinitMinList() {
        int size = 12;
        int startIndex = 0;

        if (mChooseDayPosition == 0 && mChooseHourPosition == 0) {
            // Counts the five-minute marks at or after the current minute: at minute 17, (17 + 4)
            // / 5 = 4, so size 8 (20 through 55); at minute 0 all 12 remain; past 55 none remain
            // and a single entry is used.
            size = getNowMin() > 55 ? 1 : 12 - (getNowMin() + 4) / 5;
            startIndex = getNowMin();
        }

        // The wheel is refilled only when the count changes; two lists of the same length here
        // always hold the same entries because each ends at 55.
        if (size != mMinList.size()) {
            mMinList.clear();

            if (mChooseDayPosition == 0 && mChooseHourPosition == 0 && getNowMin() > 55) {
                // No five-minute mark is left after minute 55, so 59 is offered alone.
                mMinList.add(String.valueOf(59) + "分");
            } else {

                for (int i = startIndex; i < 60; i++) {
                    // Keeps only multiples of five, starting from startIndex.
                    if (String.valueOf(i).endsWith("0") || String.valueOf(i).endsWith("5")) {
                        mMinList.add(String.valueOf(i) + "分");
                    }
                }
            }

            lv_mins.setItems(mMinList);
            lv_mins.setCurrentPosition(0);
        }
    }

    /**
     * Returns true only when the hour list was rebuilt, which also rebuilt the minutes; a list of
     * the same length is left as it is.
     */
    private boolean reinitHourList(int start) {
        if ((24 - start) != mHourList.size()) {
            mHourList.clear();
            for (int i = start; i < 24; i++) {
                mHourList.add(String.valueOf(i) + "点");
            }
            lv_hours.setItems(mHourList);
            lv_hours.setCurrentPosition(0);
            // Reset before reinitMinList so that, on the first day, the minutes are trimmed to the
            // current minute for the now-top hour.
            mChooseHourPosition = 0;
            reinitMinList();
            return true;
        }
        return false;
    }

    /**
     * 重置所有信息
     */
    public void reset(){
        nowCalendar = null;
        mNowHours = -1;
        mNowMin = -1;
    }

    /**
     * 设置选项卡信息
     */
    public void setPicker(){

        // Refills when nothing was built yet or the selection still sits on the first day and
        // first hour; a selection elsewhere is kept as it is.
        if (mDayList.size() == 0
                || (mChooseHourPosition == 0 && mChooseDayPosition == 0)) {
            mDayList.clear();
            mFormatTimeList.clear();
            // The loop advances a clone, so nowCalendar, mNowHours and mNowMin stay on the moment
            // first read.
            Calendar dayCalendar = (Calendar) getCalendar().clone();
            for(int i = 0; i < mRangeDayNum; i++){
                if(i != 0){
                    // A copy of the cached calendar is moved, so each loop step is one day later
                    // than the previous one.
                    dayCalendar.add(Calendar.DAY_OF_MONTH, 1);//copy, so the cached calendar stays on today
                }
                Date date = dayCalendar.getTime();
                String dateStr = ymdFormat.format(date);

                mFormatTimeList.add(dateStr);

                String dayInWeek = TimeUtils.getDayInWeek(dateStr);
                // substring(5) keeps "MM-dd", giving "MM月dd日" followed by the weekday.
                dateStr = dateStr.substring(5).replace("-", "月") + "日" + " " + dayInWeek;

                StringBuffer sb = new StringBuffer(dateStr);
                // Pads instead of dropping zeros so labels keep a fixed width: month 3, day 7
                // gives "03月07日", then " 3月07日", then the day's zero is removed and a space put in
                // front, giving "  3月7日".
                if (dateStr.substring(0, 1).equals("0")) {
                    sb.setCharAt(0, ' ');
                }

                if (dateStr.substring(3, 4).equals("0")) {
                    sb.deleteCharAt(3);
                    sb.insert(0, " ");
                }

                mDayList.add(sb.toString());
            }

            lv_day.setItems(mDayList);


            mHourList.clear();
            // Hours start at the current hour because the day wheel is taken to be on the first
            // day here.
            for (int i = getNowHour(); i < 24; i++) {
                mHourList.add(String.valueOf(i) + "点");
            }

            lv_hours.setItems(mHourList);

            mMinList.clear();
            if (getNowMin() > 55) {
                mMinList.add(String.valueOf(59) + "分");
            } else {

                for (int i = getNowMin(); i < 60; i++) {
                    if (String.valueOf(i).endsWith("0") || String.valueOf(i).endsWith("5")) {
                        mMinList.add(String.valueOf(i) + "分");
                    }
                }
            }

            lv_mins.setItems(mMinList);
        }
    }

    public View getContenView() {
        return mContenView;
    }

    @Override
    public void onClick(View v) {
        // The two buttons are told apart by the tag set in init().
        if (v.getTag().equals(TAG_SURE)) {

            int dayIndex = lv_day.getSelectedItem();
            int hourIndex = lv_hours.getSelectedItem();
            int minIndex = lv_mins.getSelectedItem();

            String day = mFormatTimeList.get(dayIndex);
            String hourStr = mHourList.get(hourIndex);
            String minStr = mMinList.get(minIndex);

            int index = hourStr.indexOf("点");
            // A single-digit hour such as "9点" has its unit at index 1 and becomes "09"; "14点"
            // becomes "14". Minutes are padded the same way below.
            if (index == 1) {
                hourStr = "0" + hourStr.substring(0, index);
            } else {
                hourStr = hourStr.substring(0, index);
            }

            index = minStr.indexOf("分");
            if (index == 1) {
                minStr = "0" + minStr.substring(0, index);
            } else {
                minStr = minStr.substring(0, index);
            }

            String time = " " + hourStr + ":" +  minStr;

            // Gives "yyyy-MM-dd HH:mm:00", with the date taken from mFormatTimeList at the
            // selected day index.
            String returnTime = day + time + ":00";

            String showTime = mDayList.get(dayIndex).trim();

            // Undoes the label padding: the trimmed "3月7日" becomes "03月7日" here and "03月07日" in
            // the next step, after which the day unit sits at index 5 and the check no longer
            // matches.
            if (showTime.contains("月") && showTime.indexOf("月") == 1) {
                showTime = "0" + showTime;
            }

            // Labels containing 后天 or 明天 are left without the day zero.
            if (showTime.contains("日")
                    && !showTime.contains("后天")
                    && !showTime.contains("明天")
                    && showTime.indexOf("日") == 4) {
                showTime = showTime.substring(0, 3) + "0" + showTime.substring(3);
            }

            showTime = showTime + " " + hourStr + ":" + minStr;

            LibUtils.myLog("时间 formatTime " + returnTime + " showTime " + showTime);

            if (mListener != null) {
                mListener.positive(returnTime, showTime.trim());
            }

        } else if (v.getTag().equals(TAG_CANCEL)) {
            if (mListener != null) {
                mListener.passive();
            }
        }
    }

    public interface OnTimePickerClickListener {
        void positive(String formatTime, String displayTime);
        void passive();
    }
}
