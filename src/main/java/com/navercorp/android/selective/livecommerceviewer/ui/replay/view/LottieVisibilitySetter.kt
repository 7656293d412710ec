/*
 * Sets a Lottie view's visibility from a raw View visibility constant such as View.GONE.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.airbnb.lottie.LottieAnimationView

internal class LottieVisibilitySetter(
    private val receiver: LottieAnimationView,
) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        receiver.visibility = visibility
    }
}
