/*
 * Copies a Rect into FrameLayout params: left and top become margins, and the rect's size becomes
 * width and height.
 */
package com.naver.prismplayer.ui.component.viewgroup

import android.graphics.Rect
import android.widget.FrameLayout

/**
 * Changes the passed params in place.
 */
internal class RectLayoutParamsSetter(private val rect: Rect) : (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(it: FrameLayout.LayoutParams) {
        it.apply {
            leftMargin = rect.left
            topMargin = rect.top
            width = rect.width()
            height = rect.height()
        }
    }
}
