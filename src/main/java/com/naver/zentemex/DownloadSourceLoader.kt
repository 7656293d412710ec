/*
 * Builds playable media for downloaded items and, when a download has a parent item, combines it
 * with freshly loaded media for that parent. load turns an OfflineMediaSource into an offline
 * Media through createOfflineMedia. It then returns that Media alone, or asks the source's
 * baseLoader for the parent with offline playback switched off. The parent result goes through
 * mergeMedia, which keeps the parent's metadata but takes streams, texts and a locally stored
 * cover from the offline copy. If loading the parent fails, the offline Media stands in for it
 * unchanged.
 */
package com.naver.zentemex

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toFile
import com.naver.zentemex.offline.DownloadType
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.parseUri
import com.naver.zentemex.utils.toFileUri
import com.naver.zentemex.utils.wrapInStreamSet
import io.reactivex.Single

/**
 * Loads media of downloaded sources.
 */
internal class DownloadSourceLoader : MediaLoader {
    companion object {
        private const val TAG = "DownloadSourceLoader"
    }

    /**
     * Each field comes from the offline item when there is one; with no item the stream points at
     * the source URL, resolution is 0 and no DRM or protection data is set.
     */
    private fun createOfflineMedia(source: OfflineMediaSource): Media {
        val item = source.offlineItem

        val resolution = item?.peekResolution() ?: 0
        val uri = item?.peekFile()?.toFileUri() ?: source.url.parseUri()
        // Audio-cloud downloads get an AudioQuality with the stored bitrate, or -1 when none is
        // stored; every other download type is described as a VideoTrack whose level is the stored
        // resolution.
        val quality = if (item?.peekDownloadType() == DownloadType.AUDIO_CLOUD) {
            AudioQuality(source.id, item?.peekBitrate() ?: -1)
        } else {
            VideoTrack(source.id, level = resolution)
        }
        val drmInfo = item?.peekSecureParameters()
        val protections = item?.peekContentProtections()
        val streams = MediaStream(
            uri = uri,
            track = quality,
            secureParameters = drmInfo,
            contentProtections = protections
        ).wrapInStreamSet()
        val mediaTexts = item?.peekMediaTexts()
        val mediaMeta = MediaMeta(
            id = source.id,
            contentId = source.id,
            title = source.title
        )
        val mediaResource = MediaResource(
            coverImage = item?.peekUri()
        )

        // Marked copy-protected only when at least one content protection exists; a null or empty
        // list gives false.
        val mediaDimension = MediaDimension(
            copyProtected = !protections.isNullOrEmpty()
        )

        return Media(
            mediaStreamSets = streams,
            mediaTexts = mediaTexts,
            mediaMeta = mediaMeta,
            mediaResource = mediaResource,
            mediaDimension = mediaDimension
        )
    }

    private fun mergeMedia(media: Media, offlineMedia: Media): Media {
        if (media == offlineMedia) {
            // when parentSourceLoader failed with offlineMedia's result together
            return media
        }

        // Starts from the parent media so its meta and dimension are kept, while streams and texts
        // are always replaced by the offline copy, even when the offline texts are null.
        val builder = media.toBuilder()
        builder.mediaStreamSets(offlineMedia.mediaStreamSets)
        builder.mediaTexts(offlineMedia.mediaTexts)
        offlineMedia.mediaResource.coverImage?.let { cover ->
            if (cover.scheme == ContentResolver.SCHEME_FILE) {
                cover.toFile().let {
                    if (it.exists()) {
                        // 파일이 존재하는 커버에 한해 교체
                        builder.mediaResource(media.mediaResource.copy(
                            coverImage = cover
                        ))
                    }
                }
            }
        }

        return builder.build()
    }

    /**
     * Load [source]
     *
     * @return parsed [Media]
     */
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return when (source) {
            is OfflineMediaSource -> {
                val offlineMedia = createOfflineMedia(source)

                val parent = source.parent
                if (parent != null) {
                    // onErrorReturn runs before map, so a failed parent load reaches mergeMedia as
                    // the offline media itself and is returned without merging.
                    param.copy(offlinePlayback = false).let {
                        source.baseLoader.load(parent, it)
                            .onErrorReturn { offlineMedia }
                            .map { media -> mergeMedia(media, offlineMedia) }
                    }
                } else {
                    Single.just(offlineMedia)
                }
            }
            else -> {
                // Every item other than OfflineMediaSource gets an error Single instead of a
                // loaded Media.
                MediaLoader.error("'${source.javaClass.simpleName}' is not supported. Use 'DownloadSource' only.")
            }
        }
    }
}
