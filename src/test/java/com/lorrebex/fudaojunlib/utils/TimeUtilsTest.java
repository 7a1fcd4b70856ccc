/*
 * Checks TimeUtils' weekday names for yyyy-MM-dd dates and the patterns of its two current-time
 * stamps.
 */
package com.lorrebex.fudaojunlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilsTest {

  @Test
  public void dayInWeekNamesTheWeekdayOfADate() {
    assertEquals("周一", TimeUtils.getDayInWeek("2024-01-01"));
    assertEquals("周六", TimeUtils.getDayInWeek("2024-03-02"));
    assertEquals("周日", TimeUtils.getDayInWeek("2024-01-07"));
    // Unparseable input yields an empty string, not an exception.
    assertEquals("", TimeUtils.getDayInWeek("bad"));
  }

  @Test
  public void nowFormatsAsFullDateAndAsFileNameStamp() {
    assertTrue(TimeUtils.getFullDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    // A 14-digit year-to-second stamp without separators; the 20 prefix holds only for years 2000
    // to 2099.
    assertTrue(TimeUtils.getNowYMDHMSFormateStr().matches("20\\d{12}"));
  }
}
