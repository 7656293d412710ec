/*
 * Static wrappers over android.util.Log that prefix each tag with "TRuntime.", check
 * Log.isLoggable for that prefixed tag at the call's level, and only then format and write the
 * message. tagFor picks the prefixing rule by SDK level, and joinTag trims the result for releases
 * before Android O.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class TagLogger {
    private static final String TAG_PREFIX = "TRuntime.";
    /**
     * Used only before Android O; tagFor skips truncation from O on.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private static String joinTag(String prefix, String tag) {
        String joinedTag = prefix + tag;
        // The prefix is 9 characters, so tags up to 14 characters pass whole; a 16-character tag
        // gives 25 characters and loses its last two.
        if (joinedTag.length() <= MAX_TAG_LENGTH) {
            return joinedTag;
        }
        return joinedTag.substring(0, MAX_TAG_LENGTH);
    }

    public static void logDebug(String tag, String message) {
        String prefixedTag = tagFor(tag);
        // The message is formatted only when the tag is loggable at that level.
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            Log.d(prefixedTag, message);
        }
    }

    public static void logDebugFormat(String tag, String format, Object arg) {
        String prefixedTag = tagFor(tag);
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            // String.format runs only inside the isLoggable check, so a disabled tag costs no
            // formatting; the other format overloads follow the same pattern.
            Log.d(prefixedTag, String.format(format, arg));
        }
    }

    public static void logDebugVarargs(String tag, String format, Object... args) {
        String prefixedTag = tagFor(tag);
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            Log.d(prefixedTag, String.format(format, args));
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        String prefixedTag = tagFor(tag);
        // The same gate applies to errors, so when ERROR is disabled for the tag the throwable is
        // dropped too.
        if (Log.isLoggable(prefixedTag, Log.ERROR)) {
            Log.e(prefixedTag, message, throwable);
        }
    }

    private static String tagFor(String tag) {
        // From Android O onward the full prefixed tag is used, however long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return TAG_PREFIX + tag;
        }
        return joinTag(TAG_PREFIX, tag);
    }

    private TagLogger() {
    }

    public static void logDebugFormat(String tag, String format, Object arg1, Object arg2) {
        String prefixedTag = tagFor(tag);
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            Log.d(prefixedTag, String.format(format, arg1, arg2));
        }
    }

    public static void logInfoFormat(String tag, String format, Object arg) {
        String prefixedTag = tagFor(tag);
        if (Log.isLoggable(prefixedTag, Log.INFO)) {
            Log.i(prefixedTag, String.format(format, arg));
        }
    }

    public static void logWarningFormat(String tag, String format, Object arg) {
        String prefixedTag = tagFor(tag);
        if (Log.isLoggable(prefixedTag, Log.WARN)) {
            Log.w(prefixedTag, String.format(format, arg));
        }
    }
}
