/*
 * Creates threads through the platform default thread factory and gives every thread the one name
 * passed to the constructor, which rejects a null name. Each task is wrapped in d_2, which resets
 * the thread priority before running it.
 */
package com.google.android.gms.common.util.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@KeepForSdk
public class b_2 implements ThreadFactory {
    private final ThreadFactory Y = Executors.defaultThreadFactory();
    private final String X;

    @KeepForSdk
    public b_2(@NonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.X = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.Y.newThread(new d_2(runnable, 0));
        newThread.setName(this.X);
        return newThread;
    }
}
