package app.links;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.llfbandit.app_links";

  public static final String BUILD_TYPE = "release";
}
