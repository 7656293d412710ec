package com.naver.zentemex

import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.io
import io.reactivex.Single

/**
 * 여러개의 Source를 parsing하여 하나의 [Media]로 합치는 loader
 *
 */
class MergingMediaLoader(private val baseLoader: MediaLoader) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return if (source !is ConcatMediaSource) {
            MediaLoader.unsupportedError()
        } else {
            // 모든 Media에 공통으로 있는 화질만 남긴 뒤 하나의 Media로 합친다.
            Single.zip(source.sources.map { baseLoader.load(it, param).io() }) { response ->
                val mediaList = response.toList() as List<Media>
                // Holds the video heights shared by every Media. It is seeded from the first
                // Media that has any and then narrowed with retainAll.
                val heightSet = LinkedHashSet<Int>()
                var lastSize = 0
                mediaList.forEach {
                    val currentHeight = it.mediaStreams.mapNotNull { (it.track as? VideoTrack)?.height }
                    if (heightSet.isEmpty()) {
                        lastSize = currentHeight.size
                        heightSet.addAll(currentHeight)
                    } else {
                        heightSet.retainAll(currentHeight)
                    }
                }

                // If the intersection is smaller than the first set, every Media is rebuilt with
                // only the shared tracks. For example, heights {360,720,1080} and {360,720} leave
                // {360,720}.
                val list = if (lastSize != heightSet.size) {
                    mediaList.map { media ->
                        media.toBuilder()
                            .mediaStreamSets(media.mediaStreamSets.map { mediaStreamSets ->
                                val fiterQuality = mediaStreamSets.mediaStreams.filter {
                                    // A stream with no VideoTrack maps to -1, so it stays only if
                                    // -1 is among the shared heights.
                                    val videoTrack = (it.track as? VideoTrack)?.height ?: -1
                                    heightSet.contains(videoTrack)
                                }
                                mediaStreamSets.copy(mediaStreams = fiterQuality)
                            })
                            .mediaAdRequest(null).build()
                    }

                } else {
                    mediaList
                }
                // The first Media becomes the container. An empty source list is not handled here.
                list[0].toBuilder().concatenatedMedia(list).build()
            }
        }
    }
}
