package com.elsavia.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final boolean IS_PROD = true;
  public static final boolean IS_LIBRARY = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.elsavia.data";
  public static final String DEVICE_DETAIL_WIDGET_ID = "YOUR_DEVICE_DETAIL_WIDGET_ID";
}
