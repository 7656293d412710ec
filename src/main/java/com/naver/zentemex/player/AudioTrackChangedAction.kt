/*
 * Wraps an audio quality so it can later be delivered to any listener through onAudioTrackChanged.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.AudioQuality

internal class AudioTrackChangedAction(
    private val audioQuality: AudioQuality
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onAudioTrackChanged(audioQuality)
    }
}
