package com.welmevo.privacybrowser;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String AGLO_API_BASE_URL = "https://backend.example";

  public static final String APPLICATION_ID = "com.aglo.browser.debug";

  public static final String BUILD_TYPE = "debug";

  public static final String LIBRARY_PACKAGE_NAME = "com.welmevo.privacybrowser";

  public static final int VERSION_CODE = 6;

  public static final String VERSION_NAME = "0.6.0 (Privacy Browser 3.20.1)";
}
