/*
 * Builds class-time labels from start and end time strings. It combines Utils' day-gap and weekday
 * text with times cut from fixed positions in the strings.
 */
package com.lorrebex.app.teacher.utils;

import com.lorrebex.fudaojunlib.utils.LibUtils;

/**
 * <p>描述：获取界面上各个文本的拼装信息</p>
 */
public class MineCourseDetailUtils {

  /**
   * Both strings must be non-empty, or the result is empty. Each must be at least 16 characters,
   * since characters 0 to 9 are read as the date and 11 to 15 as the clock time; shorter strings
   * make substring throw.
   */
  public static String setClassTime(String classStartTime, String classEndTime) {
    //上课时间拼装：日期 星期 开始时间-结束时间
    String testTime = "";
    if (LibUtils.notNullNorEmpty(classStartTime) && LibUtils.notNullNorEmpty(classEndTime)) {
      String week = Utils.getDayInWeek(classStartTime.substring(0, 10));

      testTime = Utils.getTimeDayGap(classStartTime) + " " + week + " "
          + classStartTime.substring(11, 16) + "-" + classEndTime.substring(11, 16);
    }
    return testTime;
  }

  /**
   * Same layout but with only the start time, not a range.
   */
  public static String setStartTime(String classStartTime) {
    String testStartTime = "";
    if (LibUtils.notNullNorEmpty(classStartTime)) {
      String week = Utils.getDayInWeek(classStartTime.substring(0, 10));
      testStartTime = Utils.getTimeDayGap(classStartTime) + " " + week + " "
          + classStartTime.substring(11, 16);
    }
    return testStartTime;
  }


}
