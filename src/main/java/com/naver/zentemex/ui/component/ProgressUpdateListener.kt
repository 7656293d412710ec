/*
 * Each animator frame moves the seek bar to the animated value and tells UI event listeners the
 * time.
 */
package com.naver.zentemex.ui.component

import android.animation.ValueAnimator
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.PrismUiContext

internal class ProgressUpdateListener(
        private val startMs: Long,
        private val player: Player,
        private val bar: DrawingSeekProgressBar,
        private val uiContext: PrismUiContext) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        bar.position = (animation.animatedValue as Int).toLong()
        uiContext.notifyUiEventListeners {
            // Listeners get the player's real position, not the animated value drawn on the bar.
            onTimeChanged(player.currentPosition, player.duration)
        }
    }
}
