/*
 * Picks video qualities, streams and tracks for a requested resolution, and derives upper bounds
 * from that resolution. The two bound functions turn a requested level into either a bitrate cap
 * or a long-side pixel cap, and Int.MAX_VALUE means no cap. The selection functions try an exact
 * level match first. Failing that, they fall back to an auto entry at level 0 or to the nearest
 * level around a fallback resolution, which defaults to 720. Every member is stateless on a
 * singleton object, so call order does not matter.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object VideoQualitySelector {

    /**
     * The policy only matters when no stream matches the requested level exactly; DEFAULT_HIGH
     * skips the level 0 search in selectStream.
     */
    enum class SelectionPolicy {
        AUTO_HIGH, // Auto 화질(resolution 0) 스트림 우선 선택, 없으면 default 화질 기준으로 선택
        DEFAULT_HIGH // default 화질 선택, 없으면 그 이하 중 Height 가 가장 높은 화질 선택
    }

    fun selectVideoQualityByResolution(videoQualities: List<VideoQuality>, resolution: Int): Int {
        // 0 또는 0x3FFFFFFF 이상은 상한 없음
        if (resolution == 0 || resolution >= 0x3FFFFFFF) {
            return Int.MAX_VALUE
        }
        // Only qualities at or above the requested resolution with a positive bitrate count, and
        // only the two lowest of those are kept.
        val qualities = videoQualities.filter {
            it.level >= resolution && it.bitrate > 0
        }.sortedBy { it.level }.take(2)
        if (qualities.size == 2) {
            // Averages the two lowest qualified bitrates, each scaled by 1000 and truncated
            // first; e.g. 2.0 and 3.0 give (2000 + 3000) / 2 = 2500.
            return ((qualities[0].bitrate * 1000.0).toInt() + (qualities[1].bitrate * 1000.0).toInt()) / 2
        }
        if (qualities.size == 1) {
            // A single qualifying quality is scaled by 1000 and then raised by half; e.g. 2.0
            // gives 3000.
            return ((qualities[0].bitrate * 1000.0) * 1.5).toInt()
        }
        // No quality at or above the requested level means no cap.
        return Int.MAX_VALUE
    }

    fun scaleResolutionBound(videoQualities: List<VideoQuality>, resolution: Int): Int {
        // 0 또는 0x3FFFFFFF 이상은 상한 없음
        if (resolution == 0 || resolution >= 0x3FFFFFFF || videoQualities.isEmpty()) {
            return Int.MAX_VALUE
        }
        // Takes the quality whose level is nearest the request, with ties going to the earliest in
        // the list; the assertion holds because an empty list returned above.
        val videoQuality = videoQualities.minByOrNull { abs(it.level - resolution) }!!
        // The longer side is taken as height and the shorter as width, so portrait and landscape
        // sizes give the same bound.
        val height = max(videoQuality.width, videoQuality.height)
        val width = min(videoQuality.width, videoQuality.height)
        if (width <= 0) return Int.MAX_VALUE
        // Scales the request by the aspect ratio, then rounds down to a multiple of ten and adds
        // 9; e.g. 720 with 1920x1080 gives 1280, returned as 1289.
        val scaledHeight = resolution * height / width
        return (scaledHeight - scaledHeight % 10) + 9
    }

    fun selectStream(
        streams: List<MediaStream>,
        resolution: Int,
        selectionPolicy: SelectionPolicy = SelectionPolicy.AUTO_HIGH,
        fallbackResolution: Int = 720
    ): MediaStream {
        // Streams whose track is not a VideoTrack never match here.
        val selectedStream = streams.firstOrNull { (it.track as? VideoTrack)?.level == resolution }
        if (selectedStream != null) {
            return selectedStream
        }
        if (selectionPolicy == SelectionPolicy.AUTO_HIGH) {
            val autoStream = streams.firstOrNull { (it.track as? VideoTrack)?.level == 0 }
            if (autoStream != null) {
                return autoStream
            }
            return selectStreamByResolution(streams, fallbackResolution)
        }
        return selectStreamByResolution(streams, fallbackResolution)
    }

    private fun selectStreamByResolution(
        streams: List<MediaStream>,
        fallbackResolution: Int
    ): MediaStream {
        // Tries three steps against the fallback level in turn: an exact match, then the highest
        // level below it, then the lowest level above it.
        var selectedQuality: MediaStream? = streams.firstOrNull { it.videoQuality.level == fallbackResolution }
        if (selectedQuality == null) {
            selectedQuality = streams.filter {
                it.videoQuality.level <= fallbackResolution
            }.maxByOrNull { it.videoQuality.level }
        }
        if (selectedQuality == null) {
            selectedQuality = streams.filter {
                it.videoQuality.level >= fallbackResolution
            }.minByOrNull { it.videoQuality.level }
        }
        // A non-empty list always yields a stream by this point, so only an empty list reaches
        // here with null and the assertion throws.
        return selectedQuality!!
    }

    /**
     * get video quality based on policy
     */
    @Deprecated(
        "use findVideoTrack",
        ReplaceWith("findVideoTrack(videoTrack, resolution, fallbackResolution) ", "com.naver.zentemex.player.quality.VideoQuality")
    )
    /**
     * Follows the same order as selectStream with AUTO_HIGH, but over plain qualities; the final
     * assertion throws only on an empty list.
     */
    @JvmStatic
    @JvmOverloads
    fun selectVideoQuality(
        videoQualityList: List<VideoQuality>,
        resolution: Int,
        fallbackResolution: Int = 720
    ) = videoQualityList.firstOrNull { it.level == resolution }
        ?: videoQualityList.firstOrNull { it.level == 0 }
        ?: videoQualityList.firstOrNull { it.level == fallbackResolution }
        ?: videoQualityList.filter { it.level <= fallbackResolution }.maxByOrNull { it.level }
        ?: videoQualityList.filter { it.level >= fallbackResolution }.minByOrNull { it.level }!!

    /**
     * get video track based on policy
     */
    @JvmStatic
    @JvmOverloads
    fun selectVideoTrackFromGroups(
        videoTrackGroups: List<TrackGroup<VideoTrack>>,
        resolution: Int,
        fallbackResolution: Int = 720
    ): VideoTrack? {
        // Groups are scanned in order and the first non-empty group wins; within a group, an exact
        // level match beats the level nearest the fallback. Empty groups are skipped, and if every
        // group is empty the result is null.
        for (trackGroup in videoTrackGroups) {
            val track = trackGroup.tracks.firstOrNull { it.level == resolution }
                ?: trackGroup.tracks.minByOrNull { abs(it.level - fallbackResolution) }
            if (track != null) {
                return track
            }
        }
        return null
    }

    @JvmStatic
    @JvmOverloads
    fun selectVideoTrackAndGroupIdFromGroups(
        videoTrackGroups: List<TrackGroup<VideoTrack>>,
        resolution: Int,
        fallbackResolution: Int = 720
    ): Pair<VideoTrack?, String?> {
        // Uses the same search as selectVideoTrackFromGroups but also returns the winning group's
        // id, giving null to null when every group is empty.
        for (trackGroup in videoTrackGroups) {

            val track = trackGroup.tracks.firstOrNull { it.level == resolution }
                ?: trackGroup.tracks.minByOrNull { abs(it.level - fallbackResolution) }
            if (track != null) {
                return track to trackGroup.id
            }
        }
        return null to null
    }
}
