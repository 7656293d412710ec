/*
 * Builds a Media from a MultiStreamSource by copying its streams, metadata, dimension, cover image
 * and initial position. Any other item gets the unsupported error.
 */
package com.naver.zentemex

import android.net.Uri
import io.reactivex.Single

class MediaSourceLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source !is MultiStreamSource) {
            return MediaLoader.unsupportedError()
        }

        val initialPosition = source.getInitialPosition()
        // toMutableList gives the Media its own list, not the source's.
        val mediaStreams = source.mediaStreamSets.toMutableList()
        val mediaDimension = source.getDimension()

        val mediaMeta = MediaMeta(
                id = source.id,
                contentId = source.id,
                title = source.title,
                description = source.description
        )

        val mediaResource = MediaResource(
                coverImage = source.coverUrl.let { if (!it.isNullOrEmpty()) Uri.parse(it) else null }
        )

        val media = Media(
                mediaStreamSets = mediaStreams,
                mediaMeta = mediaMeta,
                mediaDimension = mediaDimension,
                initialPositionMs = initialPosition,
                mediaResource = mediaResource,
                isLive = source.isLive()
        )

        // Live media must load its manifest before the Single emits, while on-demand media is
        // emitted as built.
        return if (source.isLive()) {
            media.loadManifest()
        } else {
            Single.just(media)
        }
    }
}
