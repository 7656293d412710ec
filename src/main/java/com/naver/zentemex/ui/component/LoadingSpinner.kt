/*
 * An image view that spins its drawable a full turn about its center every 800 ms, repeating
 * without end, while it is attached to a window.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

class LoadingSpinner(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {
    /**
     * Built lazily on the first attach, then reused after each re-attach.
     */
    private val loadingAnimation: Animation by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 800L
            repeatCount = Animation.INFINITE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in edit mode, where the layout preview renders the view.
        if (!isInEditMode) {
            startAnimation(loadingAnimation)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            clearAnimation()
        }
    }
}
