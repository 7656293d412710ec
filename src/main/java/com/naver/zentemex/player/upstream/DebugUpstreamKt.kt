/*
 * Adds request logging to any DataSource.Factory by wrapping it in a CallbackDataSource that
 * reports to a TransferLogger.
 */
package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSource
import com.naver.exoplayer.upstream.CallbackDataSource

fun DataSource.Factory.debug(
    tag: String = "@http",
    maxLines: Int = 30,
    allowList: List<String> = listOf("m3u8", "ts", "mpd", "mp4", "m4v", "m4a", "mp3", "aac", "key"),
    denyList: List<String> = emptyList(),
    simplifiedList: List<String> = emptyList()
): DataSource.Factory {
    // The lists are turned into sets, so duplicate entries and their order have no effect.
    return CallbackDataSource.Factory(this, TransferLogger(tag, maxLines,
        allowList = allowList.toSet(), denyList = denyList.toSet(), simplifiedList = simplifiedList.toSet()))
}
