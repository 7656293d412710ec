package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm;

import androidx.lifecycle.LiveData;

import coupon.CalreDexExtraResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Playback variant. The pending, detail and ready streams may be absent.
 */
public interface AlarmPlaybackState extends AlarmStateBase {
    @Override
    @Nullable LiveData<Boolean> getAlarmPending();
    @Override
    @Nullable LiveData<CalreDexExtraResult> getAlarmDetail();
    @Override
    @Nullable LiveData<Boolean> getAlarmReady();

    final class AlarmPlaybackStateDefaults {
        /**
         * Every default here returns null, so the playback views must handle a missing stream.
         */
        @Nullable public static LiveData<Boolean> defaultAlarmPending(@NotNull AlarmPlaybackState self) { return null; }
        @Nullable public static LiveData<CalreDexExtraResult> defaultAlarmDetail(@NotNull AlarmPlaybackState self) { return null; }
        @Nullable public static LiveData<Boolean> defaultAlarmReady(@NotNull AlarmPlaybackState self) { return null; }
    }
}
