/*
 * Extends the polling controller with a single setPipStart switch. Its nested helpers forward each
 * call to the matching PollingController default helper. There, network events reach
 * NetworkCallback's empty helpers and setPollingEnabled has an empty body, so none of the three
 * helpers changes any state.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling;

import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PipPollingHandler extends PollingController {
    void setPipStart(boolean isPipStartMode);

    public static final class PollingModeListenerDefaults {
        public static void onNetworkLost(@NonNull PipPollingHandler $this, @Nullable Network network) {
            PollingController.PollingControllerDefaults.onNetworkLost($this, network);
        }

        public static void onNetworkAvailable(@NonNull PipPollingHandler $this, @Nullable Network network) {
            PollingController.PollingControllerDefaults.onNetworkAvailable($this, network);
        }

        public static void setPollingEnabled(@NonNull PipPollingHandler $this, boolean isEnabled) {
            PollingController.PollingControllerDefaults.setPollingEnabled($this, isEnabled);
        }
    }
}
