/*
 * CoordinatorLayout that shows every touch event to an optional GestureDetectHelper before normal
 * dispatch, so gestures are observed while children still receive the events.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class CalreDexViewerGestureDetectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr) {
    private var gestureDetectHelper: GestureDetectHelper? = null

    fun setGestureListener(listener: GestureDetectHelper.GestureDetectHelperListener) {
        // Each call replaces the previous helper. Until the first call, touches pass through
        // unobserved.
        gestureDetectHelper = GestureDetectHelper(context, listener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper's result is ignored, so it cannot consume or block the event.
        gestureDetectHelper?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
