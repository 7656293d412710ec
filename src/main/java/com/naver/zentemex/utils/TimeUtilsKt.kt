package com.naver.zentemex.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Date-time forms sent by the play and live APIs, with and without an offset. */
private val DATE_TIME_PATTERNS = arrayOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
    "yyyy-MM-dd'T'HH:mm:ssZ",
    "yyyy-MM-dd HH:mm:ss.SSS",
    "yyyy-MM-dd HH:mm:ss",
    "yyyyMMddHHmmss"
)

/**
 * Epoch millis of a date-time text; a text of digits only is taken as epoch millis already.
 * Unparsable text gives 0.
 */
fun String.toUnixMillis(): Long {
    val text = trim()
    if (text.isNotEmpty() && text.length != 14 && text.all { it.isDigit() }) {
        return text.toLongOrNull() ?: 0L
    }
    DATE_TIME_PATTERNS.forEach { pattern ->
        try {
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            return format.parse(text)?.time ?: return@forEach
        } catch (e: ParseException) {
        }
    }
    return 0L
}

fun String.parseMillis(): Long = toUnixMillis()

/** Like [parseMillis], for fields that may also carry epoch millis as a number. */
fun String.parseMillisLong(): Long = trim().toLongOrNull() ?: toUnixMillis()

/** Id of the adaptive (auto) stream of a stream group. */
fun buildStreamId(group: Int): String = "video_${group}_auto"

/** Label (track id) of the stream at [index] of a live media. */
fun createStreamLabel(index: Int): String = "stream_$index"
