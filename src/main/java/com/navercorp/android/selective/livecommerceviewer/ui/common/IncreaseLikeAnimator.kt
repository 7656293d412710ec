/*
 * Each call restarts one fade-up animation on the same text view. reset stops it and leaves the
 * view transparent and invisible, still holding its space.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View
import android.widget.TextView

/**
 * Shows the running like count as "+N" on [textView], rising and fading out each time it grows.
 */
class IncreaseLikeAnimator(private val textView: TextView) {

    companion object {
        private const val DURATION_MS = 800L
        /**
         * A negative translationY moves the text up, here by 60 px over the 800 ms.
         */
        private const val RISE_PX = -60f
    }

    fun animateIncrease(count: Int) {
        // Cancelling first stops the earlier run. Its end action only runs when an animation ends
        // normally, so it cannot hide the new count.
        textView.animate().cancel()
        textView.text = "+$count"
        textView.translationY = 0f
        textView.alpha = 1f
        textView.visibility = View.VISIBLE
        textView.animate()
            .translationY(RISE_PX)
            .alpha(0f)
            .setDuration(DURATION_MS)
            .withEndAction { textView.visibility = View.INVISIBLE }
            .start()
    }

    fun reset() {
        textView.animate().cancel()
        textView.translationY = 0f
        textView.alpha = 0f
        textView.visibility = View.INVISIBLE
    }
}
