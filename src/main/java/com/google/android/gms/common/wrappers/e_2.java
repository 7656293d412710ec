/*
 * Keeps one eagerly created holder whose d_2 is built on first request and then returned to every
 * caller. The first context passed decides the wrapped context: its application context when one
 * exists, else the context itself. Later contexts are ignored.
 */
package com.google.android.gms.common.wrappers;

import com.google.android.gms.common.annotation.KeepForSdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;

/**
 * Holds a single d_2, created lazily from the application context.
 */
@KeepForSdk
public class e_2 {
    private static e_2 b = new e_2();

    @Nullable
    private d_2 a = null;

    @VisibleForTesting
    @NonNull
    public final synchronized d_2 b(@NonNull Context context) {
        if (this.a == null) {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.a = new d_2(context);
        }
        return this.a;
    }

    @KeepForSdk
    @NonNull
    public static d_2 a(@NonNull Context context) {
        return b.b(context);
    }
}
