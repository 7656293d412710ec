/*
 * Singleton switch between the device's elapsed-since-boot clock and a simulated elapsed time
 * measured on the wall clock since simulation was turned on.
 */
package com.naver.zentemex.utils;

import android.os.SystemClock;
import androidx.annotation.NonNull;

public final class SimulatedClock {
    private static boolean simulated;
    private static long simulationStart;

    public final long elapsedRealtime() {
        // In simulation, enabling at wall time 1000 and reading at 1500 returns 500.
        return simulated ? System.currentTimeMillis() - simulationStart : SystemClock.elapsedRealtime();
    }

    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public final boolean isSimulated() {
        return simulated;
    }

    public final void setSimulated(boolean v) {
        // Turning simulation off leaves simulationStart unchanged; each re-enable resets it to the
        // current wall time.
        simulated = v;
        if (v) {
            simulationStart = System.currentTimeMillis();
        }

    }

    private SimulatedClock() {
    }

    @NonNull
    public static final SimulatedClock INSTANCE = new SimulatedClock();
}
