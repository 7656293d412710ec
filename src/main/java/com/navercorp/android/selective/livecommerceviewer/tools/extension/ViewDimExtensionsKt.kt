package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils

/** Dims the view with a black background of the given opacity (0 no dimming, 1 black). */
fun View.applyDimming(dimAmount: Float) {
    setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (dimAmount * 255).toInt()))
}
