/*
 * Builds a string key that identifies a track: `toString` turns the four fields into a URI with
 * scheme "track", a path naming the track type, and query parameters for `groupIndex`,
 * `trackIndex` and `extraId`. `fromUniqueId` goes the other way, parsing a string and reading the
 * same parameters and path back into a new instance. The companion keeps both directions in one
 * place, so the query keys and the mapping between type numbers and path names stay matched.
 */
package com.naver.zentemex.player.trackselection

import android.net.Uri
import com.naver.zentemex.utils.appendQueries

/**
 * 특정 track을 unique하게 식별할 수 있는 정보이다.
 */
data class QualityCatalog(
    val groupIndex: Int = -1,
    val trackIndex: Int = -2,
    val extraId: String? = "none",
    val trackType: Int = -1
) {

    /**
     * The key is rebuilt from the current fields on every call. Equal instances give equal
     * strings, since the result depends only on these four values.
     */
    override fun toString(): String {
        return buildUniqueIdUri(
            groupIndex,
            trackIndex,
            extraId,
            trackType
        )
    }

    companion object TrackKeyCompanion {
        // "track" scheme, the track type as path, and groupIndex / trackIndex / extraId as queries
        private const val TRACK_SCHEME = "track"
        private const val VIDEO_TYPE = "video"
        private const val AUDIO_TYPE = "audio"
        private const val TEXT_TYPE = "text"

        private const val GROUP_INDEX_QUERY_KEY = "groupIndex"
        private const val TRACK_INDEX_QUERY_KEY = "trackIndex"
        private const val EXTRA_ID_QUERY_KEY = "extraId"

        /**
         * Query values are passed in a fixed order: group index, track index, extra id.
         */
        private fun buildUniqueIdUri(
            groupIndex: Int,
            trackIndex: Int,
            extraId: String? = "",
            trackType: Int
        ): String {
            return Uri.Builder()
                .scheme(TRACK_SCHEME)
                .path(trackTypeToPath(trackType))
                .appendQueries(
                    GROUP_INDEX_QUERY_KEY to groupIndex,
                    TRACK_INDEX_QUERY_KEY to trackIndex,
                    EXTRA_ID_QUERY_KEY to extraId
                )
                .toString()
        }

        /**
         * Any type other than 0, 1 or 2 becomes "unknown". On the way back, `parseTrackType` maps
         * that to -1, so such a type only returns unchanged if it was -1.
         */
        private fun trackTypeToPath(trackType: Int) = when (trackType) {
            0 -> VIDEO_TYPE
            1 -> AUDIO_TYPE
            2 -> TEXT_TYPE
            else -> "unknown"
        }

        /**
         * Both index parameters are required: a missing one fails the `!!` check, and a
         * non-numeric one makes `toInt` throw `NumberFormatException`. `extraId` is optional and
         * comes back as null when it is absent.
         */
        fun fromUniqueId(uniqueIdStr: String): QualityCatalog {
            val uri = Uri.parse(uniqueIdStr)
            return QualityCatalog(
                uri.getQueryParameter(GROUP_INDEX_QUERY_KEY)!!.toInt(),
                uri.getQueryParameter(TRACK_INDEX_QUERY_KEY)!!.toInt(),
                uri.getQueryParameter(EXTRA_ID_QUERY_KEY),
                parseTrackType(uri.path)
            )
        }

        /**
         * Reverses `trackTypeToPath`. A null path or an unrecognised one yields -1.
         */
        private fun parseTrackType(s: String?) = when (s) {
            VIDEO_TYPE -> 0
            AUDIO_TYPE -> 1
            TEXT_TYPE -> 2
            else -> -1
        }
    }
}
