/*
 * Case-sensitive string keys that name the fields of a log entry. They are grouped as transport
 * fields, markers, project and dump fields, system metrics, process data, user and device
 * attributes, logcat sections and project metadata. Spelling and capitalisation vary between
 * groups, some camelCase and some PascalCase, so each value must be used exactly as written. The
 * private constructor blocks outside instantiation, but one instance is still exposed as INSTANCE.
 */
package com.naver.nelo.sdk.android.log;

import org.jetbrains.annotations.NotNull;

public final class LogKeys {

    private LogKeys(){}

    /**
     * camelCase keys for the sending host, the send and log times, and the message body.
     */
    @NotNull public static final String HOST = "host";
    @NotNull public static final String SEND_TIME = "sendTime";
    @NotNull public static final String LOG_TIME = "logTime";
    @NotNull public static final String BODY = "body";

    /**
     * Marker keys with a leading capital, unlike the group above.
     */
    @NotNull public static final String NELO_EVENT = "NeloEvent";
    @NotNull public static final String SESSION_SAVED = "SessionSaved";
    @NotNull public static final String TAG = "Tag";

    /**
     * Project identity and exception keys, mixing camelCase and PascalCase values.
     */
    @NotNull public static final String PROJECT_KEY = "projectKey";
    @NotNull public static final String PROJECT_NAME = "projectName";
    @NotNull public static final String EXCEPTION_TYPE = "ExceptionType";
    /**
     * The value is spelled with a lower-case k in Hashkey, unlike the constant name.
     */
    @NotNull public static final String STACK_TRACE_HASH_KEY = "StackTraceHashkey";

    /**
     * Four keys sharing the Dmp prefix; DMP_DATA further down shares it too.
     */
    @NotNull public static final String DMP_REPORT = "DmpReport";
    @NotNull public static final String DMP_FORMAT = "DmpFormat";
    @NotNull public static final String DMP_TYPE = "DmpType";
    @NotNull public static final String DMP_SYMBOL = "DmpSymbol";

    /**
     * Keys for a system metric and its free disk space and free memory figures.
     */
    @NotNull public static final String SYSTEM_METRIC = "SystemMetric";
    @NotNull public static final String FREE_DISK_SPACE = "FreeDiskSpace";
    @NotNull public static final String FREE_MEMORY = "FreeMemory";

    /**
     * camelCase keys for the process name, the log level and an error code.
     */
    @NotNull public static final String PROCESS_NAME = "processName";
    @NotNull public static final String LOG_LEVEL = "logLevel";
    @NotNull public static final String ERROR_CODE = "errorCode";

    /**
     * PascalCase keys for user, app version and device attributes.
     */
    @NotNull public static final String USER_ID = "UserId";
    @NotNull public static final String VERSION_CODE = "VersionCode";
    @NotNull public static final String LOCATION = "Location";
    @NotNull public static final String PLATFORM = "Platform";
    @NotNull public static final String CARRIER = "Carrier";
    @NotNull public static final String NETWORK_TYPE = "NetworkType";
    @NotNull public static final String DEVICE_MODEL = "DeviceModel";
    @NotNull public static final String COUNTRY_CODE = "CountryCode";

    @NotNull public static final String NELO_SDK = "NeloSDK";
    @NotNull public static final String EXCEPTION = "Exception";
    @NotNull public static final String CAUSE = "Cause";

    /**
     * SessionID and NeloInstallID end in an upper-case ID, while USER_ID above ends in Id.
     */
    @NotNull public static final String SESSION_ID = "SessionID";
    @NotNull public static final String NELO_INSTALL_ID = "NeloInstallID";
    @NotNull public static final String LOCALE = "Locale";
    @NotNull public static final String DMP_DATA = "DmpData";
    @NotNull public static final String ROOTED = "Rooted";

    /**
     * One key for each logcat buffer: main, radio and events.
     */
    @NotNull public static final String LOGCAT_MAIN = "LogcatMain";
    @NotNull public static final String LOGCAT_RADIO = "LogcatRadio";
    @NotNull public static final String LOGCAT_EVENTS = "LogcatEvents";

    @NotNull public static final String TXT_TOKEN = "txtToken";
    @NotNull public static final String PROJECT_VERSION = "projectVersion";
    @NotNull public static final String LOG_SOURCE = "logSource";
    @NotNull public static final String LOG_TYPE = "logType";

    /**
     * Created when the class loads, through the private constructor. The class has no instance
     * state, so this object carries no data.
     */
    @NotNull public static final LogKeys INSTANCE = new LogKeys();
}
