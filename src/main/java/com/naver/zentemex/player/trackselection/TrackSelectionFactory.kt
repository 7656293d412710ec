/*
 * Builds the track selection factory for playback, taking the duration and bandwidth settings from
 * PlaybackParams and routing every selection through the given policy.
 */
package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.util.Clock
import com.naver.zentemex.player.PlaybackParams

fun createFactory(
    params: PlaybackParams,
    trackSelectionDelegate: AdaptiveTrackSelectionPolicy
): ExoTrackSelection.Factory {
    // reevaluationIntervalMs and minSwitchDurationMs are fixed at Int.MAX_VALUE rather than read
    // from params, and the same policy goes to every selection this factory creates.
    return DelegatedAdaptiveTrackSelection.Factory(
        trackSelectionDelegate,
        minIncreaseDurationMs = params.minDurationForQualityIncreaseMs,
        maxDecreaseDurationMs = params.maxDurationForQualityDecreaseMs,
        minRetainDurationMs = params.minDurationToRetainAfterDiscardMs,
        reevaluationIntervalMs = Int.MAX_VALUE,
        minSwitchDurationMs = Int.MAX_VALUE,
        bandwidthFraction = params.bandwidthFraction,
        bufferedFractionToSwitch = params.bufferedFractionToLiveEdgeForQualityIncrease,
        clock_ = Clock.DEFAULT
    )
}
