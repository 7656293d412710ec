/*
 * Reports whether the app runs as an instant app, and caches the answer together with the
 * application context it was computed for. On API 26 and above it asks the package manager. Below
 * that it checks whether the instant apps runtime class can be loaded through the context's class
 * loader.
 */
package com.google.android.gms.common.wrappers;

import com.google.android.gms.common.annotation.KeepForSdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.v_2;

@KeepForSdk
public class b_2 {

    @Nullable
    private static Boolean b;
    private static Context a = null;

    /**
     * Tells whether this app runs as an instant app; the result is cached per application context.
     */
    @KeepForSdk
    public static synchronized boolean a(@NonNull Context context) {
        boolean result;
        synchronized (b_2.class) {
            Context applicationContext = context.getApplicationContext();
            Context cachedContext = a;
            // A cached answer is reused only for the same application context object; any other
            // context clears it and recomputes.
            if (cachedContext != null && b != null && cachedContext == applicationContext) {
                return b.booleanValue();
            }
            b = null;
            if (v_2.n()) {
                b = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    b = Boolean.TRUE;
                } catch (ClassNotFoundException unused) {
                    b = Boolean.FALSE;
                }
            }
            a = applicationContext;
            result = b.booleanValue();
        }
        return result;
    }
}
