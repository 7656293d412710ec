/*
 * Extends the library's double-tap view with a replay flag that gates the double-tap gesture.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.naver.zentemex.ui.component.DoubleTapView

/**
 * The player's double-tap seek view; it seeks only on a replay.
 */
class CalreDexCustomDoubleTapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DoubleTapView(context, attrs, defStyleAttr) {

    /**
     * Starts false, so double taps do nothing until setReplay(true) is called.
     */
    private var isReplay = false

    fun setReplay(isReplay: Boolean) {
        this.isReplay = isReplay
    }

    /**
     * Short-circuits: the library handler runs only on a replay; otherwise the tap is reported as
     * unhandled.
     */
    override fun onDoubleTap(event: MotionEvent): Boolean = isReplay && super.onDoubleTap(event)
}
