/*
 * Answers platform version questions by comparing Build.VERSION.SDK_INT with fixed API levels; the
 * methods are static, and INSTANCE lets callers such as CutoutInsetHelper reach them through an
 * object.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

import android.os.Build;

public final class SdkVersionChecker {

    @org.jetbrains.annotations.NotNull
    public static final SdkVersionChecker INSTANCE = new SdkVersionChecker();

    private SdkVersionChecker() {
    }

    /**
     * Exact match: true only on API 29, false on later levels.
     */
    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT == 29;
    }

    public static boolean isOreo() {
        return Build.VERSION.SDK_INT == 26;
    }

    public static boolean isOreoMr1() {
        return Build.VERSION.SDK_INT == 27;
    }

    /**
     * Constant results, not tied to the device or any stored state.
     */
    public static boolean isFlagOff() {
        return false;
    }

    public static boolean isFlagOn() {
        return true;
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * Strictly greater than 24, so an API 24 device gets false here but true from isNougatOrLater.
     */
    public static boolean isAboveNougat() {
        return Build.VERSION.SDK_INT > 24;
    }
}
