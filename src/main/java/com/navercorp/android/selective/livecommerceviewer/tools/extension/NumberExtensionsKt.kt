package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.content.res.Resources
import kotlin.math.abs
import kotlin.math.log10

/**
 * Uses system density, not a Context's, and truncates: 3 at density 1.5 gives 4.
 */
internal val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

internal val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Null prints "0". Grouping follows the default locale, e.g. 1234567 becomes "1,234,567".
 */
internal fun Int?.formattedWithComma(): String = String.format("%,d", this ?: 0)

internal fun Int?.orZero(): Int = this ?: 0

internal fun Int?.isNotNullOrZero(): Boolean = !isNullOrZero()

internal fun Int?.isNullOrZero(): Boolean = this == null || this == 0

/**
 * True for at most one digit: 0, 9 and -9 are true, and 10 is false.
 */
internal val Int.numDigits: Boolean get() {
    return this == 0 || log10(abs(toDouble())).toInt() + 1 < 2
}

internal val Int.isInOneToTwenty: Boolean get() {
    return this in 1..20
}

internal val Int.clamp: Int get() {
    return if (this < 0) 0 else this
}

internal fun Int?.toDouble(): Double {
    return this?.toDouble() ?: 0.0
}

/**
 * Float division, e.g. 3 percentage 4 = 75.0. A total of 0 gives Infinity or NaN.
 */
internal infix fun Int?.percentage(total: Int): Float {
    return if (this == null) 0F else (this.toFloat() / total * 100)
}

internal fun Number?.isPositive(): Boolean = this != null && this.toDouble() > 0

/** null (or a negative value, meaning "none") counts as unset. */
internal fun Int?.isUnset(): Boolean = this == null || this < 0

internal fun Long?.nullIfNegative(): Long? = this?.takeIf { it >= 0 }

internal fun Long?.millisToSeconds(): Long = (this ?: 0L) / 1000L

internal fun Long?.millisToMinutes(): Long = (this ?: 0L) / 60_000L
