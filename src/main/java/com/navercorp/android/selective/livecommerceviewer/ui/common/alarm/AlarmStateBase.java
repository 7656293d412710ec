package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm;

import androidx.lifecycle.LiveData;

import coupon.CalreDexExtraResult;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;

import shopping.live.replay.CalreDexReplayExtraResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Alarm 상태 표시에 필요한 데이터 계약
 */
public interface AlarmStateBase {
    /**
     * Alarm display data. The nullable getters may have no stream at all, so check for null before
     * observing.
     */
    boolean isAlarmEnabled();
    @NotNull LiveData<BroadcastStatus> getAlarmData();
    /**
     * Nullable here. Sub-interfaces narrow it or supply null defaults.
     */
    @Nullable LiveData<Boolean> getAlarmActive();
    @Nullable LiveData<Boolean> getAlarmPending();
    @NotNull LiveData<Boolean> getAlarmLoading();
    @NotNull LiveData<Boolean> getAlarmError();
    @Nullable LiveData<CalreDexReplayExtraResult> getAlarmChannel();
    @Nullable LiveData<Boolean> getAlarmReady();
    @Nullable LiveData<CalreDexExtraResult> getAlarmDetail();
    @NotNull LiveData<Boolean> getAlarmShown();
    @NotNull LiveData<Boolean> getAlarmFinished();
}
