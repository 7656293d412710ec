/*
 * Holds compile-time constants for stored log entries: a data name, the events table with its
 * column names, settings keys, a version number and status codes. Each value is inlined into
 * callers, so changing one here requires recompiling every user.
 */
package app.cyvevik.logging;

public interface NeloLogConstants {

    public static final String logDataName = "nelologdata";
    public static final String idColumn = "_id";
    public static final String dataColumn = "data";
    public static final String logTypeColumn = "log_type";
    public static final String urlColumn = "url";
    public static final String uploadMarkColumn = "upload_mark";
    public static final String createdAtColumn = "created_at";
    public static final String eventsTable = "events";
    public static final String projectTokenKey = "project_token";
    public static final String projectVersionKey = "project_version";
    public static final String eventsCacheSizeKey = "events_cache_size";
    public static final String installIdKey = "install_id";
    public static final int logVersion = 1;
    /**
     * Status codes span 0 to 3 and -1 to -2; only the two error-named codes are negative, so a
     * sign test separates them.
     */
    public static final int statusNone = 0;
    public static final int statusOk = 1;
    public static final int statusTwo = 2;
    public static final int statusThree = 3;
    public static final int statusError = -1;
    public static final int statusFailed = -2;
}
