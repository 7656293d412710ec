/*
 * Predicate matching a media stream whose trackName equals the given name exactly, with case
 * counting.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaStream

internal class MediaStreamNameMatcher(private val trackName: String) : (MediaStream) -> Boolean {

    override fun invoke(mediaStream: MediaStream): Boolean {
        return mediaStream.trackName == trackName
    }
}
