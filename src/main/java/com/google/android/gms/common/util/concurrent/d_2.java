package com.google.android.gms.common.util.concurrent;

/**
 * Runs the wrapped task at the default thread priority.
 */
final class d_2 implements Runnable {
    private final Runnable X;

    /**
     * The int argument is ignored.
     */
    public d_2(Runnable runnable, int i) {
        this.X = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Priority 0 is the default level, so the task does not keep a priority it inherited.
        android.os.Process.setThreadPriority(0);
        this.X.run();
    }
}
