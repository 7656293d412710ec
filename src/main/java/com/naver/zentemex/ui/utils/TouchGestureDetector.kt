package com.naver.zentemex.ui.utils

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration

/**
 * Turns touches into drags (by whole pixels, once past the touch slop) and pinches.
 */
class TouchGestureDetector(context: Context, private val listener: GestureListener) {

    interface GestureListener : ScaleGestureDetector.OnScaleGestureListener {
        fun onDrag(event: MotionEvent, dx: Int, dy: Int)
        fun onDragEnd(event: MotionEvent)
    }

    private val scaleDetector = ScaleGestureDetector(context, listener)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    private var resetAnchor = false

    fun handleTouch(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (scaleDetector.isInProgress || event.pointerCount > 1) {
            dragging = false
            resetAnchor = true
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragging = false
                resetAnchor = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (resetAnchor) {
                    lastX = event.rawX
                    lastY = event.rawY
                    resetAnchor = false
                    return true
                }
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                if (!dragging && dx * dx + dy * dy < touchSlop * touchSlop) return false
                dragging = true
                lastX = event.rawX
                lastY = event.rawY
                listener.onDrag(event, dx.toInt(), dy.toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                listener.onDragEnd(event)
            }
        }
        return dragging
    }
}
