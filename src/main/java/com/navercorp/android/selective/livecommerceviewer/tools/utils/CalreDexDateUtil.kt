/*
 * Parses and formats dates with a new Korean-locale SimpleDateFormat set to Korean time on every
 * call. Parsing tries the patterns in order and keeps the first one that succeeds.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Date parsing and formatting of the viewer; server dates are ISO-8601 in Korean time. */
object CalreDexDateUtil {

    private val KST: TimeZone = TimeZone.getTimeZone("Asia/Seoul")
    private const val ISO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    private const val ISO = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val ISO_LOCAL = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DATE = "yyyy-MM-dd"

    /**
     * A new formatter per call, because SimpleDateFormat keeps mutable state and is not safe to
     * share across threads.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.KOREA).apply { timeZone = KST }

    /**
     * SimpleDateFormat.parse reads a prefix and ignores the rest, so the longest pattern must come
     * first. Text with millis and an offset would also match ISO_LOCAL if that pattern were tried
     * earlier.
     */
    private fun parse(text: String, vararg patterns: String): Date? =
        patterns.firstNotNullOfOrNull { pattern ->
            try { format(pattern).parse(text) } catch (e: ParseException) { null }
        }

    /** An ISO date-time (with or without millis and offset) or a plain date; unparsable text gives the epoch. */
    fun parseDate(text: String): Date = parse(text, ISO_MILLIS, ISO, ISO_LOCAL, DATE) ?: Date(0)

    fun parseDateTime(text: String): Date = parseDate(text)

    fun parseDateWithFormat(text: String): Date = parseDate(text)

    fun parseIsoDateWithMillis(text: String): Date? = parse(text, ISO_MILLIS, ISO)

    fun formatDate(date: Date, pattern: String): String = format(pattern).format(date)

    fun formatIsoDateTime(date: Date): String = format(ISO_MILLIS).format(date)

    fun formatKoreanDateTime(date: Date): String = format("yyyy-MM-dd HH:mm:ss").format(date)

    fun formatDotDateTime(date: Date): String = format("yyyy.MM.dd HH:mm").format(date)

    /**
     * Locale.KOREA gives the a marker in Korean.
     */
    fun formatMdaHhmm(date: Date): String = format("M.d a h:mm").format(date)

    fun formatCompactDate(date: Date): String = format("yyyyMMdd").format(date)

    fun getCurrentDateString(): String = format(DATE).format(Date())

    /** Whole days from [fromMillis] to [toMillis]; negative when [toMillis] is earlier. */
    fun getDaysBetween(fromMillis: Long, toMillis: Long): Long = TimeUnit.MILLISECONDS.toDays(toMillis - fromMillis)
}
