package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge;

import androidx.lifecycle.LiveData;

import app.calredex.jalvovan.JalvoVanStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Listener variant. Its pending and detail streams may be null.
 */
public interface LoungeStateListener extends LoungeStateSource {
    @Override
    @Nullable LiveData<Boolean> getAlarmPending();
    @Override
    @Nullable LiveData<JalvoVanStatus> getLoungeDetail();

    final class LoungeStateListenerDefaults {
        /**
         * Both defaults return null, so callers must handle a missing stream.
         */
        @Nullable public static LiveData<JalvoVanStatus> defaultLoungeDetail(@NotNull LoungeStateListener self) { return null; }
        @Nullable public static LiveData<Boolean> defaultLoungeVisible(@NotNull LoungeStateListener self) { return null; }
    }
}
