/*
 * Small date helpers built on Calendar and SimpleDateFormat, using the device's current time.
 */
package com.lorrebex.app.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

  public static int getDayOfMonth() {
    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
  }

  public static List<Long> getWeekDayList() {
    List<Long> mList = new ArrayList<>();
    Date date = new Date();
    long start = date.getTime();
    for (int i = 0; i < 7; i++) {
      // 86,400,000 ms, so the list holds the current instant and the same time on each of the next
      // six days.
      long oneDay = 24 * 60 * 60 * 1000;
      mList.add(start + (oneDay * i));
    }
    return mList;
  }

  public static String formatDate(Object date, String pattern) {
    // format accepts a Date or a Number of epoch milliseconds, such as the values from
    // getWeekDayList; other types make SimpleDateFormat throw IllegalArgumentException.
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.SIMPLIFIED_CHINESE);
    return sdf.format(date);
  }
}
