/*
 * On API 28 and later, pads the children away from the display cutout's safe insets while the
 * window reports system insets, and resets the padding to zero otherwise. Below API 28 no listener
 * is installed.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

open class CutoutFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOnApplyWindowInsetsListener { _, insets ->
                insets.displayCutout?.let { displayCutout ->
                    if (insets.hasSystemWindowInsets()) {
                        setPadding(
                            displayCutout.safeInsetLeft,
                            displayCutout.safeInsetTop,
                            displayCutout.safeInsetRight,
                            displayCutout.safeInsetBottom
                        )
                    } else {
                        setPadding(0, 0, 0, 0)
                    }
                }
                // Children receive the returned insets, so they no longer see the cutout. This
                // also runs when the insets carry no cutout and the padding is left unchanged.
                return@setOnApplyWindowInsetsListener insets.consumeDisplayCutout()
            }
        }
    }
}
