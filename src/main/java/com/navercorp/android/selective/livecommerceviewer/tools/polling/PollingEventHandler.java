/*
 * Polling event contract that also observes lifecycle and network events. It pauses, resumes and
 * starts polling, and it is released at the end. For a given PollingSource it is told when a poll
 * is requested, when a poll fails with a reason, and when a poll yields a nullable count. Its
 * nested helpers only forward network events to NetworkCallback's empty helpers, so they do
 * nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling;

import android.net.Network;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PollingEventHandler extends DefaultLifecycleObserver, NetworkCallback {
    void pausePolling();
    void resumePolling();
    void startPolling();
    void onPollingRequested(@NonNull PollingSource viewTypes);
    void onPollingFailed(@NonNull PollingSource viewTypes, @NonNull String reason);
    void onPollingCountUpdated(@NonNull PollingSource pollingSources, @Nullable Integer count);
    void release();

    final class PollingEventHandlerDefaults {
        public static void onNetworkLost(@NonNull PollingEventHandler $this, @Nullable Network network) {
            NetworkCallback.NetworkStateListenerDefaults.onNetworkLost($this, network);
        }

        public static void onNetworkAvailable(@NonNull PollingEventHandler $this, @Nullable Network network) {
            NetworkCallback.NetworkStateListenerDefaults.onNetworkAvailable($this, network);
        }
    }
}
