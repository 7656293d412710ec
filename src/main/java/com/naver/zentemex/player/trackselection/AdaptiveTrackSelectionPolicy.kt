/*
 * Holds thread-synchronized playback constraints and uses them to pick one track index from an
 * ExoPlayer TrackSelection, or to judge single formats. selectTrack tries, in order, a passive
 * match against targetBitrate, a match against fixedBitrate, and a lowest-bitrate pick when
 * passive selection is on, DeviceInfo.willWakeUp() is false and the switch interval has passed;
 * otherwise it returns null. isFormatAllowed applies the audio-only, bitrate, height and target
 * limits and backs checkFormat and selectLowestAllowed. The setters of targetWidth, targetHeight
 * and allowAudioOnly stamp lastChangeTimeMs, which gates the lowest-bitrate path.
 */
package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.exocompat.isAudioOnlyCodec
import com.naver.zentemex.player.quality.getBitrateForHeight
import com.naver.zentemex.player.quality.getResolutionForBitrate
import com.naver.zentemex.utils.DeviceInfo
import com.naver.zentemex.utils.SimulatedClock
import kotlin.math.abs

class AdaptiveTrackSelectionPolicy {
    /**
     * Every result built here passes 3 as trackType and leaves data null; format is null when the
     * track list is empty or selectWithoutSurface skips every track.
     */
    class TrackSelectionResult(
        val trackIndex: Int,
        val trackType: Int,
        val format: Format? = null,
        val data: Any? = null,
        val reason: String? = null,
    )

    /**
     * Stays 0 until a change is recorded, which keeps isSwitchIntervalElapsed false.
     */
    private var lastChangeTimeMs = 0L

    /**
     * Read by selectTrack only when useTargetBitrate is true and the value is positive; unlike the
     * target sizes, assigning it does not stamp lastChangeTimeMs.
     */
    @get:Synchronized
    @set:Synchronized
    var targetBitrate = -1

    @get:Synchronized
    @set:Synchronized
    var targetWidth = -1
        set(value) {
            // markChanged runs before the assignment so it can compare the old value with the new
            // one; assigning the same value leaves the timestamp alone.
            markChanged(field, value)
            field = value
        }

    @get:Synchronized
    @set:Synchronized
    var targetHeight = -1
        set(value) {
            markChanged(field, value)
            field = value
        }

    @get:Synchronized
    @set:Synchronized
    var minSwitchIntervalMs: Long = 15000

    @get:Synchronized
    @set:Synchronized
    var minHeight: Int = 0

    @get:Synchronized
    @set:Synchronized
    var maxHeight: Int = Int.MAX_VALUE / 2

    /**
     * Zero or less means no bitrate cap in isFormatAllowed.
     */
    @get:Synchronized
    @set:Synchronized
    var maxBitrate: Long = 0

    /**
     * Zero turns the fixed path off; any other value is matched against each sized track's shorter
     * side.
     */
    @get:Synchronized
    @set:Synchronized
    var fixedBitrate: Int = 0

    @get:Synchronized
    @set:Synchronized
    var useTargetBitrate = false

    @get:Synchronized
    @set:Synchronized
    var allowAudioOnly = false
        set(value) {
            markChanged(field, value)
            field = value
        }

    @get:Synchronized
    @set:Synchronized
    var passiveSelectionEnabled = false

    /**
     * true 인 경우 target 해상도 보다 큰 화질의 track 을 사용하지 않는다.
     */
    @get:Synchronized
    @set:Synchronized
    var constrainToTarget = false

    /**
     * Passed as the allowAudioOnly argument of selectWithoutSurface, so this flag, not the
     * allowAudioOnly property, decides there whether audio-only codecs can win and which reason
     * text is used.
     */
    @get:Synchronized
    @set:Synchronized
    var noSurface = false

    /**
     * The both-null case covers a call with no arguments, which always stamps the time.
     */
    private fun markChanged(o1: Any? = null, o2: Any? = null) {
        if ((o1 == null && o2 == null) || o1 != o2) {
            lastChangeTimeMs = SimulatedClock.INSTANCE.elapsedRealtime()
        }
    }

    /**
     * Keeps the lowest bitrate, skipping audio-only codecs unless allowed; the strict comparison
     * keeps the earliest of equal bitrates. Example: 800k, 300k audio-only, 500k with audio-only
     * not allowed picks index 2.
     */
    private fun selectWithoutSurface(trackSelection: TrackSelection, allowAudioOnly: Boolean = false): TrackSelectionResult {
        val length = trackSelection.length()
        var selectedIndex = 0
        var selectedFormat: Format? = null
        var minBitrate = Int.MAX_VALUE
        for (i in 0 until length) {
            val format = trackSelection.getFormat(i)
            if (format.codecs?.isAudioOnlyCodec() == true && !allowAudioOnly) {
                continue
            }

            val bitrate = format.bitrate
            if (bitrate < minBitrate) {
                selectedIndex = i
                selectedFormat = format
                minBitrate = bitrate
            }
        }
        return TrackSelectionResult(
            selectedIndex,
            3,
            selectedFormat,
            reason = if (allowAudioOnly) {
                "Audio only trick"
            } else {
                "Maybe no surface"
            }
        )
    }

    /**
     * Answers only false or null, never true, and does not read trackSelection.
     */
    fun checkFormat(trackSelection: TrackSelection, format: Format, bitrate: Int): Boolean? {
        return if (!isFormatAllowed(format, bitrate)) {
            false
        } else {
            null
        }
    }

    fun isFormatAllowed(format: Format, bitrate: Int = format.bitrate): Boolean {
        if (format.codecs?.isAudioOnlyCodec() == true && !allowAudioOnly) {
            return false
        }
        if (maxBitrate > 0L && bitrate > maxBitrate) {
            return false
        }
        // The local minHeight shadows the property, hence the qualified reference below; a
        // sizeless format gets a short side estimated from its own bitrate, not the bitrate
        // argument.
        var minHeight = minOf(format.width, format.height)
        if (minHeight <= 0) {
            minHeight = getResolutionForBitrate(format.bitrate.toLong())
        }
        // Example with constrainToTarget and a 1280x720 target: the bound is 1280, so a 1920x1080
        // track (short side 1080) passes and 2560x1440 fails. A short side still unknown is
        // allowed.
        return if (minHeight > 0) {
            if (minHeight in (this@AdaptiveTrackSelectionPolicy.minHeight..maxHeight) &&
                (!constrainToTarget || maxOf(
                    targetWidth,
                    targetHeight
                ) <= 0 || maxOf(targetWidth, targetHeight) >= minHeight)
            ) {
                true
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * Returns null when no format passes; ties keep the first index, which matches track order
     * because getFormats copies in order.
     */
    fun selectLowestAllowed(trackSelection: TrackSelection): TrackSelectionResult? {
        return trackSelection.getFormats()
            .withIndex()
            .filter { isFormatAllowed(it.value) }
            .minByOrNull { it.value.bitrate }
            ?.let {
                TrackSelectionResult(
                    it.index,
                    3,
                    it.value,
                    reason = "Allowed Lowest Bitrate"
                )
            }
    }

    /**
     * Only the TrackSelection is read; a null from selectFixedBitrate falls through to the surface
     * check.
     */
    @Suppress("UNUSED_PARAMETER")
    fun selectTrack(
        trackSelection: TrackSelection,
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>?,
        mediaChunkIterators: Array<MediaChunkIterator>?
    ): TrackSelectionResult? {
        if (useTargetBitrate && targetBitrate > 0) {
            return selectPassiveByBitrate(trackSelection, targetBitrate)
        }
        if (fixedBitrate != 0) {
            selectFixedBitrate(trackSelection)
                ?.let { return it }
        }

        val willWakeUp = DeviceInfo.willWakeUp()
        // One negative target dimension, or allowAudioOnly, meets the last condition. Example: a
        // change stamped at 10,000 ms with the default 15,000 ms interval allows this only after
        // 25,000 ms.
        val withoutSurface =
            passiveSelectionEnabled && !willWakeUp && isSwitchIntervalElapsed() && (targetWidth < 0 || targetHeight < 0 || allowAudioOnly)

        Logger2.i("AdaptiveTrackSelectionPolicy", "select: withoutSurface=$withoutSurface")
        return when {
            withoutSurface -> selectWithoutSurface(trackSelection, noSurface)
            else -> null
        }
    }

    /**
     * The first pass measures each track's shorter side against targetBitrate: short sides 360,
     * 720, 1080 with 700 give gaps 340, 20, 380, so index 1.
     */
    private fun selectPassiveByBitrate(trackSelection: TrackSelection, targetBitrate: Int): TrackSelectionResult {
        val length = trackSelection.length()
        var selectedIndex = 0
        var selectedFormat: Format? = null
        var bestDiff = Int.MAX_VALUE
        var bandwidthBps = -1
        for (i in 0 until length) {
            val format = trackSelection.getFormat(i)
            val height = minOf(format.width, format.height)
            // One sizeless track aborts the height pass; the bitrate pass then selects afresh
            // over all tracks.
            if (height <= 0) {
                // Without a resolution, fall back to matching by bitrate.
                bandwidthBps = getBitrateForHeight(targetBitrate).toInt()
                break
            }
            val diff = abs(height - targetBitrate)
            if (diff < bestDiff) {
                bestDiff = diff
                selectedIndex = i
                selectedFormat = format
            }
        }


        // If getBitrateForHeight yields 0 or less, the partial choice from tracks before the break
        // is returned.
        if (bandwidthBps > 0) {
            bestDiff = Int.MAX_VALUE
            for (i in 0 until trackSelection.length()) {
                val format = trackSelection.getFormat(i)
                val diff = abs(format.bitrate - bandwidthBps)
                if (diff < bestDiff) {
                    bestDiff = diff
                    selectedIndex = i
                    selectedFormat = format
                }
            }
        }

        return TrackSelectionResult(
            selectedIndex,
            3,
            selectedFormat,
            reason = "Passive selection" + if (bandwidthBps > 0) " by bitrate" else ""
        )

    }

    private fun TrackSelection.getFormats(): List<Format> {
        return ArrayList<Format>(length())
            .apply {
                for (i in 0 until length()) {
                    add(getFormat(i))
                }
            }
    }

    /**
     * Unlike selectPassiveByBitrate, sizeless tracks are only skipped; null means no track has a
     * size.
     */
    private fun selectFixedBitrate(trackSelection: TrackSelection, bitrate: Int = fixedBitrate): TrackSelectionResult? {
        val length = trackSelection.length()
        var selectedIndex = 0
        var selectedFormat: Format? = null
        var bestDiff = Int.MAX_VALUE
        for (i in 0 until length) {
            val format = trackSelection.getFormat(i)
            val height = minOf(format.width, format.height)
            if (height <= 0) {
                continue
            }
            val diff = abs(height - bitrate)
            if (diff < bestDiff) {
                bestDiff = diff
                selectedIndex = i
                selectedFormat = format
            }
        }
        return if (selectedFormat != null) {
            TrackSelectionResult(
                selectedIndex,
                3,
                selectedFormat,
                reason = "Fixed selection"
            )
        } else {
            null
        }
    }


    private fun isSwitchIntervalElapsed(): Boolean =
        lastChangeTimeMs > 0 && SimulatedClock.INSTANCE.elapsedRealtime() - lastChangeTimeMs > minSwitchIntervalMs
}
