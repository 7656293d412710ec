/*
 * String helpers for log keys and values. Keyword checks compare a key case-insensitively against
 * reserved key lists in NeloCrashConstants. Two regular expressions validate name and key formats,
 * and a pair of helpers turn null or empty input into a default. Both patterns are compiled again
 * on every call.
 */
package com.naver.nelo.sdk.android.utils;

import android.text.TextUtils;

import app.cyvevik.logging.NeloCrashConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UuidUtils {
    /**
     * A letter first, then letters, digits, underscores or hyphens; "a1-b" matches, while "1a" and
     * "a.b" do not.
     */
    private static final String NAME_PATTERN = "[a-zA-Z]+[a-zA-Z0-9_-]*";
    /**
     * Starts with a letter, digit or underscore, and dots may follow; "log.level" and "_x" match,
     * while ".x" does not.
     */
    private static final String KEY_PATTERN = "^[a-zA-Z0-9_]+[a-zA-Z0-9-_.]*$";

    /**
     * isKeyword and isSpecialKeyword share the logFieldKeys check and differ only in the second
     * list: deviceInfoKeys here, emptyKeys there. Both call equalsIgnoreCase on key, so key must
     * not be null.
     */
    public static boolean isKeyword(String key) {
        for (String rServerKey : NeloCrashConstants.logFieldKeys) {
            if (key.equalsIgnoreCase(rServerKey)) {
                return true;
            }
        }
        for (String platformKey : NeloCrashConstants.deviceInfoKeys) {
            if (key.equalsIgnoreCase(platformKey)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpecialKeyword(String key) {
        for (String serverKey : NeloCrashConstants.logFieldKeys) {
            if (key.equalsIgnoreCase(serverKey)) {
                return true;
            }
        }

        for (String str : NeloCrashConstants.emptyKeys) {
            if (key.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty text is rejected before matching, so "" returns false.
     */
    public static boolean isAlphaIdentifier(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        return Pattern.compile(NAME_PATTERN).matcher(text).matches();
    }

    /**
     * Only null is screened early. An empty string fails the pattern, because its first character
     * class needs at least one character.
     */
    public static boolean isValidKey(String text) {
        if (text == null) {
            return false;
        }
        Pattern pattern = Pattern.compile(KEY_PATTERN);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * Goes through toString, so an object whose text is empty also gets the default.
     */
    public static String valueOrDefault(Object object, String defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        return stringOrDefault(object.toString(), defaultValue);
    }

    public static String stringOrDefault(String object, String defaultValue) {
        if (TextUtils.isEmpty(object)) {
            return defaultValue;
        }
        return object;
    }

    /**
     * The UUID's text without its separators, e.g. 32 hex digits for "-".
     */
    public static String format(java.util.UUID uuid, String separator) {
        return uuid.toString().replace(separator, "");
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence in) {
        return !isNullOrEmpty(in);
    }
}
