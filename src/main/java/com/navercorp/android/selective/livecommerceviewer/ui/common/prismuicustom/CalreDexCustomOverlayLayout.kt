/*
 * Adds a Listener to the PiP overlay layout that decides taps and flings. Without a listener, both
 * gestures go unhandled.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import kotlin.math.abs

/**
 * The viewer's player overlay: the PiP overlay's show / hide and auto-hide, plus the viewer's
 * rules: a tap first closes the chat input, no toggling while the agreement is pending, and a
 * swipe to the left on a live broadcast asks for the next item.
 */
class CalreDexCustomOverlayLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalreDexCustomPipOverlayLayout(context, attributes, defStyleAttr) {

    interface Listener {
        fun onPlayControlClick()
        fun isAgreementChecked(): Boolean
        fun dismissChatIfShowing(): Boolean
        fun getRequestInfo(): CalreDexViewerRequestInfo
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** An overlay without the page's rules (the seek bar's) follows the controls and leaves taps to them. */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        val listener = listener ?: return false
        // A tap that closes the chat is consumed and does not toggle the overlay.
        if (listener.dismissChatIfShowing()) return true
        // While the agreement is pending, the tap is reported as unhandled.
        if (!listener.isAgreementChecked()) return false
        return super.onSingleTapConfirmed(event)
    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val listener = listener ?: return false
        // Only a mostly horizontal leftward fling on a live broadcast counts: velocityX -2000 with
        // velocityY 500 passes, while -300 with 800 fails.
        if (!listener.getRequestInfo().isLive || velocityX >= 0 || abs(velocityX) <= abs(velocityY)) return false
        // The overlay hides first, then the listener is told.
        hide(false)
        listener.onPlayControlClick()
        return true
    }
}
