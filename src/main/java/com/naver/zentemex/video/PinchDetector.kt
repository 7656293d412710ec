package com.naver.zentemex.video

import android.view.MotionEvent
import kotlin.math.hypot

/**
 * Turns touch events into pinch zoom (the ratio of the two-finger span to the span at the start
 * of the pinch) and one-finger pan (the move since the last event) for its [Listener].
 */
class PinchDetector {
    interface Listener {
        fun onPinch(zoom: Float)
        fun onPan(x: Float, y: Float)
    }

    private var listener: Listener? = null
    private var startSpan = 0f
    private var lastX = 0f
    private var lastY = 0f

    fun setListener(listener: Listener?): PinchDetector {
        this.listener = listener
        return this
    }

    fun handleTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) startSpan = span(event)
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                if (startSpan > 0f) listener?.onPinch(span(event) / startSpan)
            } else {
                listener?.onPan(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                startSpan = 0f
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    private fun span(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
