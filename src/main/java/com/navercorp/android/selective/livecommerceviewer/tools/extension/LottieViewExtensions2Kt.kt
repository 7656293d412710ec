package com.navercorp.android.selective.livecommerceviewer.tools.extension

import com.airbnb.lottie.LottieAnimationView

/** Marks the control as showing a low-latency live, which it leaves again when reset to the VOD animation. */
fun LottieAnimationView.applyLowLatency() {
    isActivated = true
}
