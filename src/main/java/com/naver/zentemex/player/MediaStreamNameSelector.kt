/*
 * Predicate selecting a media stream only when its trackName is exactly equal to the stored name.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaStream

internal class MediaStreamNameSelector(private val trackName: String) : (MediaStream) -> Boolean {

    override fun invoke(mediaStream: MediaStream): Boolean {
        return mediaStream.trackName == trackName
    }
}
