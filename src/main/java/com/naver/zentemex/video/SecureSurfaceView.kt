/*
 * Resizes a SurfaceView between an expanded width and its parent's width while keeping the video
 * aspect ratio. expand works out the expanded size if needed, turns on fixMode and animates the
 * width up from the measured width; fillParent animates back to the parent width and then restores
 * MATCH_PARENT layout. While fixMode is on, onMeasure takes the sizes straight from the measure
 * specs instead of SurfaceView's own measuring.
 */
package com.naver.zentemex.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

open class SecureSurfaceView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {
    var fixMode: Boolean = false
    var expandedWidth: Int = 0
    var expandedHeight: Int = 0
    var videoWidth: Int = 0

    var videoHeight: Int = 0

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Drops all listeners from the finished animator before running onEnd, so it sends no further
     * updates.
     */
    private class AnimationEndCallback(val onEnd: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            (animation as? ValueAnimator)?.removeAllUpdateListeners()
            animation?.removeAllListeners()
            onEnd()
        }
    }

    /**
     * Nothing happens, not even onEnd, until an expanded width has been computed; a zero duration
     * applies the end width at once and calls onEnd synchronously.
     */
    private fun animateSize(
        startSize: Int, endSize: Int, duration: Long,
        onEnd: () -> Unit
    ) {
        if (expandedWidth <= 0) {
            return
        }
        if (duration > 0) {
            ValueAnimator.ofInt(startSize, endSize).setDuration(duration).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animator ->
                    layoutParams = layoutParams.apply {
                        width = animator.getAnimatedValue() as Int
                        // Height follows the video ratio with integer division: width 1080 for a
                        // 1920 by 1080 video gives 607.
                        height = width * videoHeight / videoWidth
                    }
                }
                addListener(AnimationEndCallback(onEnd))
                start()
            }
        } else {
            layoutParams = layoutParams.apply {
                width = endSize
                height = width * videoHeight / videoWidth
            }
            onEnd()
        }
    }

    private fun updateExpandedSize() {
        if (videoHeight == 0 || videoWidth == 0 || parent == null) {
            return
        }
        // Prefers the parent's measured width; before the parent is measured it falls back to the
        // display width.
        expandedWidth = (parent as ViewGroup).measuredWidth
        if (expandedWidth <= 0) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getSize(size)
            expandedWidth = size.x
        }
        expandedHeight = expandedWidth * videoHeight / videoWidth
    }

    fun expand(animate: Boolean, autoSizeUpdate: Boolean) {
        // Keeps a cached size unless it is missing or the caller asks for a refresh.
        if (expandedWidth == 0 || expandedHeight == 0 || autoSizeUpdate) {
            updateExpandedSize()
        }
        fixMode = true
        animateSize(measuredWidth, expandedWidth, if (animate) 150 else 0, NoOpAction)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixMode) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun fillParent(animate: Boolean) {
        // The collapse starts from expandedWidth rather than the current width; at the end,
        // clearing fixMode and setting MATCH_PARENT with requestLayout hand sizing back to the
        // parent.
        animateSize(expandedWidth, (parent as View).measuredWidth, if (animate) 100 else 0) {
            fixMode = false
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            requestLayout()
        }
    }
}
