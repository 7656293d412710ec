package com.google.android.gms.common.util;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.core.os.BuildCompat;

/**
 * Checks of the platform version the app is running on.
 */
@d0_2
@k2.a_2
public final class v_2 {
    /**
     * Returns true unconditionally; only levels from 24 up are read from Build.VERSION.SDK_INT at
     * run time.
     */
    @k2.a_2
    @ChecksSdkIntAtLeast(api = 11)
    public static boolean a() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 12)
    public static boolean b() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 14)
    public static boolean c() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 15)
    public static boolean d() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 16)
    public static boolean e() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 17)
    public static boolean f() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 18)
    public static boolean g() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 19)
    public static boolean h() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 20)
    public static boolean i() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 21)
    public static boolean j() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 22)
    public static boolean k() {
        return true;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 23)
    public static boolean l() {
        return true;
    }

    /**
     * From here on each check compares Build.VERSION.SDK_INT with the level named in its
     * annotation.
     */
    @k2.a_2
    @ChecksSdkIntAtLeast(api = 24)
    public static boolean m() {
        return Build.VERSION.SDK_INT >= 24;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 26)
    public static boolean n() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 28)
    public static boolean o() {
        return Build.VERSION.SDK_INT >= 28;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 29)
    public static boolean p() {
        return Build.VERSION.SDK_INT >= 29;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 30)
    public static boolean q() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 31)
    public static boolean r() {
        return Build.VERSION.SDK_INT >= 31;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 32)
    public static boolean s() {
        return Build.VERSION.SDK_INT >= 32;
    }

    @k2.a_2
    @ChecksSdkIntAtLeast(api = 33)
    public static boolean t() {
        // A released level of 33 or more answers true without looking at the codename.
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        // Also true on preview builds whose codename starts with 'T'.
        return Build.VERSION.CODENAME.charAt(0) == 'T';
    }

    /**
     * Requires t() first, so it is false wherever t() is false, whatever BuildCompat.isAtLeastU()
     * would report.
     */
    @ChecksSdkIntAtLeast(api = 33, codename = "UpsideDownCake")
    @k2.a_2
    public static boolean u() {
        if (!t()) {
            return false;
        }
        return BuildCompat.isAtLeastU();
    }

    private v_2() {
    }
}
