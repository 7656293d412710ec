/*
 * Renders one media segment as an optional EXTINF line, an optional byte-range line and the
 * segment path; the negative defaults leave out the EXTINF line.
 */
package com.naver.zentemex.manifest.hls

import java.util.Locale

internal class SegmentEntry(
        val path: String,
        val startTime: Long = -9223372036854775807L,
        var duration: Double = -9223372036854775807.0,
        val discontinuity: Boolean = false,
        val byteOffset: Long = -1,
        val byteLength: Long = -1,
        val previousByteEnd: Long = -1,
) : HlsTag() {

    override fun getTag(): String {
        val tag = StringBuilder()
        // The US locale keeps a dot as the decimal separator, for example 6.0 gives
        // "#EXTINF:6.000000,".
        if (duration > 0) {
            tag.append("#EXTINF:")
            tag.append("${String.format(Locale.US, "%.6f", duration)},")
        }
        if (discontinuity) {
            tag.append("\n")
            tag.append("#EXT-X-BYTERANGE:$byteLength")
            // The offset is left out when it directly follows previousByteEnd, for example end 999
            // and offset 1000 give "#EXT-X-BYTERANGE:500".
            if (previousByteEnd + 1 != byteOffset) {
                tag.append("@$byteOffset")
            }
        }
        tag.append('\n')
        tag.append(path)
        return tag.toString()
    }

}
