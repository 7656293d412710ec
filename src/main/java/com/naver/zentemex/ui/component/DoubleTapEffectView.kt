package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import kotlin.math.abs

/**
 * One side of the double-tap seek feedback: a background image and the seek offset in seconds.
 */
class DoubleTapEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val backgroundView = ImageView(context)
    private val secondsView = TextView(context)

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(secondsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setSeekOffsetSecond(seconds: Int) {
        secondsView.text = abs(seconds).toString()
    }

    fun setBackgroundDrawable(@DrawableRes resId: Int) = backgroundView.setImageResource(resId)

    fun reset() {
        backgroundView.clearAnimation()
        secondsView.clearAnimation()
    }
}
