/*
 * Holds an HLS variant's audio and text codec sets, rendition group ids and audio bitrates; each
 * defaults to null or zero, so a null set is kept apart from an empty one.
 */
package com.naver.zentemex.manifest.hls

@Suppress("unused")
data class HlsVariant(
    val audioCodecs: Set<String>? = null,
    val textCodecs: Set<String>? = null,
    val audioGroupId: String? = null,
    val textGroupId: String? = null,
    val maxAudioBitrate: Long = 0,
    val avgAudioBitrate: Long = 0
) {
    /**
     * Prints under the label Variant rather than the class name, in the constructor's field order.
     */
    override fun toString(): String {
        return "Variant(audioCodecs=$audioCodecs, textCodecs=$textCodecs, audioGroupId=$audioGroupId, " +
            "textGroupId=$textGroupId, maxAudioBitrate=$maxAudioBitrate, avgAudioBitrate=$avgAudioBitrate)"
    }
}
