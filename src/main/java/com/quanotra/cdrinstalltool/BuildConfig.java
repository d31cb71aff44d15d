package com.quanotra.cdrinstalltool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.quanotra.cdrinstalltool";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "visionagent";

  public static final int VERSION_CODE = 1000701;

  public static final String VERSION_NAME = "1.0.7.1";

  public static final boolean SHOW_DEBUG_ERROR = false;
}
