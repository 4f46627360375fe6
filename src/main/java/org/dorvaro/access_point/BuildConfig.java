package org.dorvaro.access_point;

public final class BuildConfig {
  public static final String APPLICATION_ID = "app.tochkadostupa";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "ru_version";

  public static final int VERSION_CODE = 202605011;

  public static final String VERSION_NAME = "1.4.4";

  public static final boolean DEBUG = false;

  public static final String P12 = "e-(oJ}9(2*";

  public static final String P21 = "BR<,V2D{>/1}ro1gcd@^A";

  public static final boolean ENABLE_LOGGING = false;
}
