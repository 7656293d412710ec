package com.naver.zentemex.player.trackselection

import com.naver.zentemex.player.quality.Quality

/**
 * Matches a quality whose catalog entry is the auto quality.
 */
internal object AutoTrackPredicate : (Quality) -> Boolean {

    override fun invoke(track: Quality): Boolean = isAutoTrack(track)

    // The auto quality has a track index of -2.
    fun isAutoTrack(track: Quality): Boolean =
        QualityCatalog.fromUniqueId(track.id).trackIndex == -2
}
