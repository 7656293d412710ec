package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge;

import androidx.lifecycle.LiveData;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Info variant. The alarm data, visibility and pending streams may be null.
 */
public interface LoungeInfoListener extends LoungeStateSource {
    @Override
    @Nullable LiveData<BroadcastStatus> getAlarmData();
    @Override
    @Nullable LiveData<Boolean> getLoungeVisible();
    @Override
    @Nullable LiveData<Boolean> getAlarmPending();

    final class LoungeInfoListenerDefaults {
        /**
         * Every default returns null, so observers must null-check each stream.
         */
        @Nullable public static LiveData<BroadcastStatus> defaultLoungeInfo(@NotNull LoungeInfoListener self) { return null; }
        @Nullable public static LiveData<Boolean> defaultLoungeVisible(@NotNull LoungeInfoListener self) { return null; }
        @Nullable public static LiveData<Boolean> defaultLoungeEnabled(@NotNull LoungeInfoListener self) { return null; }
    }
}
