/*
 * Subclasses the PiP play button to call a callback after each click.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet

/**
 * 재생 / 일시정지 버튼: the PiP button, telling its callback after each click has changed the
 * playback.
 */
internal class CalreDexCustomPlayControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalreDexCustomPipPlayControlButton(context, attrs, defStyleAttr) {

    interface PlayControlCallback {
        fun onPlayControl()
    }

    /**
     * Null until set; clicks then reach only the parent.
     */
    private var playControlCallback: PlayControlCallback? = null

    fun setPlayControlCallback(callback: PlayControlCallback) {
        playControlCallback = callback
    }

    override fun performClick(): Boolean {
        // The parent's click runs first, so the callback sees the playback already changed.
        val handled = super.performClick()
        playControlCallback?.onPlayControl()
        // Returns the parent's result; the callback does not change it.
        return handled
    }
}
