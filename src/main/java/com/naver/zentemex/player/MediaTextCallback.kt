/*
 * Holds an optional MediaText, passing null through as is, and delivers it to onMediaTextChanged
 * when invoked.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaText

internal class MediaTextCallback(private val mediaText: MediaText?) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMediaTextChanged(mediaText)
    }
}
