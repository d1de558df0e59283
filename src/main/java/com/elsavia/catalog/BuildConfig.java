package com.elsavia.catalog;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.elsavia.application";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 4087;
  public static final String VERSION_NAME = "26.5.3";
  public static final boolean IS_UNIT_TESTS = false;
  public static final boolean IS_PROD = true;
  public static final boolean IS_TEST_BUILD = true;
  public static final boolean ENABLE_SSL_PINNING = true;
  public static final String PROD_PACKAGE_NAME = "fr.elsavia.application";
  public static final String DEVICE_DETAIL_WIDGET_ID = "YOUR_DEVICE_DETAIL_WIDGET_ID";
  public static final String YSANCE_INCOGNITO = "YOUR_YSANCE_INCOGNITO";
  public static final String YSANCE_KEY = "YOUR_YSANCE_KEY";
}
