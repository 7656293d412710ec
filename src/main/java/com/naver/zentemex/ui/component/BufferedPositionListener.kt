/*
 * Copies each animator frame into the seek bar's buffered position, so an animator can move the
 * buffered mark smoothly.
 */
package com.naver.zentemex.ui.component

import android.animation.ValueAnimator
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.PrismUiContext

internal class BufferedPositionListener(
        private val startMs: Long,
        private val player: Player,
        private val bar: DrawingSeekProgressBar,
        private val uiContext: PrismUiContext) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        bar.bufferedPosition = (animation.animatedValue as Int).toLong()
    }
}
