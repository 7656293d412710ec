/*
 * Predicate that accepts a media stream whose track display name equals the given name; a null
 * name matches only a null display name.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaStream

internal class MediaItemNameMatcher(private val name: String?) : (MediaStream) -> Boolean {
    override fun invoke(mediaStream: MediaStream): Boolean {
        // Compares the track's display name.
        return (mediaStream.track.displayName) == name
    }
}
