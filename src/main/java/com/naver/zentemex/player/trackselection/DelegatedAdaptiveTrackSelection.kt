/*
 * Wraps ExoPlayer's adaptive track selection so that an AdaptiveTrackSelectionPolicy can override
 * it. On each update the policy may return a decision first. The base bandwidth logic then runs
 * and, through canSelectFormat, either accepts only the decided format or asks the policy about
 * each format, falling back to the bandwidth test when the policy answers null. If neither path
 * accepts a format, the policy picks the lowest allowed track. While a decision is held, the
 * index, reason and data getters report it instead of the base values.
 */
package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableList
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.quality.getResolutionForBitrate

internal class DelegatedAdaptiveTrackSelection(
    private val trackSelectionDelegate: AdaptiveTrackSelectionPolicy,
    group: TrackGroup,
    tracks: IntArray,
    selectionReason: Int,
    bandwidthMeter: BandwidthMeter,
    minIncreaseDurationMs: Long,
    maxDecreaseDurationMs: Long,
    minRetainDurationMs: Long,
    reevaluationIntervalMs: Int,
    minSwitchDurationMs: Int,
    bandwidthFraction: Float,
    bufferedFractionToSwitch: Float,
    adaptationCheckpoints: MutableList<AdaptiveTrackSelection.AdaptationCheckpoint>,
    clock: Clock = Clock.DEFAULT
) : AdaptiveTrackSelection(
    group,
    tracks,
    selectionReason,
    bandwidthMeter,
    minIncreaseDurationMs,
    maxDecreaseDurationMs,
    minRetainDurationMs,
    reevaluationIntervalMs,
    minSwitchDurationMs,
    bandwidthFraction,
    bufferedFractionToSwitch,
    adaptationCheckpoints,
    clock
) {

    /**
     * The policy's result for the current update. It is reassigned on every updateSelectedTrack
     * call and, while non-null, overrides what the base class reports.
     */
    private var decision: AdaptiveTrackSelectionPolicy.TrackSelectionResult? = null
    /**
     * Formats that canSelectFormat accepted during the current update. If the set is empty after
     * the base pass, no track passed.
     */
    private val acceptedFormats = mutableSetOf<Format>()
    private var lastEvaluatedMs: Long = 0L

    override fun getSelectionData(): Any? {
        decision?.let { return it.data }
        return super.getSelectionData()
    }

    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<MediaChunkIterator>
    ) {
        // Read before the update, so this is the index last reported, possibly from an earlier
        // decision. It is compared with the new index only for logging.
        val previous = getSelectedIndex()
        // Cleared before the base pass so that only this update's acceptances count toward the
        // fallback check below.
        acceptedFormats.clear()
        // The policy is asked first so that canSelectFormat, reached through the base pass,
        // already sees this update's decision.
        decision = trackSelectionDelegate.selectTrack(
            this,
            playbackPositionUs,
            bufferedDurationUs,
            availableDurationUs,
            queue,
            mediaChunkIterators
        )
        super.updateSelectedTrack(
            playbackPositionUs,
            bufferedDurationUs,
            availableDurationUs,
            queue,
            mediaChunkIterators
        )
        // For example, with no decision and checkFormat returning false for every format, the set
        // stays empty and the policy's lowest allowed track is used. That result may itself be
        // null, which leaves the base selection in place.
        if (decision == null && acceptedFormats.isEmpty()) {
            // no format was accepted, so let the delegate decide the selection
            decision = trackSelectionDelegate.selectLowestAllowed(this)
        }
        if (Logger2.isEnabled()) {
            val selectedIndex = getSelectedIndex()
            val reason = decision?.reason ?: "default"
            if (selectedIndex != previous) {
                val format = getFormat(selectedIndex)
                // A negative width or height means the format's size is unknown, so a resolution
                // estimated from its bitrate is logged instead.
                val name =
                    if (format.width < 0 || format.height < 0) "resolution=${getResolutionForBitrate(format.bitrate.toLong())}"
                    else "${format.width}x${format.height}"
                Logger2.log(
                    "TrackSelection",
                    "selection changed: $name #$selectedIndex <- #$previous " +
                        "by `$reason` availableDuration=${Util.usToMs(availableDurationUs)} " +
                        "audio-only=${trackSelectionDelegate.allowAudioOnly} " +
                        "viewport=${trackSelectionDelegate.targetWidth}x${trackSelectionDelegate.targetHeight}"
                )
            }
        }
    }

    /**
     * The base class consults this for candidate formats. With a decision, only an equal format
     * passes, so the base pass cannot settle on any other track.
     */
    override fun canSelectFormat(format: Format, trackBitrate: Int, effectiveBitrate: Long): Boolean {
        lastEvaluatedMs = effectiveBitrate
        val current = decision?.format
        if (current != null) {
            return (current == format).also {
                if (it) acceptedFormats.add(format)
            }
        }
        // The policy answers true, false or null, and null defers to the base test against
        // effectiveBitrate.
        val result = trackSelectionDelegate.checkFormat(this, format, trackBitrate)
        return (result ?: super.canSelectFormat(
            format,
            trackBitrate,
            effectiveBitrate
        )).also {
            if (it) acceptedFormats.add(format)
        }
    }

    /**
     * True only when the last update got no decision from either the policy or the lowest-allowed
     * fallback.
     */
    fun hasNoDecision() = decision == null

    override fun getSelectedIndex(): Int {
        decision?.let { return it.trackIndex }
        return super.getSelectedIndex()
    }

    override fun getSelectionReason(): Int {
        decision?.let { return it.trackType }
        return super.getSelectionReason()
    }


    /**
     * Creates one selection per track group, all sharing the same policy instance, and widens the
     * duration settings to Long for the constructor.
     */
    class Factory(
        private val trackSelectionDelegate: AdaptiveTrackSelectionPolicy,
        private val minIncreaseDurationMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
        private val maxDecreaseDurationMs: Int = AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
        private val minRetainDurationMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
        private val reevaluationIntervalMs: Int = AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD,
        private val minSwitchDurationMs: Int = AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD,
        private val bandwidthFraction: Float = AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION,
        private val bufferedFractionToSwitch: Float =
            AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
        private val clock_: Clock = Clock.DEFAULT,
    ) : AdaptiveTrackSelection.Factory(
        minIncreaseDurationMs,
        maxDecreaseDurationMs,
        minRetainDurationMs,
        reevaluationIntervalMs,
        minSwitchDurationMs,
        bandwidthFraction,
        bufferedFractionToSwitch,
        clock_
    ) {
        override fun createAdaptiveTrackSelection(
            group: TrackGroup,
            tracks: IntArray,
            selectionReason: Int,
            bandwidthMeter: BandwidthMeter,
            adaptationCheckpoints: ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>,
        ): AdaptiveTrackSelection {
            return DelegatedAdaptiveTrackSelection(
                trackSelectionDelegate,
                group,
                tracks,
                selectionReason,
                bandwidthMeter,
                minIncreaseDurationMs.toLong(),
                maxDecreaseDurationMs.toLong(),
                minRetainDurationMs.toLong(),
                reevaluationIntervalMs,
                minSwitchDurationMs,
                bandwidthFraction,
                bufferedFractionToSwitch,
                adaptationCheckpoints,
                clock_
            )
        }
    }
}
