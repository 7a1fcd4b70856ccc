/*
 * Caches the NotificationManager obtained from the first context passed in and returns it on every
 * later call, whatever context is given then.
 */
package com.lorrebex.app.teacher.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * <p>描述：获取NotificationManager</p>
 */
public class NotificationUtil {

  public static NotificationManager sNotificationManager;

  public static NotificationManager getNotificationManager(Context context) {
    if (sNotificationManager == null) {
      sNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    return sNotificationManager;
  }
}
