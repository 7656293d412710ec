/*
 * Captures the new and previous PlaybackParams, both non-null, and delivers them in that order to
 * onPlaybackParamsChanged.
 */
package com.naver.zentemex.player

internal class PlaybackParamsCallback(
    private val params: PlaybackParams,
    private val previousParams: PlaybackParams
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onPlaybackParamsChanged(params, previousParams)
    }
}
