/*
 * Turns a MediaItem whose URL has a recognised source type into a single-stream Media without any
 * network call. An UNKNOWN type fails with the unsupported error.
 */
package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.wrapInStreamSet
import io.reactivex.Single

internal class UriMediaLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> = when (SourceType.fromString(source.url)) {
        SourceType.UNKNOWN -> MediaLoader.unsupportedError()
        else -> {
            val uri = Uri.parse(source.url)
            // The track reuses the item id with bitrate 0. The title is the URI's last path
            // segment, for example "clip.mp4" for .../videos/clip.mp4, or empty if there is none.
            Single.just(
                Media(
                    mediaStreamSets = MediaStream(
                        uri,
                        VideoTrack(
                            source.id,
                            bitrate = 0
                        )
                    ).wrapInStreamSet(),
                    mediaMeta = MediaMeta(
                        id = source.id,
                        contentId = source.id,
                        title = uri.lastPathSegment ?: ""
                    )
                )
            )
        }
    }
}
