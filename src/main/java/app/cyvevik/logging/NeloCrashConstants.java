/*
 * Collects string constants and key arrays for crash and log records, exposed as static fields
 * plus one shared instance in services. The string fields are compile-time constants that are
 * inlined into callers. The arrays are not compile-time constants, so their contents are read at
 * run time.
 */
package app.cyvevik.logging;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class NeloCrashConstants {
    @NotNull
    public static final String support = "CrashDump";
    @NotNull
    public static final String base = "-";
    @NotNull
    public static final String Build = "Unknown";
    @NotNull
    public static final String allowedTypes = "nelo2-android";
    @NotNull
    public static final String neloLogName = "nelo2-log";
    /**
     * The trailing space means a value concatenated after it is already separated from it.
     */
    @NotNull
    public static final String topic = "Android ";
    @NotNull
    public static final String rooted = "Rooted";
    @NotNull
    public static final String notRooted = "Not Rooted";
    @NotNull
    public static final String crashLogTitle = "Nelo Crash Log";
    @NotNull
    public static final String logTitle = "Nelo Log";
    @NotNull
    public static final String initTag = "NeloInit";
    @NotNull
    public static final String brokenInfo = "BROKEN_INFO";
    /**
     * The only instance, since the constructor is private; every member is static, so it carries
     * no state of its own.
     */
    @NotNull
    public static final NeloCrashConstants services = new NeloCrashConstants();
    @JvmField
    @NotNull
    public static final String[] logFieldKeys = {"txtToken", "projectKey", "projectVersion", "projectName", "body",
            "Exception", "ExceptionType", "StackTraceHashkey", "Cause", "logLevel", "logType", "logSource", "logTime",
            "sendTime", "NeloSDK", "NeloInstallID", "NeloEvent", "SessionSaved", "SessionID", "Platform", "DmpData",
            "DmpReport", "DmpFormat", "DmpType", "DmpSymbol", "SystemMetric", "UserId"};
    @JvmField
    @NotNull
    public static final String[] deviceInfoKeys = {"Locale", "DeviceModel", "NetworkType", "Carrier", "FreeDiskSpace",
            "FreeMemory", "CountryCode", "Rooted", "LogcatMain", "LogcatRadio", "LogcatEvents"};
    @JvmField
    @NotNull
    public static final String[] emptyKeys = new String[0];

    private NeloCrashConstants() {
    }
}
