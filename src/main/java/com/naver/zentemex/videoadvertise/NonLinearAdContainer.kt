/*
 * A FrameLayout that tells a visibility listener when its alpha moves onto or off zero, and passes
 * mute and volume values to its other listeners. setAlpha compares the new alpha with zero and
 * notifies only when that state changes.
 */
package com.naver.zentemex.videoadvertise

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.math.BigDecimal

class NonLinearAdContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var changeUiVisibilityChangeListener: AdMuteListener? = null
    var changeScaleBiasListener: VolumeListener? = null
    var disappearanceChangeListener: AdVisibilityListener? = null
    var disappearance = BigDecimal(alpha.toString()) == ZERO

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the mute listener is dropped on detach; the volume and visibility listeners stay
        // set.
        changeUiVisibilityChangeListener = null
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)

        // A fully transparent container counts as disappeared
        val disappearance = BigDecimal(alpha.toString()) <= ZERO
        // Notifies only on a transition, so alpha going from 0.5 to 0.8 stays silent while 0.5 to
        // 0.0 reports true.
        if (this.disappearance != disappearance) {
            this.disappearance = disappearance
            disappearanceChangeListener?.onVisibilityChanged(disappearance)
        }
    }

    fun dispatchUiVisibility(visible: Boolean) {
        changeUiVisibilityChangeListener?.onMuteChanged(visible)
    }

    fun dispatchScaleBias(scaleBias: Float) {
        changeScaleBiasListener?.onVolumeChanged(scaleBias)
    }

    companion object {
        private const val TAG = "NonLinearAdContainer"
        private val ZERO = BigDecimal("0.0")
    }
}
