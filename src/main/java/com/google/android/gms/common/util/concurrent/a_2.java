package com.google.android.gms.common.util.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;

/**
 * Executor that posts its tasks to a handler on the given looper.
 */
@KeepForSdk
public class a_2 implements Executor {
    /**
     * Every task goes to this handler, so all of them run one after another on the looper's
     * thread.
     */
    private final Handler X;

    @KeepForSdk
    public a_2(@NonNull Looper looper) {
        this.X = new zzi(looper);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        // Posting returns at once; the task runs later on the looper thread, never inline on the
        // caller's thread.
        this.X.post(runnable);
    }
}
