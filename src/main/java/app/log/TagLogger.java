package app.log;

import android.os.Build;
import android.util.Log;

public final class TagLogger {
    private static final String TAG_PREFIX = "TRuntime.";
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Before API 26, Log rejects tags longer than 23 characters, so the joined tag is cut to 23.
     * "TRuntime." takes 9, leaving 14 for the caller's part.
     */
    private static String joinTag(String str, String str2) {
        String str3 = str + str2;
        if (str3.length() <= 23) {
            return str3;
        }
        return str3.substring(0, 23);
    }

    public static void logDebug(String str, String str2) {
        String tagFor = tagFor(str);
        // Level 3 is Log.DEBUG. The message is formatted only when the tag is loggable at that
        // level.
        if (Log.isLoggable(tagFor, 3)) {
            Log.d(tagFor, str2);
        }
    }

    public static void logDebugFormat(String str, String str2, Object obj) {
        String tagFor = tagFor(str);
        if (Log.isLoggable(tagFor, 3)) {
            Log.d(tagFor, String.format(str2, obj));
        }
    }

    public static void logDebugVarargs(String str, String str2, Object... objArr) {
        String tagFor = tagFor(str);
        if (Log.isLoggable(tagFor, 3)) {
            Log.d(tagFor, String.format(str2, objArr));
        }
    }

    public static void logError(String str, String str2, Throwable th) {
        String tagFor = tagFor(str);
        if (Log.isLoggable(tagFor, 6)) {
            Log.e(tagFor, str2, th);
        }
    }

    /**
     * From API 26 on, the full prefixed tag is used with no length cap.
     */
    private static String tagFor(String str) {
        if (Build.VERSION.SDK_INT >= 26) {
            return "TRuntime." + str;
        }
        return joinTag("TRuntime.", str);
    }

    private TagLogger() {
    }

    public static void logDebugFormat(String str, String str2, Object obj, Object obj2) {
        String tagFor = tagFor(str);
        if (Log.isLoggable(tagFor, 3)) {
            Log.d(tagFor, String.format(str2, obj, obj2));
        }
    }

    public static void logInfoFormat(String str, String str2, Object obj) {
        String tagFor = tagFor(str);
        if (Log.isLoggable(tagFor, 4)) {
            Log.i(tagFor, String.format(str2, obj));
        }
    }

    public static void logWarningFormat(String str, String str2, Object obj) {
        String tagFor = tagFor(str);
        if (Log.isLoggable(tagFor, 5)) {
            Log.w(tagFor, String.format(str2, obj));
        }
    }
}
