/*
 * Holds the custom permission name strings declared for this app package as constants.
 */
package com.lorrebex.app.teacher;

public final class Manifest {
  public static final class permission {
    public static final String permission="com.lorrebex.app.teacher.custom.permission";

    public static final String teacher="getui.permission.GetuiService.com.lorrebex.app.teacher";
  }
}
