package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge;

import androidx.lifecycle.LiveData;

import app.calredex.jalvovan.JalvoVanStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lounge detail variant. Visibility and detail streams may be null.
 */
public interface LoungeDetailState extends LoungeStateSource {
    @Override
    @Nullable LiveData<Boolean> getLoungeVisible();
    @Override
    @Nullable LiveData<JalvoVanStatus> getLoungeDetail();

    final class LoungeDetailStateDefaults {
        /**
         * Both defaults return null, so observers must check for null.
         */
        @Nullable public static LiveData<JalvoVanStatus> defaultLoungeDetail(@NotNull LoungeDetailState self) { return null; }
        @Nullable public static LiveData<Boolean> defaultLoungeVisible(@NotNull LoungeDetailState self) { return null; }
    }
}
