/*
 * Builds a dithered 32 dp circle filled with a color parsed from a string; Color.parseColor throws
 * IllegalArgumentException for an unrecognized color string.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx

class OvalColorDrawable(colorString: String) : GradientDrawable() {
    init {
        val circleSizeDp = 32.dpToPx()
        setDither(true)
        shape = OVAL
        setSize(circleSizeDp, circleSizeDp)
        setColor(Color.parseColor(colorString))
    }
}
