/*
 * Drives a progress bar from the player held by the attached UI context, polling it every 500 ms
 * through a runnable that reposts itself. addListener must run first: its observers start polling
 * when the screen type changes or an ad becomes visible, and stop it when playback finishes or the
 * ad hides. Each poll with a ready player also forwards position and duration to UI event
 * listeners. Detaching from the window stops polling.
 */
package com.naver.zentemex.ui.component

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.PlayerListener

class PlaybackProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr),
    ListenerRegistry,
    PlayerListener,
    PlayerEventListener {

    companion object {
        /**
         * Serves both as the polling period and as the length of each progress tween, so one
         * animation ends about when the next poll begins.
         */
        private const val UPDATE_INTERVAL_MS = 500L
    }


    private var uiContext: PrismUiContext? = null
    /**
     * syncProgress posts this runnable itself, so a single call keeps polling until stopTracking
     * removes it.
     */
    private val updateRunnable = Runnable { syncProgress() }

    /**
     * Holds the last started tween so that stopTracking can cancel it.
     */
    private var progressAnimator = AnimatorSet()

    /**
     * False only between startTracking and the next stopTracking; while it is true, syncProgress
     * sets the progress values directly instead of animating them.
     */
    private var isStopped = true

    private fun startTracking() {
        // Stopping first clears any pending post, so only the one queued by this sync remains.
        stopTracking()
        // This sync runs while isStopped is still true, so the bar jumps straight to the current
        // position and only later polls animate.
        syncProgress()
        isStopped = false
    }

    private fun stopTracking() {
        isStopped = true
        progressAnimator.cancel()
        removeCallbacks(updateRunnable)
    }

    private fun syncProgress() {
        val context = uiContext
        val player = context?.player
        if (context != null && player != null) {
            // Duration not known yet; try again after the next interval.
            if (player.duration < 0 && !player.isPrepared) {
                postDelayed(updateRunnable, UPDATE_INTERVAL_MS)
                return
            }
            // Listeners get the position as the time and duration as the total, the same pair as
            // the bar's progress and max below.
            uiContext?.notifyUiEventListeners { onTimeChanged(player.currentPosition, player.duration) }
            // Max is set before progress so the new values are clamped against the current
            // duration; for example, a 90000 ms clip at 30000 ms shows a third of the bar filled.
            max = player.duration.toInt()
            if (!isStopped) {
                // A null or true gestureEnabled animates; only an explicit false makes the values
                // jump.
                if (uiContext?.gestureEnabled != false) {
                    val animator = AnimatorSet()
                    animator.playTogether(
                        ObjectAnimator.ofInt(
                            this,
                            "progress",
                            player.currentPosition.toInt()
                        ),
                        ObjectAnimator.ofInt(
                            this,
                            "secondaryProgress",
                            player.bufferedPosition.toInt()
                        )
                    )
                    animator.duration = UPDATE_INTERVAL_MS
                    animator.start()
                    progressAnimator = animator
                } else {
                    this.secondaryProgress = player.bufferedPosition.toInt()
                    this.progress = player.currentPosition.toInt()
                }
            } else {
                this.secondaryProgress = player.bufferedPosition.toInt()
                this.progress = player.currentPosition.toInt()
            }
        }

        // This line runs on every path, including when no context or player is set, so polling
        // continues until stopTracking.
        postDelayed(updateRunnable, UPDATE_INTERVAL_MS)
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.observe {
            // On finish, polling stops and the bar is filled; an ad screen falls back to the
            // content drawable.
            if (it == Player.PlayerState.FINISHED) {
                stopTracking()
                progress = max
                progressDrawable = ContextCompat.getDrawable(
                    context,
                    if (uiContext.screenType.value == ContentKind.AD) {
                        ContentKind.CONTENT.iconRes
                    } else {
                        uiContext.screenType.value.iconRes
                    }
                )
            }
        }
        uiContext.screenType.observe {
            // Outside the finished state, a screen change resets both progress values to zero and
            // restarts polling with the new kind's drawable.
            if (uiContext.playerState.value != Player.PlayerState.FINISHED) {
                progressDrawable = ContextCompat.getDrawable(context, it.iconRes)
                secondaryProgress = 0
                progress = 0
                startTracking()
            }
        }
        uiContext.adVisible.observe {
            // Ad visibility toggles polling directly, regardless of player state.
            if (it) {
                startTracking()
            } else {
                stopTracking()
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending runnable so that no further polls run while the view is detached.
        stopTracking()
    }
}
