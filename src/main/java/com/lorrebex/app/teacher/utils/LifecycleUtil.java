/*
 * Lazily creates one shared SimpleActivityLifecycle on the first request and returns that same
 * instance afterward, held in a public static field.
 */
package com.lorrebex.app.teacher.utils;

import com.lorrebex.app.teacher.getui.SimpleActivityLifecycle;

/**
 * <p>描述：获取SimpleActivityLifecycle单例</p>
 */
public class LifecycleUtil {

  public static SimpleActivityLifecycle sActivityLifecycle;

  public static SimpleActivityLifecycle getSimpleActivityLifecycle() {
    if (sActivityLifecycle == null) {
      sActivityLifecycle = new SimpleActivityLifecycle();
    }
    return sActivityLifecycle;
  }
}
