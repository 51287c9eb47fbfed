package cn.net.talnelin.voice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.net.talnelin.voice";
  @Deprecated
  public static final String APPLICATION_ID = "cn.net.talnelin.voice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1004;
  public static final String VERSION_NAME = "1.0.4";
  public static final String SDK_VERSION = "1.0.4";
}
