/*
 * Captures a cue text string and, when invoked with a listener, delivers it through onCueText.
 */
package com.naver.zentemex.player

internal class CueTextCallback(private val text: String) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onCueText(text)
    }
}
