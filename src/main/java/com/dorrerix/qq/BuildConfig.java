package com.dorrerix.qq;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.dorrerix.qq";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.1.0-SNAPSHOT";
  public static final String LIBRARY_PACKAGE_NAME = "com.dorrerix.qq";
}
