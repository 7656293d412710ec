package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm;

import androidx.lifecycle.LiveData;

import shopping.live.replay.CalreDexReplayExtraResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Overlay variant of the alarm state. Its active and channel streams may be null when not
 * supported.
 */
public interface AlarmOverlayState extends AlarmStateBase {
    @Override
    @Nullable LiveData<Boolean> getAlarmActive();
    @Override
    @Nullable LiveData<CalreDexReplayExtraResult> getAlarmChannel();

    final class AlarmOverlayStateDefaults {
        /**
         * Both defaults return null, so observers must null-check before they subscribe.
         */
        @Nullable public static LiveData<Boolean> defaultAlarmActive(@NotNull AlarmOverlayState self) { return null; }
        @Nullable public static LiveData<CalreDexReplayExtraResult> defaultAlarmChannel(@NotNull AlarmOverlayState self) { return null; }
    }
}
