/*
 * Turns an ExtendedMediaSource into a Media by building one audio-only or video stream list from
 * its URL, wrapping it in stream sets, and filling metadata, cover image, dimension and start
 * position. Non-live sources that are not preloaded are emitted at once, while live or preload
 * sources go through loadManifest first.
 */
package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.utils.createAudioStream
import com.naver.zentemex.utils.createVideoStream
import com.naver.zentemex.utils.wrapInStreamSet
import io.reactivex.Single

class MediaSourceResolver : MediaLoader {
    override fun load(
        source: MediaItem,
        param: MediaLoader.Parameter
    ): Single<Media> {
        // Any other MediaItem type yields an error Single instead of throwing.
        if (source !is ExtendedMediaSource) {
            return MediaLoader.error()
        }
        val drm = source.drmProtection?.let { listOf(it) }
        val startPosition = source.getInitialPosition()
        val mediaStreamList = if (source.isAudioOnly) {
            createAudioStream(source.url, 0, source.isAudioOnly, drm)
        } else {
            createVideoStream(source.url, source.getResolution(), source.isAudioOnly, drm)
        }
        val mediaStreamSetList = mediaStreamList.wrapInStreamSet()
        val mediaDimension = source.getDimension()
        // An empty cover URL is treated like a missing one, so coverImage stays null.
        val coverUri = source.coverUrl?.let { if (it.isNotEmpty()) Uri.parse(it) else null }
        // Time-machine is kept only for live sources; a non-live source flagged isTimeMachine ends
        // up false.
        val isLive = source.isLive()
        val media = Media(
            mediaStreamSets = mediaStreamSetList,
            isLive = isLive,
            mediaMeta = MediaMeta(
                id = source.id,
                contentId = source.id,
                title = source.title,
                description = source.description,
                isTimeMachine = isLive && source.isTimeMachine,
            ),
            mediaResource = MediaResource(
                coverImage = coverUri
            ),
            mediaDimension = mediaDimension,
            initialPositionMs = startPosition
        )
        if (!media.isLive && !source.isPreload) {
            return Single.just(media)
        }
        return media.loadManifest()
    }
}
