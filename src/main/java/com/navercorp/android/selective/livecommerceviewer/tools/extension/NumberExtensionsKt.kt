/*
 * Number helpers: dp-to-pixel conversion at the system display density, time unit conversions, and
 * null-tolerant checks on Int, Long, Number and Boolean. The dp helpers differ in rounding: the dp
 * properties truncate, while dpToPx and its aliases round.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.content.res.Resources
import androidx.annotation.DimenRes
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import kotlin.math.abs
import kotlin.math.log10

/**
 * Truncates rather than rounds. At density 2.625, 3 gives 7 here but 8 from dpToPx.
 */
internal val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

internal val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The grouping separator follows the default locale. Null prints as 0, and 1234567 gives 1,234,567
 * in an English locale.
 */
internal fun Int?.formattedWithComma(): String = String.format("%,d", this ?: 0)

internal fun Int?.orZero(): Int = this ?: 0

internal fun Int?.isNotNullOrZero(): Boolean = !isNullOrZero()

internal fun Int?.isNullOrZero(): Boolean = this == null || this == 0

/**
 * True only for one-digit values. 0 passes the first check; 7 gives log10 about 0.85, so 0+1 < 2.
 * 42 gives 1+1, which is false. -5 passes through abs.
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

internal infix fun Int?.percentage(total: Int): Float {
    // Null gives 0, and 25 percentage 200 gives 12.5.
    return if (this == null) 0F else (this.toFloat() / total * 100)
}

internal fun Number?.isPositive(): Boolean = this != null && this.toDouble() > 0

/** null (or a negative value, meaning "none") counts as unset. */
internal fun Int?.isUnset(): Boolean = this == null || this < 0

/**
 * Zero is kept, while -1 becomes null.
 */
internal fun Long?.nullIfNegative(): Long? = this?.takeIf { it >= 0 }

/**
 * Integer division truncates toward zero, and null counts as 0.
 */
internal fun Long?.millisToSeconds(): Long = (this ?: 0L) / MILLIS_PER_SECOND

internal fun Long?.millisToMinutes(): Long = (this ?: 0L) / 60_000L

/** dp to px at the system density, rounded. */
fun Int.dpToPx(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)

/**
 * Property form of dpToPx. toPx, dpIntToPx, intToPx, toDp and the JvmName-renamed top-level
 * functions all give the same rounded result.
 */
val Int.dpToPx: Int get() = dpToPx()

/**
 * The JvmName avoids a JVM signature clash with the Int.dpToPx extension, which also compiles to a
 * static method taking one int.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

fun Int.toPx(): Int = dpToPx()

fun Any?.isPresent(): Boolean = this != null

/**
 * Fractional seconds survive until the final toLong truncation, and null gives 0.
 */
fun Number?.secondsToMillis(): Long = ((this?.toDouble() ?: 0.0) * MILLIS_PER_SECOND).toLong()

fun Int.dpIntToPx(): Int = dpToPx()

@JvmName("dpIntToPxOf")
fun dpIntToPx(dp: Int): Int = dp.dpToPx()

fun Int.intToPx(): Int = dpToPx()

/**
 * Keeps the Float product without rounding.
 */
fun Float.floatToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** A dp value of the configuration (e.g. screenWidthDp) in px. */
fun Int.toDp(): Int = dpToPx()

/**
 * Reads the given context's resources, unlike the dp helpers, which use the system density.
 */
fun dimenToPx(context: android.content.Context, @androidx.annotation.DimenRes dimenRes: Int): Int =
    context.resources.getDimensionPixelSize(dimenRes)

/**
 * Null counts as zero, and 2 hours give 7,200,000.
 */
fun Long?.hoursToMillis(): Long = (this ?: 0L) * 3_600_000L

fun Long?.minutesToMillis(): Long = (this ?: 0L) * 60_000L

val Boolean?.isTrueSafe: Boolean
    get() = this == true

val Boolean?.isFalseSafe: Boolean
    get() = this == false

val Int?.isNullOrPositive: Boolean
    get() = this == null || this > 0

/** The pixel size of this dimension resource. */
fun @receiver:DimenRes Int.toIntValue(): Int = ResourceUtil.getDimensionPixelSize(this)

/** The seconds left over after whole minutes of these milliseconds; 125000 gives 5. */
fun Long.getSecondsOfMinute(): Long = this / MILLIS_PER_SECOND % 60L

/**
 * The JvmName keeps this from clashing on the JVM with the Long extension of the same name.
 */
@JvmName("secondsOfMinute")
fun getSecondsOfMinute(millis: Long): Long = millis.getSecondsOfMinute()
