package com.naver.zentemex

import android.net.Uri
import io.reactivex.Single

class MediaSourceResolver : MediaLoader {
    override fun load(
        source: MediaItem,
        param: MediaLoader.Parameter
    ): Single<Media> {
        // Only ExtendedMediaSource can be resolved; any other item fails through the default
        // error.
        if (source !is ExtendedMediaSource) {
            return MediaLoader.error()
        }
        val drm = source.contentProtection?.let { listOf(it) }
        val startPosition = getInitialPosition(source)
        // An audio-only source gets one audio stream built with 0 as its second argument; video
        // streams use the source's resolution instead.
        val mediaStreamList = if (source.isAudioOnly) {
            createAudioStream(source.getUrl(), 0, source.isEncrypted, drm)
        } else {
            createVideoStream(source.getUrl(), getResolution(source), source.isEncrypted, drm)
        }
        val mediaStreamSetList = mediaStreamList.wrapInStreamSet()
        val mediaDimension = getMediaDimension(source)
        val coverUri = source.coverUrl?.let { if (it.isNotEmpty()) Uri.parse(it) else null }
        val isLive = isLive(source)
        val media = Media(
            streamList = mediaStreamSetList,
            isLive = isLive,
            meta = MediaMeta(
                id = source.getId(),
                contentId = source.getId(),
                title = source.title,
                description = source.description,
                isTimeMachine = isLive && source.isTimeMachine,
            ),
            resource = MediaResource(
                coverImage = coverUri
            ),
            dimension = mediaDimension,
            startTime = startPosition
        )
        // Plain VOD is returned as built; live or preloaded sources load their manifest first.
        if (!media.isLive && !source.isPreloaded) {
            return Single.just(media)
        }
        return media.loadManifest()
    }
}
