/*
 * Formats nullable Long values for display: grouped counts, counts scaled to ten-thousand units
 * through localized DecimalFormat patterns, and clock-style durations. It also offers
 * null-tolerant comparisons and TimeUnit conversions. Many helpers treat a null receiver as zero.
 * toFormatTime builds on the millisecondsTo* helpers, each of which catches any throwable and
 * returns 0.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.content.Context
import app.resources.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

const val MILLIS_PER_SECOND = 1000
private const val TEN_THOUSAND = 10_000L
const val MILLION = 1_000_000L

const val HMS_FORMAT = "%02d:%02d:%02d"
const val MS_FORMAT = "%02d:%02d"

/**
 * Long 값을 쉼표 형식(,)으로 변환하는 Extension Function
 *
 * @return 쉼표가 추가된 문자열 (`1,000`, `100,000` 등)
 */
fun Long?.formatWithGrouping(): String {
    // %,d uses the default locale's grouping separator, so 1234567 becomes 1,234,567 in an English
    // locale.
    return String.format("%,d", this ?: 0L)
}

fun Long?.toFormatCount(context: Context, wonThreshold: Long = TEN_THOUSAND): String {
    if (this == null) return "0"

    // At or above wonThreshold the value is always divided by TEN_THOUSAND, not by the threshold,
    // so with a threshold of 1_000_000 the value 1_500_000 is formatted as 150 under the
    // ten-thousand pattern.
    if (this >= wonThreshold) {
        val pattern = context.getString(R.string.number_pattern_10000)
        return formatWithPattern(pattern, this.toDouble() / TEN_THOUSAND)
    }
    val pattern = context.getString(R.string.number_pattern_normal)
    return formatWithPattern(pattern, this.toDouble())
}

private fun formatWithPattern(pattern: String, count: Double): String {
    // HALF_UP replaces DecimalFormat's default HALF_EVEN, so with a one-decimal pattern 1.25
    // becomes 1.3 rather than 1.2.
    val df = DecimalFormat(pattern).apply { roundingMode = RoundingMode.HALF_UP }
    return df.format(count)
}

fun Long?.isGreaterThan(nullAbleOther: Long?) : Boolean {
    val nullCheckedThis: Long? = this
    return nullCheckedThis?.let { thisValue ->
        nullAbleOther?.let { otherValue ->
            thisValue > otherValue
        } ?: run {
            // other가 null이면 true
            true
        }
    } ?: false // this가 null이면 비교 불가능하므로 false 반환
}

fun Long?.isNotNullOrZero(): Boolean {
    return !(this == null || this == 0L)
}

fun Long?.isNullOrZero(): Boolean {
    return this == null || this == 0L
}

fun Long?.isNullOrNegativeOne(): Boolean {
    return this == null || this == -1L
}

fun Long?.takeIfNotNegative(): Long? {
    // Zero is kept; only strictly negative values become null.
    return if (this == null || this < 0) null else this
}

fun Long?.todays(): Long {
    return try {
        // Null counts as zero days; TimeUnit.toMillis saturates at Long.MAX_VALUE instead of
        // overflowing.
        TimeUnit.DAYS.toMillis(this ?: 0L)
    } catch (throwable: Throwable) {
        0L
    }
}

fun Long?.hours(): Long {
    return try {
        TimeUnit.HOURS.toMillis(this ?: 0)
    } catch (throwable: Throwable) {
        0L
    }
}

fun Long?.minutes(): Long {
    return try {
        TimeUnit.MINUTES.toMillis(this ?: 0)
    } catch (throwable: Throwable) {
        0L
    }
}

fun Long?.seconds(): Long {
    return try {
        TimeUnit.SECONDS.toMillis(this ?: 0)
    } catch (throwable: Throwable) {
        0L
    }
}

fun Long?.millisecondsToHours(): Long {
    return try {
        // Conversion truncates, e.g. 5_399_999 ms gives 1 hour.
        TimeUnit.MILLISECONDS.toHours(this ?: 0)
    } catch (throwable: Throwable) {
        0L
    }
}

fun Long?.millisecondsToMinutes(): Long {
    return try {
        TimeUnit.MILLISECONDS.toMinutes(this ?: 0)
    } catch (throwable: Throwable) {
        0L
    }
}

fun Long?.millisecondsToSeconds(): Long {
    return try {
        TimeUnit.MILLISECONDS.toSeconds(this ?: 0)
    } catch (throwable: Throwable) {
        0L
    }
}

fun Long?.toFormatTime(isRound: Boolean = false): String {
    if (this == null) return ""

    // With isRound, 1500 ms gives 1500/1000f = 1.5, rounded to 2 and back to 2000 ms; without it
    // the value is used as is and later truncated to whole seconds.
    val duration = if (isRound) (Math.round(this / 1000f) * MILLIS_PER_SECOND).toLong() else this
    val hours = duration.millisecondsToHours()
    // Whole hours are subtracted to leave the minute part: 3_725_000 ms gives hours 1, minutes 62
    // - 60 = 2, seconds 3725 - 60 * (2 + 60) = 5, printed as 01:02:05.
    val minutes = duration.millisecondsToMinutes() - 60 * hours
    val seconds = duration.millisecondsToSeconds() - 60 * (minutes + 60 * hours)

    // Under one hour the hours field is dropped, so 125_000 ms prints as 02:05.
    return if (hours > 0L) String.format(
        HMS_FORMAT, hours, minutes, seconds
    ) else String.format(
        MS_FORMAT, minutes, seconds
    )
}

fun Long.toSeconds(): Int {
    // Integer division truncates, so 1999 ms gives 1.
    return (this / MILLIS_PER_SECOND).toInt()
}

fun Long?.toSecondFormatTime(): Long {
    return try {
        val milliseconds = this ?: 0
        // Yields only the seconds within the current minute: total seconds minus whole minutes in
        // seconds, e.g. 125_000 ms gives 125 - 120 = 5. The outer SECONDS.toSeconds is an identity
        // conversion.
        TimeUnit.SECONDS.toSeconds(
            TimeUnit.MILLISECONDS.toSeconds(milliseconds)
        ) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(
                TimeUnit.MILLISECONDS.toSeconds(milliseconds)
            )
        )
    } catch (throwable: Throwable) {
        0L
    }
}

/**
 * Java의 String.format()을 사용하여 쉼표 형식으로 변환.
 */
fun Long?.formatWithSeparators(): String = String.format("%,d", this ?: 0L)
