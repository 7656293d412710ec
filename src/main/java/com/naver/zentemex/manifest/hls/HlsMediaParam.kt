/*
 * Holds the settings for one HLS media playlist; the defaults describe an unencrypted VOD playlist
 * at version 6 with a time scale of 1000.
 */
package com.naver.zentemex.manifest.hls

import com.naver.zentemex.EncryptionParam
import com.naver.zentemex.player.quality.Quality

/**
 * Only fileName and track are required; every other field can fall back to its default.
 */
data class HlsMediaParam(
    val fileName: String,
    val track: Quality,
    val name: String? = null,
    val groupId: String? = null,
    val streamType: MediaType = MediaType.UNKNOWN,
    val type: PlaylistType = PlaylistType.VOD,
    val version: Int = 6,
    val timeShiftBufferDepth: Double = 0.0,
    val preservedSegmentsOutsideLiveWindow: Short = 0,
    val targetSegmentDuration: Double = 0.0,
    val mediaSegmentNumber: Long = 0,
    val timeScale: Int = 1000,
    val encryptionParam: EncryptionParam? = null,
    val segmentTemplate: SegmentTemplate? = null,
    val initSegment: InitSegment? = null,
    val useByteRange: Boolean = false
)
