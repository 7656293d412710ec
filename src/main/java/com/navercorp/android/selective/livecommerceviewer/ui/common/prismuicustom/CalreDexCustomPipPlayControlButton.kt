package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.player.f2
import com.naver.zentemex.player.z0
import com.naver.zentemex.ui.h
import com.naver.zentemex.ui.l
import com.naver.zentemex.ui.m
import com.naver.zentemex.ui.w
import com.naver.zentemex.ui.listener.c
import com.naver.zentemex.ui.listener.f
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyLowLatency

/**
 * PIP 재생 / 일시정지 버튼
 */
internal class CalreDexCustomPipPlayControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), h, f {

    private val vodAnimation = Pair(
        "zentemex_pause_to_play_animation_icon.json",
        "zentemex_pause_animation_icon.json"
    )
    private var currentAnimation = vodAnimation

    private var startReplayViewerWhenFinished: (() -> Unit)? = null
    private var uiContext: l? = null
    private var performedClick = false

    init {
        isClickable = true
    }

    private fun updateAnimation(isPlay: Boolean, speed: Float = 1f) {
        setAnimation(if (isPlay) currentAnimation.first else currentAnimation.second)
        m()
        setSpeed(speed)
        y()
    }

    fun setReplayAction(action: () -> Unit) {
        this.startReplayViewerWhenFinished = action
    }

    override fun a(uiContext: l) {
        this.uiContext = uiContext

        if (uiContext.x()?.w() == z0.LOW_LATENCY) {
            applyLowLatency()
        }

        isSelected = uiContext.x()?.state == f2.d.PLAYING
        w.a(uiContext.L(), uiContext.p0()) {
            if (isActivated) {
                isActivated = false
            }
            currentAnimation = vodAnimation
            setImageResource(m.h.U4)
        }
        uiContext.y().j {
            val newSelected = when (it) {
                // BUFFERING returns early, so neither the selected state nor the performedClick
                // flag changes.
                f2.d.BUFFERING -> return@j
                f2.d.FINISHED -> false
                f2.d.PAUSED -> false
                f2.d.PLAYING -> true
                else -> isSelected
            }
            if (newSelected != isSelected) {
                // A click has already started its own animation, so only state changes not caused
                // by a click animate here, at speed 0.
                if (performedClick.not()) {
                    // Uses the selected state from before this update, matching the call in
                    // performClick.
                    updateAnimation(isSelected.not(), 0f)
                }
            }

            isSelected = newSelected
            // The flag covers only the first state event after a click.
            performedClick = false
        }
    }

    override fun d(uiContext: l) {
        this.uiContext = null
        isSelected = false
    }

    /**
     * Selected means playing, so a click pauses; otherwise it replays when finished, restarts from
     * IDLE, or calls o0 on the player.
     */
    override fun performClick(): Boolean {
        uiContext?.o()?.m(
            this,
            -11
        )
        performedClick = true
        // Clears the static icon set in the L() callback so the Lottie frame is not drawn under
        // it.
        setImageDrawable(null)

        // Runs before playback changes, so the animation reflects the state at the moment of the
        // click.
        updateAnimation(isSelected)
        if (isSelected) {
            uiContext?.x()?.pause()
        } else if (isSelected.not()) {
            when (uiContext?.x()?.state) {
                f2.d.FINISHED -> {
                    startReplayViewerWhenFinished?.invoke()
                }
                f2.d.IDLE -> {
                    uiContext?.q0()?.f(true)
                    uiContext?.o()?.forEach {
                        it.M(true, interaction.REPLAY)
                    }
                }
                else -> {
                    uiContext?.x()?.o0()
                }
            }
        }
        return super.performClick()
    }

}
