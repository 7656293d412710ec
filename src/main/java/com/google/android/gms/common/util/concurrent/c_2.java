/*
 * Creates threads through the platform default factory and wraps each task in d_2. Each thread is
 * named after the constructor's name plus a bracketed index, so a factory named "io" yields
 * "io[0]", "io[1]" and so on.
 */
package com.google.android.gms.common.util.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForSdk
public class c_2 implements ThreadFactory {
    private final AtomicInteger Y = new AtomicInteger();
    private final ThreadFactory Z = Executors.defaultThreadFactory();
    private final String X;

    @KeepForSdk
    public c_2(@NonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.X = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.Z.newThread(new d_2(runnable, 0));
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // indices.
        newThread.setName(this.X + "[" + this.Y.getAndIncrement() + "]");
        return newThread;
    }
}
