/*
 * An ad progress bar whose visibility is driven by the playback rate and the player state
 * together. The combined subscription hides it outside AD content. It also hides it at rate 1 or
 * above when the content is seekable, and shows it otherwise. The bar's progress starts only while
 * the player is PLAYING. STOPPED or FINISHED resets and hides the progress. The parent's
 * visibility handling runs only while the rate equals 1.
 */
package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.component.advertise.AdProgressBar
import java.math.BigDecimal

class PipAdProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AdProgressBar(context, attrs, defStyleAttr) {

    private val playbackRate: BigDecimal?
        get() = uiContext?.playbackRate?.get()?.toBigDecimal()

    override fun onVisibilityChanged(visible: Boolean) {
        val defaultPlaybackRate = 1f.toBigDecimal()

        // A null rate, or any rate other than 1, skips the parent's handling entirely.
        if (playbackRate == defaultPlaybackRate) {
            super.onVisibilityChanged(visible)
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // A paused player gets no showProgress call below, so the bar is filled once here from the
        // duration, buffered position and current position, each truncated to Int.
        if (uiContext.playerState.currentValue == Player.PlayerState.PAUSED) {
            uiContext.player?.apply {
                max = duration.toInt()
                secondaryProgress = bufferedPosition.toInt()
                progress = currentPosition.toInt()
            }
        }

        uiContext.playbackRate.combineSubscribe(uiContext.playerState) { (speed, state) ->
            if (uiContext.screenType.get() != ContentKind.AD) {
                visibility = View.GONE
                return@combineSubscribe
            }
            // The comparison uses BigDecimal ordering, so rate 1.5 on seekable content is hidden,
            // while rate 0.5 is shown whether or not the content is seekable.
            visibility = if (speed.toBigDecimal() >= 1f.toBigDecimal()) {
                if (uiContext.seekable.get()) {
                    View.GONE
                } else {
                    showProgress(state)
                    View.VISIBLE
                }
            } else {
                showProgress(state)
                View.VISIBLE
            }

            // This runs after visibility is set, so a STOPPED or FINISHED state resets the
            // progress even when the bar was just made visible.
            when (state) {
                Player.PlayerState.STOPPED, Player.PlayerState.FINISHED -> {
                    resetProgress()
                    hideProgress()
                }
                else -> Unit
            }
        }
    }

    private fun showProgress(state: Player.PlayerState) {
        if (state == Player.PlayerState.PLAYING) showProgress()
    }
}
