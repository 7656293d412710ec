/*
 * Wraps a platform GestureDetector. The owner feeds it every touch through onTouchEvent, and the
 * detector reports a confirmed tap or a qualifying left fling to the listener.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns the touches it is fed into a confirmed single tap or a left swipe (a mostly horizontal
 * fling to the left) for the player and standby layers.
 */
class GestureDetectHelper(context: Context, private val listener: GestureDetectHelperListener) {

    interface GestureDetectHelperListener {
        fun onSingleTapConfirmed()
        fun onSwipeLeft(eventStart: MotionEvent, eventFinish: MotionEvent)
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes onTouchEvent return true for it, so a caller that returns
        // this result keeps receiving the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onSingleTapConfirmed()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            // A fling counts only if it went at least 100 px left, moved further across than up or
            // down, and ran at 200 px/s or faster. For example, x 500→350 with y 300→340 passes,
            // while x 500→420 fails.
            if (dx > -SWIPE_MIN_DISTANCE || abs(dx) <= abs(e2.y - start.y) || abs(velocityX) < SWIPE_MIN_VELOCITY) return false
            listener.onSwipeLeft(start, e2)
            return true
        }
    })

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private companion object {
        const val SWIPE_MIN_DISTANCE = 100f
        const val SWIPE_MIN_VELOCITY = 200f
    }
}
