package com.navercorp.android.selective.livecommerceviewer.data.common.model

/**
 * Player details for one live or replay; playUrl and startTimeMillis keep their defaults when
 * built from a live info result.
 */
data class CalreDexPlayerInfo(
    val contentId: String,
    val title: String,
    val playUrl: String = "",
    val startTimeMillis: Long? = null,
    val playback: String = "",
    val replay: Boolean = false,
    val videoId: String = "",
    val videoKey: String = "",
    /** Played muted on a page that is not selected yet, before its live info arrives. */
    val isPreview: Boolean = false,
) {
    /** [redirectUrl] is the HLS URL to play; [canPlay] marks a recording (VOD), played from its start rather than as live. */
    constructor(contentId: String, title: String, redirectUrl: String, canPlay: Boolean) :
        this(contentId, title, playback = redirectUrl, replay = canPlay)
}
