/*
 * Checks the XLHRatingBar widget, which holds five star children. A click on the star at index i
 * rates i + 1, selects the stars up to that one and tells the listener once. setCountSelected
 * changes the rating and the stars shown without calling the listener, and after
 * setRatingbarEnable(false) clicks change nothing.
 */
package com.lorrebex.app.teacher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XLHRatingBarTest {

  @Test
  public void touchingAStarRatesUpToItAndTellsTheListenerWhileEnabled() {
    XLHRatingBar bar = new XLHRatingBar(RuntimeEnvironment.getApplication());
    final List<Integer> told = new ArrayList<>();
    bar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
      @Override
      public void onChange(int countSelected) {
        told.add(countSelected);
      }
    });
    assertEquals(5, bar.getChildCount());
    assertEquals(0, bar.getCountSelected());

    // Index 2 is the third star, so the count becomes 3; stars 0 to 2 are selected and index 3 is
    // not.
    bar.getChildAt(2).performClick();
    assertEquals(3, bar.getCountSelected());
    assertEquals(1, told.size());
    assertEquals(3, (int) told.get(0));
    assertTrue(bar.getChildAt(2).isSelected());
    assertFalse(bar.getChildAt(3).isSelected());

    bar.setCountSelected(1); // from code: shown, not told
    assertEquals(1, bar.getCountSelected());
    // With a count of 1, only index 0 stays selected.
    assertFalse(bar.getChildAt(1).isSelected());
    assertEquals(1, told.size());

    bar.setRatingbarEnable(false);
    bar.getChildAt(4).performClick();
    // While disabled, the click on the fifth star leaves both the count and the listener's list
    // unchanged.
    assertEquals(1, bar.getCountSelected());
    assertEquals(1, told.size());
  }
}
