/*
 * Predicate that accepts a media stream only when its track name exactly equals the given id.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaStream

internal class MediaItemIdMatcher(private val id: String) : (MediaStream) -> Boolean {
    override fun invoke(mediaStream: MediaStream): Boolean {
        return mediaStream.trackName == id
    }
}
