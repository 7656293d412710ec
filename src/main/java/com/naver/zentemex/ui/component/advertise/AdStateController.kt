/*
 * Tracks one non-linear ad per start call and arms a position trigger that marks the ad as loaded.
 * loaded and viewState are observable values shared with the views that render the panel. start
 * always calls reset first, so an earlier ad's timers and flags never carry over. stop halts
 * timing without clearing state, while release clears everything.
 */
package com.naver.zentemex.ui.component.advertise

import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.CallbackObservableValue
import com.naver.zentemex.utils.PositionTrigger
import com.naver.zentemex.videoadvertise.AmsMessageType
import com.naver.zentemex.videoadvertise.NonLinearAdMeta

class AdStateController(
        val loaded: CallbackObservableValue<Boolean> = CallbackObservableValue.create(false),
        val viewState: CallbackObservableValue<AdPanelState> = CallbackObservableValue.create(AdPanelState.NONE),
        var currentAd: NonLinearAdMeta? = null
) {
    companion object {
        const val AUTO_HIDE_DELAY_MS = 4000L
    }

    private var timer: PositionTrigger? = null

    var hideTimer: AdTimeTracker? = null

    fun start(player: Player, ad: NonLinearAdMeta?) {
        reset()
        currentAd = ad
        // Only TEXT-type ads with a positive offset arm the trigger. A null ad, an offset of zero,
        // or any other api framework leaves the controller in its reset state.
        if (ad != null && ad.offset > 0 && AmsMessageType.fromKey(ad.apiFramework) == AmsMessageType.TEXT) {
            timer = PositionTrigger(player, ad.offset) {
                // A non-positive duration falls back to the default. For example, duration 0 gives
                // a 4000 ms hide timer, and duration 6000 gives 6000.
                hideTimer = AdTimeTracker(viewState, ad.duration.takeIf { it > 0 }
                    ?: AUTO_HIDE_DELAY_MS)
                loaded.value = true
                // The trigger resets itself from inside its own callback, after the hide timer and
                // the loaded flag are set.
                timer?.reset()
            }
        }
    }

    /**
     * Pauses the hide timer rather than stopping it, and leaves loaded, currentAd and viewState
     * untouched, unlike reset.
     */
    fun stop() {
        timer?.reset()
        hideTimer?.pause()
    }

    fun release() {
        reset()
    }

    private fun reset() {
        loaded.value = false
        currentAd = null
        viewState.value = AdPanelState.NONE
        hideTimer?.stop()
        timer?.reset()
    }


}
