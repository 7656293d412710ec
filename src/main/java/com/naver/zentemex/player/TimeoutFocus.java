/*
 * Deferred action that posts itself as a Runnable on a main-looper Handler. run completes it, and
 * cancel removes the pending callback so it does not fire. The focus id passed to onStart is not
 * used.
 */
package com.naver.zentemex.player;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

/**
 * Completes once the timeout has elapsed on the main looper, or at once when it is not positive.
 */
public final class TimeoutFocus extends DeferredAction implements Runnable {

    private final long timeoutMillis;
    private final Handler handler;

    public TimeoutFocus(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        // The Handler is bound to the main looper, so run executes on the main thread whichever
        // thread created the object.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onStart(int focusId) {
        if (timeoutMillis <= 0) {
            complete();
        } else {
            handler.postDelayed(this, timeoutMillis);
        }
    }

    @Override
    public void run() {
        complete();
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(this);
    }

    @NotNull
    @Override
    public String toString() {
        return "timeout=" + timeoutMillis;
    }
}
