/*
 * Checks unit conversion and colour blending under xxhdpi, where the density is 3. With the
 * default font scale of 1, 10 dp gives 30 px, -20 dp gives -60 px and 12 sp gives 36 px, and the
 * ViewUtils versions agree. evaluateColor blends each ARGB channel linearly by the fraction.
 */
package com.lorrebex.fudaojunlib.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xxhdpi")
public class LibCalcUtilTest {

  @Test
  public void dpAndSpScaleByTheScreenDensity() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals(30f, LibCalcUtil.dp2px(context, 10), 0.001f);
    assertEquals(-60f, LibCalcUtil.dp2px(context, -20), 0.001f);
    assertEquals(36f, LibCalcUtil.sp2px(context, 12), 0.001f);
    // dip2px returns an int, here exactly 30.
    assertEquals(30, ViewUtils.dip2px(context, 10));
    assertEquals(36f, ViewUtils.sp2Px(context, 12), 0.001f);
  }

  @Test
  public void evaluateColorBlendsEachChannelByTheFraction() {
    assertEquals(0xFF000000, LibCalcUtil.evaluateColor(0xFF000000, 0xFFFFFFFF, 0f));
    assertEquals(0xFFFFFFFF, LibCalcUtil.evaluateColor(0xFF000000, 0xFFFFFFFF, 1f));
    // Each channel goes from 0x00 to 0xFF at 0.5: 127.5 becomes 0x7F, so the value is truncated,
    // not rounded.
    assertEquals(0xFF7F7F7F, LibCalcUtil.evaluateColor(0xFF000000, 0xFFFFFFFF, 0.5f));
    // Channel by channel, alpha 00 to FF gives 7F, red FF to FF stays FF, green 00 to 00 stays 00
    // and blue 00 to FF gives 7F.
    assertEquals(0x7FFF007F, LibCalcUtil.evaluateColor(0x00FF0000, 0xFFFF00FF, 0.5f));
  }
}
