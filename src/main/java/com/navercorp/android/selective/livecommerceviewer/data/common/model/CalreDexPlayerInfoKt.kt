/*
 * Converts a live-info result into player info, or returns null when its playback URL is null or
 * blank; a missing title becomes an empty string.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import calredex.liveinfo.CalreDexViewerLiveInfoResult

fun toCalreDexPlayerInfo(
    result: CalreDexViewerLiveInfoResult,
    replay: Boolean,
): CalreDexPlayerInfo? {
    val playbackUrl = result.playback.takeIf { it.isNullOrBlank().not() } ?: return null
    return CalreDexPlayerInfo(
        contentId = result.id.toString(),
        title = result.title ?: "",
        playback = playbackUrl,
        replay = replay,
    )
}
