/*
 * On API 28 and above, pads this layout by the display cutout's safe insets when the incoming
 * insets also carry system window insets, resets padding to zero otherwise, and returns the insets
 * with the cutout consumed.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class CutoutPaddingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOnApplyWindowInsetsListener { view, insets ->
                insets.displayCutout?.let {
                    if (insets.hasSystemWindowInsets()) {
                        setPadding(it.safeInsetLeft, it.safeInsetTop, it.safeInsetRight, it.safeInsetBottom)
                    } else {
                        setPadding(0, 0, 0, 0)
                    }
                }
                insets.consumeDisplayCutout()
            }
        }
    }
}
