/*
 * Network lost and available callbacks that default to no-ops, so implementers override only the
 * ones they need. The nested static helpers, which the polling interfaces' helpers forward to,
 * also do nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.networkcallback;

import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NetworkCallback {
    default void onLost(@Nullable Network network) {
    }

    default void onAvailable(@Nullable Network network) {
    }

    public static final class NetworkStateListenerDefaults {
        public static void onNetworkLost(@NonNull NetworkCallback $this, @Nullable Network network) {
        }

        public static void onNetworkAvailable(@NonNull NetworkCallback $this, @Nullable Network network) {
        }
    }
}
