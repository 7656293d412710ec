/*
 * Property delegate for an ExoPlayerAdapter's latency mode. After a real change, and only while
 * the adapter is in a playback state with a low-latency source, it restarts the source and
 * reselects the earlier tracks.
 */
package com.naver.zentemex.player

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class LatencyModeObserver(
    thisRef: Any?,
    initialValue: LatencyMode,
    private val owner: ExoPlayerAdapter

) : ObservableProperty<LatencyMode>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: LatencyMode, newValue: LatencyMode) {
        if (oldValue != newValue && owner.state.isPlaybackState()) {
            owner.source?.let {
                // Restart the source and restore the previously selected tracks.
                if (owner.isLowLatency(it)) {
                    // The ids are read before restartSource so that the selections from before the
                    // restart are the ones reapplied. Index 0 holds the video track and index 1
                    // the audio track.
                    val videoTrackId = owner.trackTitles[0]
                    val audioTrackId = owner.trackTitles[1]

                    owner.restartSource()
                    owner.selectVideoTrack(videoTrackId)
                    owner.selectAudioTrack(audioTrackId)
                }
            }
        }
    }
}
