/*
 * A ConstraintLayout that tells one registered listener about every touch event it receives and
 * then lets the normal touch handling run. The listener is set from outside and cleared when the
 * view leaves the window, so it must be set again after the view is attached again.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CalreDexViewerSoundOnButtonCloseDetectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var closeDetectListener: CloseDetectListener? = null

    interface CloseDetectListener {
        fun onCloseDetected()
    }

    fun setCloseDetectListener(listener: CloseDetectListener) {
        this.closeDetectListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the listener here means the detached view no longer keeps it reachable, and
        // touches before the next set call notify nobody.
        closeDetectListener = null
    }

    // Any touch on this layout is reported to the listener before normal handling.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        closeDetectListener?.onCloseDetected()
        return super.onTouchEvent(event)
    }
}
