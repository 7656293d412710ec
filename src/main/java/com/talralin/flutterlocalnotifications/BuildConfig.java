package com.talralin.flutterlocalnotifications;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talralin.flutterlocalnotifications";
  public static final String BUILD_TYPE = "release";
}
