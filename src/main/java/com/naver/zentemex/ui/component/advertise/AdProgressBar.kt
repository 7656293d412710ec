/*
 * Shows an ad's playback position as a horizontal progress bar that refreshes itself every 500 ms
 * while the update loop runs. addListener subscribes to the combined screen type and player state
 * from a PrismUiContext. It shows the bar for paused or playing ads when the content isn't
 * seekable, and resets it when playback stops or finishes. updateProgress reads the player,
 * forwards the time to UI event listeners, sets max to the duration, animates or assigns both
 * progress values, then reposts itself through updateRunnable. hideProgress is the shared teardown
 * that cancels animations and the pending runnable.
 */
package com.naver.zentemex.ui.component.advertise

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.GladFilter
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * ProgressBar that shows the playback progress while an ad is playing.
 */
open class AdProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr),
        ListenerRegistry, PlayerListener, PlayerEventListener {
    /**
     * Set by addListener and cleared by removeListener; while it is null, updateProgress touches
     * nothing and only reposts itself.
     */
    protected var uiContext: PrismUiContext? = null
    private val updateRunnable = Runnable { updateProgress() }
    /**
     * Read from the animateProgress styleable attribute in init; when false, progress values are
     * assigned directly without animation.
     */
    private var animateProgress = true
    /**
     * Replaced by a new set on each animated update, so cancelAnimations always targets the most
     * recent one.
     */
    private var animatorSet: AnimatorSet = AnimatorSet().setDuration(ANIEMATION_DURATION_MS)
    /**
     * True until showProgress runs; while true, updateProgress skips animation and assigns both
     * values directly.
     */
    private var hidden = true

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        PropertyCombiner.combineSubscribe(
                uiContext.screenType,
                uiContext.playerState
        ) {
            val screenType = it.first
            val playerState = it.second
            when {
                // Any non-ad screen removes the bar from layout (GONE), whatever the player state
                // is.
                screenType != ContentKind.AD -> visibility = View.GONE
                else -> {
                    when (playerState) {
                        Player.PlayerState.PAUSED,
                        Player.PlayerState.PLAYING -> if (uiContext.seekable.value.not()) showProgress()
                        Player.PlayerState.STOPPED,
                        Player.PlayerState.FINISHED -> {
                            resetProgress()
                            hideProgress()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    protected fun resetProgress() {
        progress = 0
        secondaryProgress = 0
        // max is zeroed too, so a reset bar has no range until the next updateProgress reads the
        // duration again.
        max = 0
    }

    protected fun showProgress() {
        // Cancels any pending runnable first, so repeated showProgress calls start one update loop
        // instead of stacking posts.
        hideProgress()
        updateProgress()
        visibility = View.VISIBLE
        hidden = false
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
        hideProgress()
    }

    protected fun hideProgress() {
        hidden = true
        visibility = View.INVISIBLE
        cancelAnimations()
        removeCallbacks(updateRunnable)
    }

    private fun cancelAnimations() {
        // Listeners are removed before cancel so no cancel or end callbacks run for the discarded
        // animators.
        animatorSet.childAnimations.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        clearAnimation()
    }

    init {
        setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progressDrawable))
        isIndeterminate = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdProgressBar)
        animateProgress = array.getBoolean(R.styleable.AdProgressBar_animateProgress, animateProgress)
        array.recycle()
    }

    protected fun updateProgress() {
        uiContext?.player?.let {
            // Only an ad that is both playing and prepared updates the bar; otherwise the loop
            // just keeps polling.
            if (it.isPlayingAd && it.isPrepared) {
                uiContext?.notifyUiEventListeners {
                    onTimeChanged(it.currentPosition, it.duration)
                }
                // Duration and positions are truncated with toInt; for example, duration 30000
                // with position 12000 gives max 30000 and a 40% fill.
                max = it.duration.toInt()
                if (hidden.not()) {
                    // Animation runs unless gestureEnabled is exactly false; a null uiContext also
                    // passes this check.
                    if (uiContext?.gestureEnabled != false && animateProgress) {
                        cancelAnimations()
                        // Both bars animate from their current values to the new ones over 400 ms;
                        // progress follows currentPosition and secondaryProgress follows
                        // bufferedPosition.
                        animatorSet = AnimatorSet().setDuration(ANIEMATION_DURATION_MS)
                        animatorSet.playTogether(
                                ObjectAnimator.ofInt(this@AdProgressBar, "progress", progress, it.currentPosition.toInt()),
                                ObjectAnimator.ofInt(
                                        this@AdProgressBar,
                                        "secondaryProgress",
                                        secondaryProgress,
                                        it.bufferedPosition.toInt()
                                )
                        )
                        animatorSet.start()
                    } else {
                        secondaryProgress = it.bufferedPosition.toInt()
                        progress = it.currentPosition.toInt()
                    }
                } else {
                    secondaryProgress = it.bufferedPosition.toInt()
                    progress = it.currentPosition.toInt()
                }
            }
        }
        // Reposts unconditionally, so the loop continues every 500 ms until hideProgress removes
        // the callback.
        postDelayed(updateRunnable, SEEK_UPDATE_DELAY_MS)
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // LOADED hides the bar without resetting it, while skip, completion and content-resume
            // requests also clear its values.
            AdEvent.AdEventType.LOADED -> visibility = View.GONE
            AdEvent.AdEventType.SKIPPED,
            AdEvent.AdEventType.COMPLETED,
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                visibility = View.GONE
                resetProgress()
            }
            else -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the update loop so no runnable stays queued against a detached view.
        hideProgress()
    }

    override fun setVisibility(visibility: Int) {
        // Every visibility change passes through GladFilter.isAllowed with the current player;
        // when it returns false, GONE is forced whatever was requested.
        if (GladFilter.isAllowed(uiContext?.player)) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(View.GONE)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            hideProgress()
        } else {
            if (uiContext?.screenType?.value == ContentKind.AD) {
                uiContext?.player?.let { player ->
                    if (player.isPlayingAd) {
                        when (uiContext?.playerState?.value) {
                            Player.PlayerState.FINISHED -> hideProgress()
                            else -> showProgress()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val SEEK_UPDATE_DELAY_MS = 500L
        private const val ANIEMATION_DURATION_MS = 400L
    }
}
