package player.events

import android.widget.SeekBar
import com.naver.zentemex.analytics.i_2
import com.naver.zentemex.player.f2_2
import com.naver.zentemex.ui.x_2
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.e_2
import com.naver.zentemex.ui.component.multiview.c_2
import com.naver.zentemex.ui.listener.b_2
import com.naver.zentemex.ui.listener.f_2
import java.lang.ref.WeakReference

class PlayerUiEventReporter(player: f2_2) : f_2 {
    /**
     * The player is held weakly so this listener does not keep a released player alive; a cleared
     * reference yields null when events are sent.
     */
    private val playerRef: WeakReference<f2_2> = WeakReference<f2_2>(player)
    private fun sendUiEvent(action: String) {
        sendAnalyticsEvent("zentemex.ui.event", action)
    }

    private fun sendAnalyticsEvent(event: String, data: Any?) {
        // Properties are looked up on every event rather than cached, so they follow whichever
        // player the reference still holds.
        val analyticsProperties = i_2.s1.c(playerRef.get())
        analyticsProperties.r(event, data)
    }

    override fun K() {
        super.K()
    }

    override fun P() {
        super.P()
    }

    override fun T(
        position: Long,
        duration: Long
    ) {
        super.T(position, duration)
    }

    override fun C0(visible: Boolean) {
        super.C0(visible)
    }

    override fun y0(finishBehavior: x_2) {
        super.y0(finishBehavior)
    }

    override fun z1(mute: Boolean) {
        super.z1(mute)
    }

    override fun l2(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
        fromTouch: Boolean
    ) {
        super.l2(seekBar, progress, fromUser, fromTouch)
    }

    override fun m2(
        doubleTapAction: e_2,
        amount: Float,
        activatedDoubleTapActionCount: Int
    ) {
        // Every double tap reports the same action; the tap direction, amount and count are not
        // included.
        sendUiEvent("double_tap")
    }

    override fun A1(doubleTapAction: e_2, amount: Float) {
        super.A1(doubleTapAction, amount)
    }

    // Scale modes 0..3 map to named events; any other mode is reported by its number
    override fun E0(scaleMode: Int) {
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

    override fun G1(full: Boolean) {
        // Only a change to the full state is reported; leaving it sends nothing.
        if (full) {
            sendUiEvent("hover")
        }
    }

    override fun H1() {
        sendUiEvent("tracking")
    }

    override fun I0(type: c_2.b_2) {
        super.I0(type)
    }

    override fun J0(lock: Boolean) {
        // Reported as "prev" whatever the lock flag is.
        sendUiEvent("prev")
    }

    override fun K1(drawingSeekBar: DrawingSeekProgressBar, progress: Int, fromUser: Boolean) {
        super.K1(drawingSeekBar, progress, fromUser)
    }

    override fun M(visible: Boolean, replyButtonType: com.naver.zentemex.ui.listener.c_2) {
        // Sent on every call, whether the button is being shown or hidden.
        sendUiEvent("replay")
    }

    // Click events are identified by negative ids; unknown ids are not reported
    override fun Q0(event: com.naver.zentemex.ui.listener.a_2) {
        // For example, an id of -11 is sent as "click.play.pause", while -4 and -12 have no name
        // here and send nothing.
        val eventName = when (event.b()) {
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
                null
            }
        }

        // A null name from the else branch fails this check, so no event is sent.
        if (eventName?.isNotEmpty() == true) {
            sendUiEvent("click.$eventName")
        }
    }

    override fun Z1(castEvent: com.naver.zentemex.player.cast.a_2) {
        super.Z1(castEvent)
    }

    override fun i2(visible: Boolean, nextButtonType: b_2) {
        // Sent on every call, whether the button is shown or hidden and whatever its type.
        sendUiEvent("next")
    }
}
