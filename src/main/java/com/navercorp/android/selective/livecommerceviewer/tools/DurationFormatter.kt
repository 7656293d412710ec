/*
 * Converts between colon-separated playback time strings and millisecond counts, with one
 * StringBuilder and Formatter shared by every formatDuration call.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import com.navercorp.android.selective.livecommerceviewer.tools.extension.hoursToMillisOrZero as toLongOrZeroH
import com.navercorp.android.selective.livecommerceviewer.tools.extension.minutesToMillisOrZero as toLongOrZeroR
import com.navercorp.android.selective.livecommerceviewer.tools.extension.secondsToMillisOrZero as toLongOrZeroS
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

object DurationFormatter {
    /**
     * Reused buffer, cleared before each format so text from an earlier call does not end up in
     * the next result.
     */
    private val sharedBuilder = StringBuilder()
    private val formatter = Formatter(sharedBuilder, Locale.getDefault())

    /**
     * Converts a playback time string ("mm:ss" / "hh:mm:ss") into milliseconds.
     */
    fun parseDurationMillis(durationText: String?): Long {
        if (durationText.isNullOrBlank()) {
            return 0L
        }
        var totalMillis = 0L
        // parts are read from the last one (seconds) backwards
        durationText.split(":")
            .reversed()
            .forEachIndexed { index, value ->
                totalMillis += when (index) {
                    // Parts are mapped by position from the end: index 0 uses the seconds
                    // conversion, 1 minutes and 2 hours, and any further parts add 0.
                    0 -> value.toLongOrZeroS()
                    1 -> value.toLongOrZeroR()
                    2 -> value.toLongOrZeroH()
                    else -> 0L
                }
            }
        return totalMillis
    }

    /**
     * Formats the provided [millis] duration to the "H:MM:SS" or "MM:SS" representation.
     */
    fun formatDuration(millis: Long): String {
        // Rounds to the nearest whole second before splitting, e.g. 3723600 ms becomes 3724000, so
        // 3724 s gives 1 hour, 2 minutes and 4 seconds and prints "1:02:04".
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(((millis + 500) / 1000) * 1000)
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - (TimeUnit.HOURS.toMinutes(hours))
        val seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) - (TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalSeconds)))

        sharedBuilder.setLength(0)
        // The hours field is dropped below one hour, e.g. 65000 ms prints "01:05".
        return if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() else formatter.format(
            "%02d:%02d",
            minutes,
            seconds
        ).toString()
    }
}
