/*
 * Polling contract that also observes lifecycle and network events. Implementations take live info
 * results, a list of listener targets, start and release calls, error events and mode or interval
 * changes, and they report whether polling runs and at what interval. The interval arguments of
 * changePollingMode and updateLongPollingIntervals are nullable Integers passed alongside an
 * isReset flag. The nested static helpers hold default behaviour: changePollingMode resolves
 * masked arguments to null or false and calls back into the same instance, while the network
 * helpers forward to NetworkCallback's empty helpers.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling;

import android.net.Network;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType;
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallback;

import java.util.List;

import calredex.liveinfo.CalreDexViewerLiveInfoResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PollingController extends DefaultLifecycleObserver, NetworkCallback {
    void updateLiveInfo(@Nullable CalreDexViewerLiveInfoResult liveResult);
    void updatePollingTargets(@NonNull List<? extends PollingListener> targets);
    void startPolling();
    long getPollingInterval();
    void applyPollingEvent(@NonNull ErrorType errorType);
    void changePollingMode(@Nullable Boolean isDtPolling, @Nullable Integer initInterval, @Nullable Integer tickInterval, @Nullable Integer idleInterval, @Nullable Integer longInterval, boolean isReset);
    boolean isPolling();
    void release();

    void setPollingEnabled(boolean isEnabled);
    @NonNull List<PollingMode> getPollingModes();
    void updatePollingState(boolean isPollingMode, boolean needsRestart);
    void updateLongPollingIntervals(@Nullable Integer extraInterval, @Nullable Integer chatInterval, @Nullable Integer groupCountInterval, @Nullable Integer groupInfoInterval, boolean isReset);

    static final class PollingControllerDefaults {
        /**
         * Bit 0x1 is never tested, so isDtPolling always passes through unchanged. For example,
         * mask 0x6 sends initInterval and tickInterval as null and keeps idleInterval,
         * longInterval and isReset as given, while mask 0x20 forces isReset to false.
         */
        public static void changePollingMode(PollingController postponePolling, Boolean isDtPolling, Integer initInterval, Integer tickInterval, Integer idleInterval, Integer longInterval, boolean isReset, int mask, Object marker) {
            // Any non-null marker is rejected, because super calls with defaults cannot be routed
            // here.
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changePollingMode");

            // mask 비트가 켜진 인자는 기본값(null/false)으로 대체한다.
            postponePolling.changePollingMode(isDtPolling, (mask & 0x2) != 0 ? null : initInterval, (mask & 0x4) != 0 ? null : tickInterval, (mask & 0x8) != 0 ? null : idleInterval, (mask & 0x10) != 0 ? null : longInterval, (mask & 0x20) != 0 ? false : isReset);
        }

        public static void onNetworkLost(@NonNull PollingController $this, @Nullable Network network) {
            NetworkCallback.NetworkStateListenerDefaults.onNetworkLost($this, network);
        }

        public static void onNetworkAvailable(@NonNull PollingController $this, @Nullable Network network) {
            NetworkCallback.NetworkStateListenerDefaults.onNetworkAvailable($this, network);
        }

        /**
         * The body is empty, so this call has no effect, and the PipPollingHandler helper that
         * forwards here inherits that.
         */
        public static void setPollingEnabled(@NonNull PollingController $this, boolean isEnabled) {
        }
    }
}
