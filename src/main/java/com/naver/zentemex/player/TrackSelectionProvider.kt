package com.naver.zentemex.player

import com.google.android.exoplayer2.trackselection.z_2
import com.naver.zentemex.player.trackselection.AdaptiveTrackSelectionPolicy
import com.naver.zentemex.player.trackselection.TrackSelectionFactory

internal class TrackSelectionProvider(
    private val playbackParams: PlaybackParams,
    private val trackSelectionPolicy: AdaptiveTrackSelectionPolicy
) : () -> z_2.b_2 {

    /**
     * Builds a new factory from the stored params and policy on each call.
     */
    override fun invoke(): z_2.b_2 {
        return TrackSelectionFactory.create(playbackParams, trackSelectionPolicy)
    }
}
