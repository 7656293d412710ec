/*
 * Adds reset to the library's seek bar; it clears both the primary and the secondary progress.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.component.PlayerSeekBar

/**
 * The player's seek bar, which the viewer can put back to the start for a new video.
 */
class CalreDexCustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerSeekBar(context, attrs, defStyleAttr) {

    /**
     * The seek-bar presenter calls this when the player view model posts a reset on a new video's
     * first frame.
     */
    fun reset() {
        progress = 0
        secondaryProgress = 0
    }
}
