/*
 * Delegates every audio processor chain call to the base chain except applyPlaybackParameters.
 * That method also sends speed and pitch to each AudioOutput through setVolumePair, then returns
 * the requested parameters rather than the base chain's result.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.naver.zentemex.player.audio.AudioOutput

internal class PrismAudioProcessorChain(
    private val baseAudioProcessorChain: DefaultAudioSink.AudioProcessorChain,
    private val audioProcessors: Array<AudioOutput>?
) : DefaultAudioSink.AudioProcessorChain by baseAudioProcessorChain {
    override fun applyPlaybackParameters(playbackParameters: PlaybackParameters): PlaybackParameters {
        baseAudioProcessorChain.applyPlaybackParameters(playbackParameters)
        audioProcessors?.forEach { it.setVolumePair(playbackParameters.speed, playbackParameters.pitch) }
        return playbackParameters
    }
}
