package com.naver.zentemex.ui.pip

import android.content.Context
import com.naver.zentemex.ui.ZenteMexView

class PipController constructor(
    context: Context,
    playerView: ZenteMexView
) {

    /**
     * After moving to the rect for the current position, it transitions again if the aspect ratio
     * changed during the animation.
     */
    private inner class TransitionRunnable constructor(private val ratio: Float,
                               private val onEnd: (() -> Unit)?) : Runnable {
        override fun run() {
            isMoving = true
            val expectTargetRect = transitionRect(currentPosition())
            animateTo(expectTargetRect, currentRect(), temporary = true) {
                isTransitioning = false
                isMoving = false
                if (ratio != currentAspectRatio()) {
                    transitionTo(currentAspectRatio(), ratio)
                }
            }
            // Called right after the animation starts, not when it finishes.
            onEnd?.invoke()
        }
    }
}
