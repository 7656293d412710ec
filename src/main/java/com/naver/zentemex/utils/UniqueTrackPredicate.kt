/*
 * Decides whether a quality is a video track whose width and height both differ from those of
 * every video track among other streams; non-video qualities are never unique, and streams without
 * a video track are skipped.
 */
package com.naver.zentemex.utils

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.VideoTrack

internal object UniqueTrackPredicate : (Quality, List<MediaStream>) -> Boolean {

    override fun invoke(track: Quality, otherStreams: List<MediaStream>): Boolean {
        return isUniqueAmong(track, otherStreams)
    }

    fun isUniqueAmong(track: Quality, otherStreams: List<MediaStream>): Boolean {
        if (track !is VideoTrack) {
            return false
        }

        for (stream in otherStreams) {
            val otherTrack = stream.track as? VideoTrack ?: continue
            // Sharing either dimension fails, e.g. 1280x720 against 1920x720.
            if (otherTrack.width == track.width || otherTrack.height == track.height) {
                return false
            }
        }

        return true
    }

}
