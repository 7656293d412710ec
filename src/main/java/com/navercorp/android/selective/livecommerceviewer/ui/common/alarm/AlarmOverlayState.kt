/*
 * Gives the overlay variant null defaults for the active and channel streams, so an overlay state
 * only has to supply the remaining members of the base contract.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import androidx.lifecycle.LiveData
import shopping.live.replay.CalreDexReplayExtraResult

/**
 * Overlay variant of the alarm state. Its active and channel streams are absent unless the screen
 * supplies them, so observers must null-check before they subscribe.
 */
interface AlarmOverlayState : AlarmStateBase {
    override val alarmActive: LiveData<Boolean?>?
        get() = null

    override val alarmChannel: LiveData<CalreDexReplayExtraResult?>?
        get() = null
}
