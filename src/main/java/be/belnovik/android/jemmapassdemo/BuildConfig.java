package be.belnovik.android.jemmapassdemo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "be.belnovik.android.jemmapassdemo";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 31;

  public static final String VERSION_NAME = "1.0.14";
}
