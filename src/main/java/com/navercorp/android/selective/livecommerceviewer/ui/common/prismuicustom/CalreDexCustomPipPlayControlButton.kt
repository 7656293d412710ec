/*
 * Drives a Lottie play/pause button for picture-in-picture playback. addListener must run first:
 * it stores the context, seeds isSelected from whether the player is playing, and observes player
 * state so isSelected follows playback. A state change not caused by a tap animates the icon at
 * speed 0. performClick uses isSelected to pause, replay or play.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.PlaybackEndEvent
import com.naver.zentemex.ui.listener.PlayerListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyLowLatency

/**
 * PIP 재생 / 일시정지 버튼
 */
internal open class CalreDexCustomPipPlayControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener {

    private val vodAnimation = Pair(
        "zentemex_pause_to_play_animation_icon.json",
        "zentemex_pause_animation_icon.json"
    )
    private var currentAnimation = vodAnimation

    private var startReplayViewerWhenFinished: (() -> Unit)? = null
    private var uiContext: PrismUiContext? = null
    /**
     * True from a tap until the next non-buffering state update, so that update does not animate a
     * second time.
     */
    private var performedClick = false

    init {
        isClickable = true
    }

    private fun updateAnimation(isPlay: Boolean, speed: Float = 1f) {
        setAnimation(if (isPlay) currentAnimation.first else currentAnimation.second)
        cancelAnimation()
        setSpeed(speed)
        playAnimation()
    }

    fun setReplayAction(action: () -> Unit) {
        this.startReplayViewerWhenFinished = action
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        if (uiContext.player?.latencyMode == LatencyMode.LOW_LATENCY) {
            applyLowLatency()
        }

        isSelected = uiContext.player?.state == Player.PlayerState.PLAYING
        // On any screen type or live flag change, clears activated, resets to vodAnimation and
        // shows the static pause drawable.
        PropertyCombiner.combineSubscribe(uiContext.screenType, uiContext.liveEnabled) {
            if (isActivated) {
                isActivated = false
            }
            currentAnimation = vodAnimation
            setImageResource(R.drawable.ic_pip_pause)
        }
        uiContext.playerState.observe {
            val newSelected = when (it) {
                // Buffering leaves isSelected and performedClick untouched until the next state.
                Player.PlayerState.BUFFERING -> return@observe
                Player.PlayerState.FINISHED -> false
                Player.PlayerState.PAUSED -> false
                Player.PlayerState.PLAYING -> true
                else -> isSelected
            }
            // Example: paused to playing with no tap gives true against false, so
            // updateAnimation(true, 0f) runs; after a tap it is skipped.
            if (newSelected != isSelected) {
                if (performedClick.not()) {
                    updateAnimation(isSelected.not(), 0f)
                }
            }

            isSelected = newSelected
            performedClick = false
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
        isSelected = false
    }

    override fun performClick(): Boolean {
        uiContext?.uiEventListeners?.notifyEvent(
            this,
            -11
        )
        performedClick = true
        // Removes the static drawable set on screen changes before the animation plays.
        setImageDrawable(null)

        updateAnimation(isSelected)
        if (isSelected) {
            uiContext?.player?.pause()
        } else if (isSelected.not()) {
            // When not playing, a finished player runs the action from setReplayAction if one was
            // set, an idle one enables replay and notifies each UI listener, and any other state
            // resumes playback.
            when (uiContext?.player?.state) {
                Player.PlayerState.FINISHED -> {
                    startReplayViewerWhenFinished?.invoke()
                }
                Player.PlayerState.IDLE -> {
                    uiContext?.replayEnabled?.update(true)
                    uiContext?.uiEventListeners?.forEach {
                        it.onReplyButtonChanged(true, PlaybackEndEvent.REPLAY)
                    }
                }
                else -> {
                    uiContext?.player?.play()
                }
            }
        }
        return super.performClick()
    }

}
