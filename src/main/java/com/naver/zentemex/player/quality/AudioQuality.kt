/*
 * Describes one audio track choice on top of Quality, adding language, channel count and sample
 * rate, with -1 marking an unknown count or rate. Equality, hash and text form extend those of
 * Quality with the three audio fields, while ordering looks at bitrate alone. matchScore rates how
 * closely this track fits a reference track, and the nested Builder copies an instance through
 * toBuilder, lets callers change fields and makes a new AudioQuality carrying the same extras.
 */
package com.naver.zentemex.player.quality

class AudioQuality(
    id: String,
    bitrate: Int,
    val language: String? = null,
    displayName: String? = null,
    val channelCount: Int = -1,
    selectionFlag: Int = 0,
    isAdaptive: Boolean = false,
    mimeType: String? = null,
    codecs: String? = null,
    val sampleRate: Int = -1,
    containerMimeType: String? = null
) : Quality(
    id,
    bitrate,
    displayName ?: "",
    selectionFlag,
    isAdaptive,
    mimeType,
    codecs,
    containerMimeType
), Comparable<AudioQuality> {

    /**
     * Two audio qualities are equal only when Quality's own check passes and language, channel
     * count and sample rate all match; an object of any other class is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AudioQuality) {
            super.equals(other) &&
                language == other.language &&
                channelCount == other.channelCount &&
                sampleRate == other.sampleRate
        } else false
    }

    /**
     * Mixes the same three fields as equals into the parent hash, so equal objects hash alike; a
     * null language adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + channelCount
        result = 31 * result + sampleRate
        return result
    }


    /**
     * Carries every field, including extras and selectionState as the selection flags, into a new
     * Builder, so building from it without calling a setter reproduces this track's values.
     */
    override fun toBuilder(): Builder {
        return Builder(
            id,
            language,
            displayName,
            bitrate,
            channelCount,
            selectionState,
            isAdaptive,
            mimeType,
            codecs,
            sampleRate,
            containerMimeType,
            extras
        )
    }

    /**
     * Orders by bitrate alone, so two tracks that differ in language or channels can compare as 0
     * while equals is false.
     */
    override fun compareTo(other: AudioQuality) = bitrate.compareTo(other.bitrate)

    override fun toString(): String {
        return super.toString() + ", language=$language" +
                ", channelCount=$channelCount, sampleRate=$sampleRate"
    }

    /**
     * Scores other as the reference: two adaptive tracks return 100 at once; otherwise a shared
     * non-null codec string adds 16, and a matching positive channel count, positive sample rate
     * and non-null language add 2 each, so the most is 22. For example, same codecs and language
     * but 2 against 6 channels gives 16 + 2 = 18. Unset fields on other never add points.
     */
    fun matchScore(other: AudioQuality): Int {
        var score = when {
            other.isAdaptive && isAdaptive -> {
                return 100
            }
            else -> {
                0
            }
        }
        score += when {
            other.codecs != null && this.codecs == other.codecs -> {
                16
            }
            else -> {
                0
            }
        }
        score += when {
            other.channelCount > 0 && this.channelCount == other.channelCount -> {
                2
            }
            else -> {
                0
            }
        }
        score += when {
            other.sampleRate > 0 && this.sampleRate == other.sampleRate -> {
                2
            }
            else -> {
                0
            }
        }
        score += when {
            other.language != null && this.language == other.language -> {
                2
            }
            else -> {
                0
            }
        }
        return score.coerceAtMost(100)
    }

    /**
     * Holds the audio fields with the same -1 defaults as the class; the no-argument constructor
     * leaves the shared fields to Quality.Builder.
     */
    class Builder : Quality.Builder {
        private var language: String? = null
        private var channelCount: Int = -1
        private var sampleRate: Int = -1

        constructor() : super()

        constructor(
            id: String,
            language: String?,
            displayName: String?,
            bitrate: Int,
            channelCount: Int,
            selectionFlags: Int,
            isAdaptive: Boolean,
            mimeType: String?,
            codecs: String?,
            sampleRate: Int,
            containerMimeType: String?,
            extras: Map<String, Any>
        ) : super(
            id,
            bitrate,
            displayName ?: "",
            selectionFlags,
            isAdaptive,
            mimeType,
            codecs,
            containerMimeType,
            extras
        ) {
            this.language = language
            this.channelCount = channelCount
            this.sampleRate = sampleRate
        }

        fun setLanguage(language: String?): Builder {
            this.language = language
            return this
        }

        fun setChannelCount(value: Int): Builder {
            this.channelCount = value
            return this
        }

        fun setSampleRate(value: Int): Builder {
            this.sampleRate = value
            return this
        }

        /**
         * The AudioQuality constructor takes no extras, so the new object's map is emptied and
         * then filled with this builder's entries.
         */
        override fun build(): Quality {
            return AudioQuality(
                id,
                bitrate,
                language,
                displayName,
                channelCount,
                selectionState,
                isAdaptive(),
                mimeType,
                codecs,
                sampleRate,
                containerMimeType
            ).also {
                with(it.extras) {
                    clear()
                    putAll(extras)
                }
            }
        }
    }

    companion object
}
