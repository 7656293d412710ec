/*
 * Carries one MediaText and passes it to onMediaTextChanged, where MediaTextClearAction sends null
 * through the same callback instead.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaText

internal class MediaTextAction(
    private val mediaText: MediaText
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMediaTextChanged(mediaText)
    }
}
