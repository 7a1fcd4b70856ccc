/*
 * Pins LibUtils' string helpers: null and empty checks, MD5 as lowercase hex, two-decimal money
 * text, rounding of hours and the ASCII filter for passwords.
 */
package com.lorrebex.fudaojunlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LibUtilsTest {

  @Test
  public void nullAndEmptyChecks() {
    assertTrue(LibUtils.isNullOrEmpty(null));
    assertTrue(LibUtils.isNullOrEmpty(""));
    // No trimming: a single space counts as content.
    assertFalse(LibUtils.isNullOrEmpty(" "));
    assertTrue(LibUtils.notNullNorEmpty("a"));
    assertFalse(LibUtils.notNullNorEmpty(null));
  }

  @Test
  public void md5IsLowerCaseHexOf32Chars() {
    assertEquals("d41d8cd98f00b204e9800998ecf8427e", LibUtils.md5(""));
    assertEquals("900150983cd24fb0d6963f7d28e17f72", LibUtils.md5("abc"));
  }

  @Test
  public void moneyShowsTwoDecimalsAndHoursRoundHalfUp() {
    assertEquals("123.45", LibUtils.showDecimalValue(12345 / 100.0));
    assertEquals("8800.00", LibUtils.showDecimalValue(880000 / 100.0));
    assertEquals("-2.50", LibUtils.showDecimalValue(-250 / 100.0));
    // Delta 0 demands exact equality: 2.345 is expected to round up to 2.35, and 12.5, already
    // under two decimals, stays as it is.
    assertEquals(2.35, LibUtils.showDecimalValue2(2.345), 0);
    assertEquals(12.5, LibUtils.showDecimalValue2(12.5), 0);
  }

  @Test
  public void passwordFilterDropsNonAsciiButKeepsSpacesForTheCaller() {
    assertEquals("abc123", LibUtils.stringFilter("abc123"));
    // The CJK letter, the full-width digit and the emoji drop out while the space stays, leaving
    // "ab 12".
    assertEquals("ab 12", LibUtils.stringFilter("a中b 1２2😀"));
  }
}
