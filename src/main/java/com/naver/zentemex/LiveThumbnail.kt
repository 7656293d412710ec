/*
 * Builds thumbnail addresses for a live stream from a URI template and optional per-track tags.
 */
package com.naver.zentemex

import android.net.Uri

/**
 * A live thumbnail series: [uri] is a template in which [indexTimeTemplate] stands for the index
 * (seconds from [anchorTime]); [ratioPercent] is the series' size, and [tags] maps a multiview
 * track id to the query parameter that picks that track's thumbnails.
 */
data class LiveThumbnail(
    val uri: String,
    val ratioPercent: Int,
    val anchorTime: Long,
    val indexTimeTemplate: String,
    val tags: Map<String, Pair<String, String>> = emptyMap()
) {
    fun getThumbnailUri(index: Int, trackId: String? = null): Uri {
        // Every occurrence of indexTimeTemplate is replaced. For example, "img_#.jpg" with
        // template "#" and index 30 gives "img_30.jpg".
        val uri = Uri.parse(uri.replace(indexTimeTemplate, index.toString()))
        // A null trackId, or one missing from tags, gives the plain URI; otherwise the tag's pair
        // is appended as one query parameter.
        val tag = trackId?.let { tags[it] } ?: return uri
        return uri.buildUpon().appendQueryParameter(tag.first, tag.second).build()
    }
}
