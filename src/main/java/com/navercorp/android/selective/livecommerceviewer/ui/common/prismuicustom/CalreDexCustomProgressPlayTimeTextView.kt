/*
 * Shows the position through the shared formatter; the duration is not read.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet

/**
 * The played time of the video.
 */
class CalreDexCustomProgressPlayTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalreDexCustomPlayTimeTextView(context, attrs, defStyleAttr) {

    override fun textOf(position: Long, duration: Long): String = timeFormatter.format(position)
}
