package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.s4_2
import com.google.android.exoplayer2.source.chunk.n_2
import com.google.android.exoplayer2.source.chunk.o_2
import com.google.android.exoplayer2.source.p0_2
import com.google.android.exoplayer2.source.v1
import com.google.android.exoplayer2.trackselection.c_2
import com.google.android.exoplayer2.trackselection.k0_2
import com.google.android.exoplayer2.trackselection.z_2
import com.google.android.exoplayer2.upstream.f_2
import kotlin.math.abs

/**
 * Selects one fixed track of the group, the one whose bitrate is nearest targetBitrate; the choice
 * is recomputed on every update and never adapts to bandwidth.
 */
class BitrateTrackSelection(
    group: v1,
    tracks: IntArray,
    private val targetBitrate: Int
) : c_2(group, *tracks) {

    private var selectedIndex = findClosestIndex()

    override fun q(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<n_2>,
        mediaChunkIterators: Array<o_2>
    ) {
        // Recomputed each call, so the choice follows the group's current formats rather than any
        // buffer or bandwidth state.
        selectedIndex = findClosestIndex()
    }

    override fun a(): Int = selectedIndex
    override fun i(): Any? = null
    override fun t(): Int = 2

    // Index of the track whose bitrate is closest to the target bitrate.
    private fun findClosestIndex(): Int {
        // With no tracks the loop never runs and index 0 is returned; on equal distances the
        // earlier track wins because the test is strict.
        var best = 0
        var bestDiff = Int.MAX_VALUE
        for (index in 0 until d) {
            val format = f(index)
            val diff = abs(format.O1 - targetBitrate)
            if (diff < bestDiff) {
                bestDiff = diff
                best = index
            }
        }
        return best
    }

    /**
     * Builds one BitrateTrackSelection per definition, all sharing the same targetBitrate.
     */
    class BitrateTrackSelectionFactory(
        private val targetBitrate: Int
    ) : z_2.b_2 {
        override fun a(
            definitions: Array<z_2.a_2?>,
            bandwidthMeter: f_2,
            mediaPeriodId: p0_2.b_2,
            timeline: s4_2
        ): Array<z_2?> {
            return k0_2.d(
                definitions,
                object : k0_2.a_2 {
                    override fun a(definition: z_2.a_2): z_2 {
                        return BitrateTrackSelection(
                            definition.a,
                            definition.b,
                            targetBitrate
                        )
                    }
                }
            )
        }
    }
}
