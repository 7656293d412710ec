/*
 * Relays touch input to registered gesture listeners: each raw event goes first to every
 * listener's onTouch, then to a scale detector and a gesture detector, whose callbacks two private
 * adapters pass on to every listener. Both detectors are built lazily on the first event. The
 * adapters read the same listeners set, so a listener added later hears the next callback. The
 * scale adapter keeps a running scale across one pinch and clears it when the pinch ends.
 */
package com.naver.zentemex.ui.listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.view.GestureDetectorCompat
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Feeds touch events to a scale detector and a gesture detector and forwards
 * the recognized gestures to the registered listeners.
 */
class GestureDispatcher(private val context: Context) {

    /**
     * Iterating this copy-on-write set walks a snapshot. A callback that adds or removes listeners
     * does not disturb the loop in progress, and the change applies from the next dispatch.
     */
    private var listeners = CopyOnWriteArraySet<GestureListener>()

    /**
     * Built on first use with a single ScaleListener, so its running scale outlives each gesture
     * and is reset only by its own onScaleEnd.
     */
    private val scaleGestureDetector by lazy {
        ScaleGestureDetector(context, ScaleListener())
    }

    private val gestureDetector by lazy {
        GestureDetectorCompat(context, DetectorGestureListener())
    }

    /**
     * Every callback has an empty default body returning false, so an implementer overrides only
     * what it needs. The dispatcher ignores these return values, so returning true does not
     * consume an event.
     */
    interface GestureListener : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        fun onTouch(event : MotionEvent) { }
        /**
         * scale is the product of all factors since the pinch began; factors 1.25 then 0.8 give
         * 1.25 and then 1.0.
         */
        fun onScale(detector : ScaleGestureDetector, scale: Float) { }
        fun onScaleEnd(detector : ScaleGestureDetector, scale: Float) { }

        override fun onDown(event : MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(event : MotionEvent) { }

        override fun onSingleTapUp(event : MotionEvent): Boolean {
            return false
        }

        override fun onScroll(event1 : MotionEvent?, event2 : MotionEvent, distanceX : Float, distanceY : Float): Boolean {
            return false
        }

        override fun onLongPress(event : MotionEvent) { }

        override fun onFling(event1 : MotionEvent?, event2 : MotionEvent, velocityX : Float, velocityY : Float): Boolean {
            return false
        }

        override fun onSingleTapConfirmed(event : MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTap(event : MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTapEvent(event : MotionEvent): Boolean {
            return false
        }
    }

    /**
     * Adds a listener unless it is already registered.
     */
    fun addListener(listener: GestureListener) {
        // A listener already present keeps its single slot, so it is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Remove a listener.
     */
    fun removeListener(listener: GestureListener): Boolean {
        // Returns true only when the listener was registered; an unknown listener leaves the set
        // unchanged.
        return listeners.remove(listener)
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        for (listener in listeners) {
            listener.onTouch(event)
        }
        // Both results are taken before combining them, so the gesture detector sees every event.
        // An inline || would skip it whenever scaling returned true.
        val scaleHandled = scaleGestureDetector.onTouchEvent(event)
        val gestureHandled = gestureDetector.onTouchEvent(event)
        return scaleHandled || gestureHandled
    }

    /**
     * Each callback drops a null event, forwards the event to every listener in set order, and
     * returns the superclass result to the gesture detector rather than any listener's answer.
     */
    private inner class DetectorGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(event: MotionEvent?): Boolean {
            if (event == null) {
                return false
            }
            for (listener in listeners) {
                listener.onDoubleTap(event)
            }
            return super.onDoubleTap(event)
        }

        override fun onDown(event: MotionEvent?): Boolean {
            if (event == null) {
                return false
            }
            for (listener in listeners) {
                listener.onDown(event)
            }
            return super.onDown(event)
        }

        override fun onFling(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // Flings and scrolls are forwarded only when both the start event and the current
            // event are present; otherwise no listener is told and false is returned.
            if (event1 != null && event2 != null) {
                for (listener in listeners) {
                    listener.onFling(event1, event2, velocityX, velocityY)
                }
                return super.onFling(event1, event2, velocityX, velocityY)
            }
            return false
        }

        override fun onScroll(event1: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (event1 != null && event2 != null) {
                for (listener in listeners) {
                    listener.onScroll(event1, event2, distanceX, distanceY)
                }
                return super.onScroll(event1, event2, distanceX, distanceY)
            }
            return false
        }

        override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
            if (event == null) {
                return false
            }
            for (listener in listeners) {
                listener.onSingleTapConfirmed(event)
            }
            return super.onSingleTapConfirmed(event)
        }

        override fun onShowPress(event: MotionEvent?) {
            if (event == null) {
                return
            }
            for (listener in listeners) {
                listener.onShowPress(event)
            }
        }

        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            if (event == null) {
                return false
            }
            for (listener in listeners) {
                listener.onSingleTapUp(event)
            }
            return super.onSingleTapUp(event)
        }

        override fun onLongPress(event: MotionEvent?) {
            if (event == null) {
                return
            }
            for (listener in listeners) {
                listener.onLongPress(event)
            }
        }

        override fun onDoubleTapEvent(event: MotionEvent?): Boolean {
            if (event == null) {
                return false
            }
            for (listener in listeners) {
                listener.onDoubleTapEvent(event)
            }
            return super.onDoubleTapEvent(event)
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Scale accumulated since the current scale gesture began
        private var scale = 1.0f

        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            if (detector == null) {
                return false
            }
            // Multiplying keeps a running total because each scaleFactor is relative to the
            // previous event. Returning true below lets the detector treat this factor as
            // consumed.
            scale *= detector.scaleFactor
            for (listener in listeners) {
                listener.onScale(detector, scale)
            }
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            if (detector == null) {
                return
            }
            for (listener in listeners) {
                listener.onScaleEnd(detector, scale)
            }
            // Reset after listeners get the final total, so the next pinch starts from 1.0.
            scale = 1.0f
        }
    }
}
