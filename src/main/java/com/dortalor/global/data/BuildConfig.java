package com.dortalor.global.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.dortalor.global.data";

  public static final boolean DEBUG = false;

  // Field from build type: release
  public static final String BUILD_TYPE = "release";

  // Field from default config.
  public static final String API_DOMAIN = "https://api.thecatapi.com/v1/";

  // Field from default config.
  public static final String API_KEY = "YOUR_API_KEY";
}
