/*
 * Lists the enabled flag and the LiveData streams that the alarm views observe. Each screen's
 * state object implements it either directly or through the overlay and playback variants.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import androidx.lifecycle.LiveData
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import coupon.CalreDexExtraResult
import shopping.live.replay.CalreDexReplayExtraResult

/**
 * Alarm 상태 표시에 필요한 데이터 계약
 *
 * Alarm display data. The nullable streams may be absent, so check for null before observing.
 */
interface AlarmStateBase {
    val isAlarmEnabled: Boolean
    val alarmData: LiveData<BroadcastStatus?>
    /**
     * The non-null streams have no default anywhere, so every implementor must supply them.
     */
    val alarmActive: LiveData<Boolean?>?
    val alarmPending: LiveData<Boolean?>?
    val alarmLoading: LiveData<Boolean?>
    val alarmError: LiveData<Boolean?>
    val alarmChannel: LiveData<CalreDexReplayExtraResult?>?
    val alarmReady: LiveData<Boolean?>?
    val alarmDetail: LiveData<CalreDexExtraResult?>?
    val alarmShown: LiveData<Boolean?>
    val alarmFinished: LiveData<Boolean?>
}
