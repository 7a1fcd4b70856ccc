package com.lorrebex.app.teacher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrebex.app.teacher";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 202010201;
  public static final String VERSION_NAME = "2.7.0";
  public static final String HOST = "https://api.app.example/";
  public static final String HOST2 = "http://a1.test.example/";
  public static final boolean IS_RELEASE = true;
}
