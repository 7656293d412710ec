/*
 * Delivers a playback params change, passing the previous params first and the new ones second.
 */
package com.naver.zentemex.player

internal class PlaybackParamsAction(
    private val oldParams: PlaybackParams,
    private val newParams: PlaybackParams
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onPlaybackParamsChanged(oldParams, newParams)
    }
}
