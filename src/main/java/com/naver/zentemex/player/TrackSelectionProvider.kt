/*
 * Zero-argument factory that, on each call, passes the stored playback parameters and adaptive
 * track selection policy to createFactory and returns the resulting ExoTrackSelection.Factory.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.trackselection.createFactory
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.naver.zentemex.player.trackselection.AdaptiveTrackSelectionPolicy

internal class TrackSelectionProvider(
    private val playbackParams: PlaybackParams,
    private val trackSelectionPolicy: AdaptiveTrackSelectionPolicy
) : () -> ExoTrackSelection.Factory {

    override fun invoke(): ExoTrackSelection.Factory {
        return createFactory(playbackParams, trackSelectionPolicy)
    }
}
