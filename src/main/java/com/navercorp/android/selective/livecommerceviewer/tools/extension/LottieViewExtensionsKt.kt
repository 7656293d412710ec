package com.navercorp.android.selective.livecommerceviewer.tools.extension

import com.airbnb.lottie.LottieAnimationView
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveBadgeState

fun LottieAnimationView.bindBadge(badge: LiveBadgeState) {
    // A Lottie file takes priority, and the static icon is used only when there is no file name.
    if (badge.lottieFileName != null) {
        setAnimation(badge.lottieFileName)
        playAnimation()
    } else {
        setImageResource(badge.iconResId)
    }
    setContentDescription(context.getString(badge.descriptionResId))
}

fun LottieAnimationView.playAndVibrate() {
    playAnimation()
    // Haptic feedback is fired right after the animation starts.
    context.vibrate(30, 15)
}

/** Marks the control as showing a low-latency live, which it leaves again when reset to the VOD animation. */
fun LottieAnimationView.applyLowLatency() {
    isActivated = true
}
