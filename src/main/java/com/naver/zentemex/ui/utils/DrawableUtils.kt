package com.naver.zentemex.ui.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

object DrawableUtils {

    /** A filled rectangle; [strokeWidth] > 0 draws only its outline in [color]. */
    fun solid(strokeWidth: Int, color: Int): Drawable = rounded(strokeWidth, color, 0f)

    fun rounded(strokeWidth: Int, color: Int, radius: Float): Drawable = GradientDrawable().apply {
        cornerRadius = radius
        if (strokeWidth > 0) setStroke(strokeWidth, color) else setColor(color)
    }

    fun layered(background: Drawable, stroke: Drawable): Drawable = LayerDrawable(arrayOf(background, stroke))
}
