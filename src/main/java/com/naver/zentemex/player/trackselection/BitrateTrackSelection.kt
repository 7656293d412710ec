/*
 * Keeps an ExoPlayer track selection on the track whose bitrate is nearest a fixed target,
 * ignoring buffer state and bandwidth. The choice is made when the object is built and again on
 * every updateSelectedTrack call, which gives the same answer because the target and formats do
 * not change. The nested factory hands the target to each selection it creates through
 * TrackSelectionUtil.
 */
package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import kotlin.math.abs

class BitrateTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    private val targetBitrate: Int
) : BaseTrackSelection(group, *tracks) {

    /**
     * This initializer runs after the BaseTrackSelection constructor, so length() and getFormat
     * already work here.
     */
    private var selectedIndex = findClosestIndex()

    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<MediaChunkIterator>
    ) {
        selectedIndex = findClosestIndex()
    }

    override fun getSelectedIndex(): Int = selectedIndex
    override fun getSelectionData(): Any? = null
    override fun getSelectionReason(): Int = 2

    // Index of the track whose bitrate is closest to the target bitrate.
    private fun findClosestIndex(): Int {
        // The strict less-than keeps the lower index on ties. Example: bitrates 2,000,000,
        // 1,000,000, 500,000 and target 800,000 give gaps 1,200,000, 200,000, 300,000, so index 1.
        var best = 0
        var bestDiff = Int.MAX_VALUE
        for (index in 0 until length()) {
            val format = getFormat(index)
            val diff = abs(format.bitrate - targetBitrate)
            if (diff < bestDiff) {
                bestDiff = diff
                best = index
            }
        }
        return best
    }

    class BitrateTrackSelectionFactory(
        private val targetBitrate: Int
    ) : ExoTrackSelection.Factory {
        override fun createTrackSelections(
            definitions: Array<ExoTrackSelection.Definition>,
            bandwidthMeter: BandwidthMeter,
            mediaPeriodId: MediaSource.MediaPeriodId,
            timeline: Timeline
        ): Array<ExoTrackSelection> {
            // Definitions that TrackSelectionUtil does not route to this adaptive factory, such as
            // single-track ones, get fixed selections instead.
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(
                definitions,
                object : TrackSelectionUtil.AdaptiveTrackSelectionFactory {
                    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
                        return BitrateTrackSelection(
                            definition.group,
                            definition.tracks,
                            targetBitrate
                        )
                    }
                }
            )
        }
    }
}
