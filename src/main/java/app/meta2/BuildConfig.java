package app.meta2;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "io.flutterfastkit.fk_user_agent";

    public static final String BUILD_TYPE = "release";
}
