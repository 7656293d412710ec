/*
 * Shows a minus sign before the formatted time left, which is the duration minus the position.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet

/**
 * The time left to play, with a minus sign.
 */
class CalreDexCustomRemainedPlayTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalreDexCustomPlayTimeTextView(context, attrs, defStyleAttr) {

    /**
     * Clamped at 0, so a duration of 60,000 with a position of 61,000 formats 0 rather than
     * -1,000.
     */
    override fun textOf(position: Long, duration: Long): String = "-" + timeFormatter.format((duration - position).coerceAtLeast(0))
}
