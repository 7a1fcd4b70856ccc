/*
 * Checks that subject ids and names map both ways: a known id gives its name, a known name gives
 * its id, an unknown id gives a fallback name and an unknown name gives 0.
 */
package com.lorrebex.app.teacher.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdCardSubjectUtilsTest {

  @Test
  public void subjectNamesAndIdsMapBothWaysAndUnknownsFallBack() {
    assertEquals("物理", IdCardSubjectUtils.getSubjectName(4));
    assertEquals(21, IdCardSubjectUtils.getSubjectId("科学"));
    assertEquals("暂无", IdCardSubjectUtils.getSubjectName(10));
    assertEquals(0, IdCardSubjectUtils.getSubjectId("音乐"));
  }
}
