package com.naver.zentemex.ui.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formats a position in ms as "m:ss", or "h:mm:ss" from one hour on.
 */
class TimeFormatter {
    fun format(positionMs: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(maxOf(positionMs, 0L))
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}
