/*
 * Turns two-finger touch input into a zoom factor clamped between 1 and 8 and reports it to one
 * ScaleListener. onTouchEvent runs a small state machine: a second finger switches to zooming and
 * has ScaleTracker record the finger distance and the scale at that moment, and each later move
 * compares the new distance with that baseline. Every scale change goes through dispatchScale,
 * which notifies the listener and stores currentScale. currentScale also divides the pan steps
 * made by the fling animator, so pans shrink as zoom grows.
 */
package com.naver.zentemex.video

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import projection.ProjectionSettings
import kotlin.math.pow
import kotlin.math.sqrt

class PinchZoomController(
    private val settings: ProjectionSettings? = null
) {

    private var scaleListener: ScaleListener? = null
    /**
     * Whether the Pinch-and-Zoom is enabled or disabled. default is true.
     */
    var isEnabled: Boolean = true

    private var animator: ValueAnimator? = null
    /**
     * The animated velocity falls from its start value to zero over duration with decelerate
     * easing, and scale multiplies each pan step.
     */
    private val animationConfig: AnimationConfig = AnimationConfig()

    /** Gesture config */
    private val minScale = 1f
    private val maxScale = 8f
    private val initialScale = 1f
    // factor applied to pan distances relative to the current scale
    private val baseScale = 1f

    private val scaleTracker = ScaleTracker()

    /**
     * Returns false only for a null event, so the caller treats every real event as consumed, even
     * while isEnabled is false.
     */
    fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                cancelFling()
            }
            // Each extra finger resets the baseline from pointers 0 and 1, so the scale continues
            // from its current value.
            MotionEvent.ACTION_POINTER_DOWN -> {
                pointerMode = STATE_ZOOMING
                scaleTracker.beginGesture(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1))
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (pointerMode == STATE_ZOOMING && ev.pointerCount > 2) {
                    // When finger 0 or 1 of three or more lifts, the baseline moves to the
                    // remaining one plus pointer 2, since after the lift pointer 2 takes an index
                    // that ACTION_MOVE reads; lifting any other finger keeps the baseline.
                    if (ev.action shr MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                        scaleTracker.beginGesture(ev.getX(1), ev.getY(1), ev.getX(2), ev.getY(2))
                    } else if (ev.action shr MotionEvent.ACTION_POINTER_INDEX_SHIFT == 1) {
                        scaleTracker.beginGesture(ev.getX(0), ev.getY(0), ev.getX(2), ev.getY(2))
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (pointerMode == STATE_ZOOMING && ev.pointerCount > 1) {
                    applyScale(pointDistance(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1)))
                }
            }
            // Zooming stops until another second finger lands.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> pointerMode = STATE_IDLE
        }
        return true
    }

    /**
     * Return Scaling Factor (Current)
     */
    private var currentScale: Float = initialScale

    ///////////////////////////////////
    // Gesture Control
    ///////////////////////////////////

    /**
     * Reset the Pinch Scaling
     */
    fun resetScale() {
        dispatchScale(scaleTracker.resetScale())
    }

    /**
     * Sets Current Scale
     */
    fun setScale(scale: Float) {
        // The value is not clamped here and becomes the base of the next pinch.
        dispatchScale(scaleTracker.setScale(scale))
    }

    fun setScaleListener(listener: ScaleListener?) {
        this.scaleListener = listener
    }

    /**
     * Each update turns the decaying velocity into a distance for the time since the previous
     * update and sends it as a pan.
     */
    private fun startFling(velocityX: Float, velocityY: Float) {
        // cancel existing animator
        cancelFling()
        animator = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("vx", velocityX, 0f),
            PropertyValuesHolder.ofFloat("vy", velocityY, 0f)).setDuration(animationConfig.duration)
        animator?.interpolator = animationConfig.interpolator
        animator?.addUpdateListener(object : AnimatorUpdateListener {
            private var lastPlayTime = 0L
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val playTime = animation.currentPlayTime
                val diff = playTime - lastPlayTime

                // diff is the time elapsed since the previous update
                val scrollX = (animation.getAnimatedValue("vx") as Float) * diff / -1000 * animationConfig.scale
                val scrollY = (animation.getAnimatedValue("vy") as Float) * diff / -1000 * animationConfig.scale
                lastPlayTime = playTime
                scaleListener?.onPan(scaleRelative(scrollX), scaleRelative(scrollY))
            }
        })
        animator?.start()
    }

    /**
     * At scale 2 a -24 step becomes -12; baseScale here is the controller's constant 1, not
     * ScaleTracker's field.
     */
    private fun scaleRelative(value: Float): Float = value / currentScale * baseScale

    private fun applyScale(scale: Float) {
        if (isEnabled) {
            dispatchScale(scaleTracker.computeScale(scale))
        }
    }

    private fun dispatchScale(scale: Float) {
        // The listener sees the new value before currentScale is updated.
        scaleListener?.takeIf { it != null }?.onScale(scale)
        currentScale = scale
    }

    /**
     * Cancels fling animation
     */
    private fun cancelFling() {
        animator?.cancel()
    }

    private var pointerMode: Int = STATE_IDLE
    private val sensitivity = 1f // pinch sensitivity

    /**
     * Inner Class definition block
     */
    private inner class ScaleTracker {
        private var startX: Float = 0f
        private var startY: Float = 0f
        private var endX: Float = 0f
        private var endY: Float = 0f
        /**
         * startDistance and baseScale hold the finger distance and the scale when the gesture
         * began; scale holds the latest result.
         */
        private var startDistance: Float = 0f
        private var baseScale: Float = 0f
        private var scale: Float = initialScale

        fun beginGesture(startX: Float, startY: Float, endX: Float, endY: Float) {
            this.startX = startX
            this.startY = startY
            this.endX = endX
            this.endY = endY
            this.startDistance = pointDistance(startX, startY, endX, endY)
            this.baseScale = scale
        }

        fun computeScale(distance: Float): Float {
            // A zero baseline, as with two fingers on one point, is replaced by the first measured
            // distance, so that move gives no change.
            if (startDistance == 0f) {
                startDistance = distance
            }
            // Baseline 200 px at scale 1 and a distance of 300 give 0.5 * 3 = 1.5, so scale 2.5; a
            // distance of 100 gives -0.5, clamped up to 1.
            val relativeChange = distance / startDistance - 1
            val change = relativeChange * (sensitivity * 3)
            scale = baseScale + change
            scale = scale.coerceAtLeast(minScale)
            scale = scale.coerceAtMost(maxScale)
            return scale
        }

        fun setScale(value: Float): Float {
            baseScale = value
            scale = value
            return scale
        }

        fun resetScale(): Float {
            return setScale(initialScale)
        }
    }

    class AnimationConfig {
        var scale = 1.5F
        var duration = 500L
        var interpolator = DecelerateInterpolator(0.9F)
    }

    interface ScaleListener {
        fun onScale(value: Float)
        /**
         * The empty default lets listeners implement only onScale.
         */
        fun onPan(panX: Float, panY: Float) {
            // Optional
        }
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_ZOOMING = 1

        private fun pointDistance(startX: Float, startY: Float, endX: Float, endY: Float): Float {
            return sqrt(
                (startX - endX).toDouble().pow(2.0) +
                (startY - endY).toDouble().pow(2.0)).toFloat()
        }
    }

}
