/*
 * Static checks of the running platform's API level, each gated at the level in its
 * ChecksSdkIntAtLeast annotation. Methods a through l return true without reading the platform at
 * all, so code guarded by them always takes the newer path. Methods m through s compare
 * Build.VERSION.SDK_INT, and t and u also accept preview builds by the first letter of the
 * codename.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.VisibleForTesting;

/**
 * Checks of the platform version the app is running on.
 */
@VisibleForTesting
@KeepForSdk
public final class v_2 {
    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 11)
    public static boolean a() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 12)
    public static boolean b() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 14)
    public static boolean c() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 15)
    public static boolean d() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 16)
    public static boolean e() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 17)
    public static boolean f() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 18)
    public static boolean g() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 19)
    public static boolean h() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 20)
    public static boolean i() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 21)
    public static boolean j() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 22)
    public static boolean k() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 23)
    public static boolean l() {
        return true;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 24)
    public static boolean m() {
        // From here on the answer comes from SDK_INT; for example, a device at level 25 gets true
        // from m but false from n.
        return Build.VERSION.SDK_INT >= 24;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 26)
    public static boolean n() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 28)
    public static boolean o() {
        return Build.VERSION.SDK_INT >= 28;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 29)
    public static boolean p() {
        return Build.VERSION.SDK_INT >= 29;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 30)
    public static boolean q() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 31)
    public static boolean r() {
        return Build.VERSION.SDK_INT >= 31;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 32)
    public static boolean s() {
        return Build.VERSION.SDK_INT >= 32;
    }

    @KeepForSdk
    @ChecksSdkIntAtLeast(api = 33)
    public static boolean t() {
        // The SDK_INT test comes first, so the codename is only consulted below level 33.
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        // Also true on preview builds whose codename starts with 'T'.
        return Build.VERSION.CODENAME.charAt(0) == 'T';
    }

    /**
     * Requires t() first, so it is false wherever t() is false, whatever the U check below
     * would report.
     */
    @ChecksSdkIntAtLeast(api = 33, codename = "UpsideDownCake")
    @KeepForSdk
    public static boolean u() {
        // Example: a released level-33 device passes t by SDK_INT, then fails both U tests, since
        // SDK_INT is 33 and the release codename doesn't start with U, so u returns false.
        if (!t()) {
            return false;
        }
        // Released level 34 or more, or a preview whose codename starts with 'U'.
        return Build.VERSION.SDK_INT >= 34 || Build.VERSION.CODENAME.charAt(0) == 'U';
    }

    /**
     * The private constructor keeps the class from being instantiated, since all members are
     * static.
     */
    private v_2() {
    }
}
