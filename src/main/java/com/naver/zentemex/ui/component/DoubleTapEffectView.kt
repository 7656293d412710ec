/*
 * Shows a fading seek indicator. Start makes it fully visible and schedules a fade 700 ms later,
 * and a fresh start cancels and reschedules that fade. When the fade ends, the view is hidden and
 * the complete listener fires.
 */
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
open class DoubleTapEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val backgroundView = ImageView(context)
    private val secondsView = TextView(context)
    private var completeListener: (() -> Unit)? = null
    /**
     * The end action runs only when the fade finishes normally, so a fade cancelled by start or
     * reset never calls the listener.
     */
    private val endRunnable = Runnable {
        animate().alpha(0f).withEndAction {
            visibility = INVISIBLE
            completeListener?.invoke()
        }
    }

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(secondsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = INVISIBLE
    }

    fun setOnDoubleTapEffectCompleteListener(listener: () -> Unit) {
        completeListener = listener
    }

    /** Shows the effect; another tap while it shows restarts its time, and it fades out after. */
    fun start() {
        removeCallbacks(endRunnable)
        animate().cancel()
        // Alpha is restored because a cancelled fade may have left it partway down.
        alpha = 1f
        visibility = VISIBLE
        postDelayed(endRunnable, EFFECT_DURATION_MS)
    }

    fun setSeekOffsetSecond(seconds: Int) {
        // Only the magnitude is shown, so -10 and 10 both display 10.
        secondsView.text = abs(seconds).toString()
    }

    fun setBackgroundDrawable(@DrawableRes resId: Int) = backgroundView.setImageResource(resId)

    /**
     * Hides at once, without fading and without calling the complete listener.
     */
    fun reset() {
        removeCallbacks(endRunnable)
        animate().cancel()
        visibility = INVISIBLE
    }

    companion object {
        private const val EFFECT_DURATION_MS = 700L
    }
}
