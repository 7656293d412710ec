/*
 * Shows the duration through the shared formatter; the position is not read.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet

/**
 * The length of the video.
 */
class CalreDexCustomTotalPlayTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalreDexCustomPlayTimeTextView(context, attrs, defStyleAttr) {

    override fun textOf(position: Long, duration: Long): String = timeFormatter.format(duration)
}
