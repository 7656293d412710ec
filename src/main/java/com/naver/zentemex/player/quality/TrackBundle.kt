/*
 * Groups optional video, audio and text track lists. Emptiness and the adaptive check are each
 * computed on first read and then reused.
 */
package com.naver.zentemex.player.quality

/**
 * Track 그룹 정보
 */
data class TrackBundle @JvmOverloads constructor(
    val videoTracks: List<VideoTrack>? = null,
    val audioTracks: List<AudioQuality>? = null,
    val textTracks: List<TextQuality>? = null,
) {
    // -- Delegated ---------------------------------------------------------------------
    private val emptyDelegate = lazy {
        videoTracks.isNullOrEmpty() &&
            audioTracks.isNullOrEmpty() &&
            textTracks.isNullOrEmpty()
    }

    /** 비어있는 Track Bundle 인지 여부 */
    val isEmpty: Boolean by emptyDelegate

    private val adaptiveDelegate = lazy {
        // Text tracks are not checked, and a null list counts as having no adaptive track.
        videoTracks?.any { it.isAdaptive } == true || audioTracks?.any { it.isAdaptive } == true
    }

    fun hasAdaptiveTracks() = adaptiveDelegate.value

    companion object {
        val EMPTY = TrackBundle()
    }
}
