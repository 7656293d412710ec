/*
 * Gives the playback variant null defaults for the pending, detail and ready streams. An
 * implementor overrides one of them only if it actually has that stream.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import androidx.lifecycle.LiveData
import coupon.CalreDexExtraResult

/**
 * Playback variant. The pending, detail and ready streams are absent unless the screen supplies
 * them, so the playback views must handle a missing stream.
 */
interface AlarmPlaybackState : AlarmStateBase {
    override val alarmPending: LiveData<Boolean?>?
        get() = null

    override val alarmDetail: LiveData<CalreDexExtraResult?>?
        get() = null

    override val alarmReady: LiveData<Boolean?>?
        get() = null
}
