/*
 * Builds Media for a SecureVodSource directly from its URL, with no network request, and emits it
 * through Single.just. Any other item type fails with unsupportedError.
 */
package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.wrapInStreamSet
import io.reactivex.Single

class SecureVodMediaLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return when (source) {
            is SecureVodSource -> {
                val uri = Uri.parse(source.url)
                val defaultVideoTrack = VideoTrack(source.id, level = source.videoQuality)
                // One stream holds the default track, whose level is the source's videoQuality,
                // and a single SECURE_VOD protection pointing at the source's license URL.
                val streamSet = MediaStream(
                    uri = uri,
                    track = defaultVideoTrack,
                    contentProtections = listOf(ContentProtection(drmSystem = DrmSystem.SECURE_VOD, licenseUrl = source.licenseUrl))
                ).wrapInStreamSet()
                // The source id fills both id and contentId, and the dimension is marked copy
                // protected.
                val media = Media(
                    streamSet,
                    mediaMeta = MediaMeta(
                        id = source.id,
                        contentId = source.id,
                        title = source.title),
                    mediaDimension = MediaDimension(copyProtected = true))
                Single.just(media)
            }
            else -> MediaLoader.unsupportedError()
        }
    }
}
