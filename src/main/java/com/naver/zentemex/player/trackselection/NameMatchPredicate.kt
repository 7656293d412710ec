package com.naver.zentemex.player.trackselection

import com.naver.zentemex.player.quality.Quality

internal class NameMatchPredicate(
    private val name: String
) : (Quality) -> Boolean {

    override fun invoke(track: Quality): Boolean = matchesIdOrName(track)

    /**
     * Matches either the catalog extra id of the track's id or the raw id itself.
     */
    fun matchesIdOrName(track: Quality): Boolean =
        QualityCatalog.fromUniqueId(track.id).extraId == name ||
            track.id == name
}
