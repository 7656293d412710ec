package com.naver.zentemex.player.quality

import com.naver.zentemex.SourceType

/**
 * Holds a track collection for a group.
 */
data class TrackGroup<T : Quality>(
    val id: String,
    val tracks: List<T>,
    val defaultFlag: Boolean = false,
    val hiddenFlag: Boolean = false,
    val protocol: SourceType = SourceType.UNKNOWN,
) {
    /** Group 내 Track 개수 */
    val trackCount: Int = tracks.size

    /** 빈 TrackGroup 여부 */
    val isEmpty: Boolean = trackCount == 0

    /** Track 이 존재하는 TrackGroup 여부 */
    val hasTracks: Boolean = trackCount > 0

    /**
     * Returns null instead of throwing when index is outside 0 until trackCount.
     */
    fun getTrack(index: Int): T? {
        return tracks.getOrNull(index)
    }

    /**
     * One line per track. The id and flags are not printed.
     */
    override fun toString(): String = buildString {
        for (track in tracks) {
            appendLine(track)
        }
    }
}
