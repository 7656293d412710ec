/*
 * Holds the regex that splits a segment name template around its %d or %Nd field and builds names
 * from prefix, number and postfix. HlsMediaPlaylist matches a template once, then builds a name
 * for each segment number.
 */
package com.naver.zentemex.manifest.hls

import java.text.DecimalFormat

internal object SegmentTemplateUtils {
    /**
     * The greedy first group binds to the last %…d; its three groups are prefix, padding digits
     * and postfix.
     */
    val regex = Regex("^(.*)%(\\d*)d(.*)$")

    private fun formatSegmentName(
            prefix: String?,
            format: DecimalFormat?,
            postfix: String?,
            segmentNumber: Long
    ): String {
        val sb = StringBuilder()
        prefix?.run {
            sb.append(this)
        }
        // Without a DecimalFormat, the number is appended unpadded, for example 12 stays "12".
        if (format != null) {
            sb.append(format.format(segmentNumber))
        } else {
            sb.append(segmentNumber)
        }
        postfix?.run {
            sb.append(this)
        }
        return sb.toString()
    }


    fun segmentName(
            prefix: String?,
            format: DecimalFormat?,
            postfix: String?,
            segmentNumber: Long
    ): String {
        return formatSegmentName(prefix, format, postfix, segmentNumber)
    }
}
