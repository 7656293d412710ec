package com.naver.zentemex.ui.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Reports touch-down, drags (the move in pixels since the last event, positive to the right and
 * down), touch-up and confirmed single taps to its [Listener].
 */
class MultiViewGestureDetector(context: Context, private val listener: Listener) {

    abstract class Listener {
        abstract fun onDown(event: MotionEvent)
        abstract fun onScroll(event: MotionEvent, distanceX: Int, distanceY: Int)
        abstract fun onUp(event: MotionEvent)
        abstract fun onSingleTapConfirmed(event: MotionEvent)
    }

    private var lastX = 0f
    private var lastY = 0f

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onSingleTapConfirmed(e)
            return true
        }
    })

    fun onTouchEvent(event: MotionEvent): Boolean {
        tapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                listener.onDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.x - lastX).toInt()
                val dy = (event.y - lastY).toInt()
                if (dx != 0 || dy != 0) {
                    lastX += dx
                    lastY += dy
                    listener.onScroll(event, dx, dy)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener.onUp(event)
        }
        return true
    }
}
