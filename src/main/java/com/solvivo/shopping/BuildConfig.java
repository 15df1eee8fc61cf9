package com.solvivo.shopping;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.solvivo.shopping";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.2.2";
  public static final String BASE_URL = "https://app-gateway.vendor.example:29089/";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final boolean LOG_DEBUG = false;
  public static final String WEB_BASE_URL = "https://app-web.vendor.example/app-xcx-h5/#/";
}
