package io.heap.autocapture.compose;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String COMPOSE_AUTOCAPTURE_SDK_VERSION = "0.8.9";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.heap.autocapture.compose";
}
