package app.cyvevik.logging;

import interop.ExposedField;

import nullness.NeverNull;

/**
 * Uninstantiable holder of string constants apart from the single services instance.
 */
public final class NeloCrashConstants {
    @NeverNull
    public static final String support = "CrashDump";
    @NeverNull
    public static final String base = "-";
    @NeverNull
    public static final String Build = "Unknown";
    @NeverNull
    public static final String allowedTypes = "nelo2-android";
    @NeverNull
    public static final String neloLogName = "nelo2-log";
    @NeverNull
    public static final String topic = "Android ";
    @NeverNull
    public static final String rooted = "Rooted";
    @NeverNull
    public static final String notRooted = "Not Rooted";
    @NeverNull
    public static final String crashLogTitle = "Nelo Crash Log";
    @NeverNull
    public static final String logTitle = "Nelo Log";
    @NeverNull
    public static final String initTag = "NeloInit";
    @NeverNull
    public static final String brokenInfo = "BROKEN_INFO";
    @NeverNull
    public static final NeloCrashConstants services = new NeloCrashConstants();
    /**
     * These are field names. Their order and spelling must match whatever reads or writes these
     * keys.
     */
    @ExposedField
    @NeverNull
    public static final String[] value = {"txtToken", "projectKey", "projectVersion", "projectName", "body",
            "Exception", "ExceptionType", "StackTraceHashkey", "Cause", "logLevel", "logType", "logSource", "logTime",
            "sendTime", "NeloSDK", "NeloInstallID", "NeloEvent", "SessionSaved", "SessionID", "Platform", "DmpData",
            "DmpReport", "DmpFormat", "DmpType", "DmpSymbol", "SystemMetric", "UserId"};
    /**
     * Device attribute keys. "Rooted" here matches the rooted string above.
     */
    @ExposedField
    @NeverNull
    public static final String[] animation = {"Locale", "DeviceModel", "NetworkType", "Carrier", "FreeDiskSpace",
            "FreeMemory", "CountryCode", "Rooted", "LogcatMain", "LogcatRadio", "LogcatEvents"};
    /**
     * An empty array that is shared rather than allocated per use.
     */
    @ExposedField
    @NeverNull
    public static final String[] main = new String[0];

    private NeloCrashConstants() {
    }
}
