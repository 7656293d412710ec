/*
 * Holds one set of player settings for a media item: target, cap and floor resolutions, bitrate
 * limits, buffer and quality-switch timings, caching, adaptation mode, network timeouts and seek
 * settings, each with a default. The deprecated properties read and write the matching resolution
 * fields. resolveInitialResolution turns the initial settings into a starting resolution. DEFAULT
 * is a shared instance with every field at its default, and Factory lets callers build settings
 * for each Media.
 */
package com.naver.zentemex.player

import com.naver.zentemex.Media
import com.naver.zentemex.player.quality.getResolutionForBitrate

/**
 * 플레이어 파라미터 [가능한 값]
 *  - resolution			: PlayerResolution.HD (default. 720)
 *  - maxResolution 		: PlayerResolution.FHD (default. 1080)
 *  - minResolution			: PlayerResolution.AUDIO (default. 0)
 *
 * @see [com.naver.zentemex.player.quality.PlayerResolution]
 */
data class PlaybackParams(
    var initialBitrate: Long = -1,
    var initialResolution: Int = -1,
    var defaultResolution: Int = 720,
    var maxResolution: Int = 1080,
    var minResolution: Int = 0,
    var maxBitrate: Long = 0,
    var minBitrate: Long = 0,
    var minBufferMs: Int = 25 * 1000,
    var maxBufferMs: Int = 30 * 1000,
    var bufferForPlaybackMs: Int = 2500,
    var bufferForPlaybackAfterRebufferMs: Int = 5000,
    var minDurationForQualityIncreaseMs: Int = 10 * 1000,
    var maxDurationForQualityDecreaseMs: Int = 25 * 1000,
    var minDurationToRetainAfterDiscardMs: Int = 25 * 1000,
    var maxDurationForCatchUpLiveLatency: Int = 2500,
    var bandwidthFraction: Float = 0.75f,
    var bufferedFractionToLiveEdgeForQualityIncrease: Float = 0.5f,
    var minTimeBetweenBufferReevaluationMs: Long = 2000,
    var allowedVideoJoiningTimeMs: Long = 15000,
    var cacheStrategy: AccessMode = AccessMode.NONE,
    var cacheId: String? = null,
    var abrStrategy: EstimateMode = EstimateMode.BANDWIDTH,
    var passiveAdaptation: Boolean = false,
    var fitToViewport: Boolean = true,
    var minDurationForSwitchToSteadyState: Long = 15000,
    var reduceDataUsage: Boolean = true,
    var connectionTimeoutMs: Int = 8000,
    var readTimeoutMs: Int = 8000,
    var seekParams: SeekParams = SeekParams.default
) {
    /**
     * Only code in the same module can change this; other code can only read it.
     */
    var enabled: Boolean = false
        internal set

    /** The extra renderers for this media; none when null. */
    var rendererOption: RendererOption? = null

    /**
     * Reads and writes defaultResolution, so both names always hold the same value.
     */
    @Deprecated(message = "use defaultResolution")
    var resolution: Int
        get() = defaultResolution
        set(value) {
            defaultResolution = value
        }

    @Deprecated(message = "use maxResolution")
    var maxQuality: Int
        get() = maxResolution
        set(value) {
            maxResolution = value
        }

    @Deprecated(message = "use minResolution")
    var minQuality: Int
        get() = minResolution
        set(value) {
            minResolution = value
        }

    /**
     * A positive initialResolution wins over initialBitrate. For example, with initialResolution 0
     * and initialBitrate 2000000, the resolution comes from getResolutionForBitrate. If neither is
     * positive, the value is taken from DEFAULT, which is -1 unless that shared instance has been
     * changed.
     */
    fun resolveInitialResolution() =
        when {
            initialResolution > 0 -> initialResolution
            initialBitrate > 0 -> getResolutionForBitrate(initialBitrate)

            else -> DEFAULT.initialResolution
        }

    companion object {
        const val DEFAULT_AUDIO_BITRATE = 128000

        /**
         * The fields are mutable vars, so a change made through DEFAULT is seen by every later
         * read, including the fallback in resolveInitialResolution.
         */
        @JvmField
        val DEFAULT = PlaybackParams()

        const val MICROS_PER_SECOND = 1000 * 1000L

        /**
         * Works out to 1000000 * 3 / 4 = 750000 microseconds, which is 0.75 s.
         */
        const val DEFAULT_SEEK_TOLERANCE_US = MICROS_PER_SECOND * 3 / 4
    }

    fun interface Factory {
        fun create(media: Media): PlaybackParams
    }
}
