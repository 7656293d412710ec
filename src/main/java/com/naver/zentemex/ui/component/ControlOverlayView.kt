/*
 * A clickable overlay, inflated from prism_control_container_layout, that pauses playback while
 * shown. A timeout or a tap hides it and resumes playback. Switching to CONTENT arms pendingShow,
 * and the next first frame rendered outside an ad shows the overlay, but only when adSkipped holds
 * true. Player IDLE or LOADING, enabled replay, or removeListener hide it without resuming. The
 * context's chromeVisible flag mirrors the overlay's visibility.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R

class ControlOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
        ListenerRegistry,
        PlayerEventListener {

    private var uiContext: PrismUiContext? = null
    /**
     * Auto-hide goes through the resuming path, so the player plays again when the timer fires.
     */
    private val hideRunnable: Runnable = Runnable { hideControls(true) }
    /**
     * Holds elapsedRealtime at show, or 0 when hidden or shown without focus; the focus handlers
     * turn it into elapsed time and back.
     */
    private var lastShownTime = 0L
    private var pendingShow = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.prism_control_container_layout, this)
        setClickable(true)
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.observe(onChanged = { state ->
            when (state) {
                Player.PlayerState.IDLE, Player.PlayerState.LOADING -> hideControls(false)
                else -> {
                }
            }
        })
        uiContext.replayEnabled.observe { replay ->
            if (replay) {
                hideControls(animate = false)
            }
        }
        uiContext.screenType.observe { type ->
            if (type == ContentKind.CONTENT) {
                pendingShow = true
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        hideControls(animate = false)
        this.uiContext = null
    }

    /**
     * When animate is true the player is also resumed. When it is false, the overlay hides without
     * touching playback.
     */
    private fun hideControls(animate: Boolean) {
        setVisibility(GONE)
        lastShownTime = 0L
        uiContext?.chromeVisible?.set(false)
        if (animate) {
            uiContext?.player?.play()
        }
    }

    private fun showControls() {
        // A missing or false adSkipped value drops the request. The caller has already cleared
        // pendingShow, so the request is not retried.
        val adSkipped = uiContext?.adSkipped?.valueOrNull ?: return
        if (!adSkipped) {
            return
        }
        uiContext?.player?.pause()
        setVisibility(VISIBLE)
        // The auto-hide timer only starts while the window has focus. Otherwise
        // onWindowFocusChanged starts it later with the full delay.
        lastShownTime = if (hasWindowFocus()) {
            postDelayed(hideRunnable, AUTO_HIDE_DELAY_MS)
            SystemClock.elapsedRealtime()
        } else {
            0L
        }
        uiContext?.chromeVisible?.set(true)
    }

    override fun onRenderedFirstFrame() {
        val player = uiContext?.player
        // Frames rendered during an ad leave pendingShow armed, so the first content frame after
        // the ad shows the overlay.
        if (player != null && player.isPlayingAd) {
            return
        }
        if (pendingShow) {
            pendingShow = false
            showControls()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            if (getVisibility() == VISIBLE) {
                uiContext?.player?.pause()
                // Example: shown at 10000 ms and focus lost at 11000 ms stores 1000. Regaining
                // focus schedules the remaining 2000 ms and stores now − 1000.
                postDelayed(hideRunnable, AUTO_HIDE_DELAY_MS - lastShownTime)
                lastShownTime = SystemClock.elapsedRealtime() - lastShownTime
            }
        } else {
            // Losing focus stops the countdown, and the elapsed visible time is kept for resuming
            // it.
            removeCallbacks(hideRunnable)
            lastShownTime = SystemClock.elapsedRealtime() - lastShownTime
        }
    }

    override fun performClick(): Boolean {
        // The pending auto-hide is cancelled first so it cannot fire again after the tap has
        // already hidden the overlay and resumed playback.
        removeCallbacks(hideRunnable)
        hideControls(true)
        return super.performClick()
    }

    companion object {
        private const val AUTO_HIDE_DELAY_MS = 3000L
    }
}
