/*
 * Groups streams under an id and derives every flag once, from the stream list, when the set is
 * built.
 */
package com.naver.zentemex

import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoTrack

data class MediaStreamSet(
    val mediaStreams: List<MediaStream>,
    val id: String) {

    /**
     * True only if some track is a VideoTrack and some other or the same is an AudioQuality; an
     * empty list gives false.
     */
    val hasQualityLadder: Boolean = mediaStreams.map { it.track }.let {
        it.any { it is VideoTrack } && it.any { it is AudioQuality }
    }

    val firstStreamFlag: Boolean = mediaStreams.firstOrNull()?.isLowLatency ?: false

    val primaryQuality: SourceType = SourceType.fromUri(mediaStreams.firstOrNull()?.uri)
}
