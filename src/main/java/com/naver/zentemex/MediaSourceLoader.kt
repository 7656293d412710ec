package com.naver.zentemex

import android.net.Uri
import io.reactivex.Single

class MediaSourceLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        // Only multi-stream sources are handled; anything else is reported as not supported so
        // another loader can take it.
        if (source !is MultiStreamSource) {
            return MediaLoader.unsupportedError()
        }

        val initialPosition = getInitialPosition(source)
        val mediaStreams = source.mediaStreamSets.toMutableList()
        val mediaDimension = getMediaDimension(source)

        val mediaMeta = MediaMeta(
                id = source.id,
                userId = source.id,
                title = source.title,
                description = source.description,
                isLive = isLive(source) && source.isEnabled
        )

        val mediaResource = MediaResource(
                thumbnailUri = source.coverUrl.let { if (!it.isNullOrEmpty()) Uri.parse(it) else null }
        )

        val media = Media(
                streams = mediaStreams,
                mediaMeta = mediaMeta,
                mediaDimension = mediaDimension,
                initialPosition = initialPosition,
                mediaResource = mediaResource,
                isLive = isLive(source)
        )

        // Live media still needs its manifest loaded; other media is ready as built.
        return if (isLive(source)) {
            loadManifest(media)
        } else {
            Single.just(media)
        }
    }
}
