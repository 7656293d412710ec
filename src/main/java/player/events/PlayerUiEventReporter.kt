/*
 * Turns player UI callbacks into analytics reports that all use the event name zentemex.ui.event,
 * with an action string as the data. As a PlayerListener, most callbacks defer to the interface's
 * defaults, and only a handful send an action. The player is held through a weak reference so this
 * listener does not keep it reachable. That reference is read again at each send.
 */
package player.events

import android.widget.SeekBar
import com.naver.zentemex.analytics.AnalyticsProperties.PropertiesDefaults.fromPlayer
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.Side
import com.naver.zentemex.ui.component.multiview.MultiViewContainer
import com.naver.zentemex.ui.listener.OverlayType
import com.naver.zentemex.ui.listener.PlaybackEndEvent
import com.naver.zentemex.ui.listener.PlayerEvent
import com.naver.zentemex.ui.listener.PlayerListener
import java.lang.ref.WeakReference

class PlayerUiEventReporter(player: Player) : PlayerListener {
    /**
     * get() returns null once the player has been collected, and fromPlayer receives whatever
     * get() returns.
     */
    private val playerRef: WeakReference<Player> = WeakReference<Player>(player)
    private fun sendUiEvent(action: String) {
        // Every UI action shares this one event name, and only the action string tells them apart.
        sendAnalyticsEvent("zentemex.ui.event", action)
    }

    private fun sendAnalyticsEvent(event: String, data: Any?) {
        // The properties are fetched anew on every send rather than cached in this class.
        val analyticsProperties = playerRef.get().fromPlayer()
        analyticsProperties.sendEvent(event, data)
    }

    /**
     * Overrides that only call super keep the listener's default behaviour and send nothing from
     * this class.
     */
    override fun onClicked() {
        super.onClicked()
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    override fun onTimeChanged(
        position: Long,
        duration: Long
    ) {
        super.onTimeChanged(position, duration)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
    }

    override fun onFinishRequested(finishBehavior: EndScreenAction) {
        super.onFinishRequested(finishBehavior)
    }

    override fun onMuteChanged(mute: Boolean) {
        super.onMuteChanged(mute)
    }

    override fun onSeekBarChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
        fromTouch: Boolean
    ) {
        super.onSeekBarChanged(seekBar, progress, fromUser, fromTouch)
    }

    override fun onDoubleTapActionAmount(
        doubleTapAction: Side,
        amount: Float,
        activatedDoubleTapActionCount: Int
    ) {
        // Reported once per callback regardless of side, amount or activated count.
        sendUiEvent("double_tap")
    }

    override fun onDoubleTapAction(doubleTapAction: Side, amount: Float) {
        super.onDoubleTapAction(doubleTapAction, amount)
    }

    // Scale modes 0..3 map to named events; any other mode is reported by its number
    override fun onScaleModeChanged(scaleMode: Int) {
        // For example, scaleMode 5 falls to the else branch and is sent as scale.5.
        sendUiEvent(
            when (scaleMode) {
                0 -> {
                    "scale.fit"
                }

                1 -> {
                    "scale.fill"
                }

                2 -> {
                    "scale.zoom"
                }

                3 -> {
                    "scale.square"
                }

                else -> {
                    "scale.$scaleMode"
                }
            }
        )
    }

    override fun onFullScreenChanged(full: Boolean) {
        // Only entering full screen is reported, and leaving it sends nothing.
        if (full) {
            sendUiEvent("hover")
        }
    }

    override fun onSeekBarStartTrackingTouch() {
        sendUiEvent("tracking")
    }

    override fun onViewModeChanged(type: MultiViewContainer.LayoutType) {
        super.onViewModeChanged(type)
    }

    override fun onLockChanged(lock: Boolean) {
        // Sent on every lock change, whether lock is true or false.
        sendUiEvent("prev")
    }

    override fun onSeekBarProgressChanged(drawingSeekBar: DrawingSeekProgressBar, progress: Int, fromUser: Boolean) {
        super.onSeekBarProgressChanged(drawingSeekBar, progress, fromUser)
    }

    override fun onReplyButtonChanged(visible: Boolean, replyButtonType: PlaybackEndEvent) {
        // Sent even when visible is false, and the button type is ignored.
        sendUiEvent("replay")
    }

    // Click events are identified by negative ids; unknown ids are not reported
    override fun onPlayerEvent(event: PlayerEvent) {
        // For example, type -11 maps to play.pause, which is then sent as click.play.pause.
        val eventName = when (event.type) {
            -11 -> {
                "play.pause"
            }

            -7 -> {
                "repeat"
            }

            -3 -> {
                "option"
            }

            -1 -> {
                "back"
            }

            -10 -> {
                "close"
            }

            -2 -> {
                "full_screen"
            }

            -5 -> {
                "pip"
            }

            -6 -> {
                "replay.cancel"
            }

            -8 -> {
                "sound"
            }

            -15 -> {
                "audio_only"
            }

            -13 -> {
                "related.list"
            }

            -14 -> {
                "related.item"
            }

            -9 -> {
                "ad.more"
            }

            -16 -> {
                "cast"
            }

            else -> {
                // A null name here makes the check below skip sending.
                null
            }
        }

        // Passes only for a name that is neither null nor empty, and every mapped name is
        // non-empty, so only unmapped types are filtered.
        if (eventName?.isNotEmpty() == true) {
            sendUiEvent("click.$eventName")
        }
    }

    override fun onCastEvent(castEvent: CastEvent) {
        super.onCastEvent(castEvent)
    }

    override fun onNextButtonChanged(visible: Boolean, nextButtonType: OverlayType) {
        // Sent on every change regardless of visibility or button type.
        sendUiEvent("next")
    }
}
