/*
 * A mutable settings object for loudness normalization that holds a mode, a target loudness and an
 * optional metadata byte array. It is an AudioOption, so it can sit in a player's option set.
 * equals and hashCode are written by hand so that the metadata array is compared by its content
 * rather than by its reference.
 */
package com.naver.zentemex.player.audio

/**
 * 음량을 균일하게 유지하기 위해 작업 가능한 파라미터들
 */
data class AudioNormalizeParams @JvmOverloads constructor(
    var normalizeMode: NormalizerMode = NormalizerMode.NONE,
    var targetLoudness: Float = DEFAULT_TARGET_LOUDNESS,
    var metadata: ByteArray? = null
) : AudioOption {

    /**
     * Each constant maps to a display name through aka in the companion extension file.
     */
    enum class NormalizerMode {
        DEFAULT,

        CLIENT,

        STRICT,

        QUALITY_SECURE,

        TRANSPARENT,

        NONE;
    }

    /**
     * Two instances are equal only when mode, target and metadata bytes all match, and two null
     * metadata values count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioNormalizeParams

        if (normalizeMode != other.normalizeMode) return false
        if (targetLoudness != other.targetLoudness) return false
        if (metadata != null) {
            if (other.metadata == null) return false
            if (!metadata!!.contentEquals(other.metadata!!)) return false
        } else if (other.metadata != null) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, with multiplier 31. Metadata hashes by
     * content, or adds 0 when it is null, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = normalizeMode.hashCode()
        result = 31 * result + targetLoudness.hashCode()
        result = 31 * result + (metadata?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * loudness normalize 기본 목표값.
         */
        const val DEFAULT_TARGET_LOUDNESS = -16f
        const val DEBUG_KEY = "AudioNormalizeParams.EXTRA_DEBUG"
    }
}
