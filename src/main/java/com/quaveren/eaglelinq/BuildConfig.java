package com.quaveren.eaglelinq;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quaveren.eaglelinq";
  public static final String BUILD_ID = "E9AE7D073544155B252A67CF184216C6823E307892ADF5571F42BB5FD53876A6";
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 449;

  public static final String VERSION_NAME = "6.6.12.0";
}
