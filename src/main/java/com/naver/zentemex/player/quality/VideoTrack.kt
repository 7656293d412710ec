package com.naver.zentemex.player.quality

import com.google.android.exoplayer2.util.MimeTypes
import com.naver.zentemex.HdrType
import com.naver.zentemex.utils.MimeTypeUtil
import kotlin.math.min
import kotlin.math.round

/**
 * A class representing the quality of video content. Operates in a similar role to tracks.
 *
 * Video quality can be classified on the basis of resolution (the shorter side of the video), typically referred to as 360 or 720,
 * and can also provide specific resolution information in width and height.
 *
 * @param id A string representing the quality.
 * @param bitrate Quality bitrate.
 * @param width Video quality width.
 * @param height Video quality height.
 * @param frameRate Video frame rate.
 * @param level Resolution value of this video quality, such as 360 for a 360p quality.
 * It is RESOLUTION_AUTO for the auto quality.
 * @param selectionState Combination of selection state values of this track.
 * @param adaptive Determine whether it is an adaptive bit rate quality.
 * @param displayName A name representing quality that will be displayed to the user.
 * @param hdrType HDR type of the video.
 */
open class VideoTrack(
    id: String,
    bitrate: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val frameRate: Float = 0f,
    val level: Int = if (min(width, height) > 0) roundBitrate(
        min(
            width,
            height
        )
    )
    else 0,
    selectionState: Int = 0,
    adaptive: Boolean = level == RESOLUTION_AUTO,
    displayName: String = if (level == RESOLUTION_AUTO) {
        "AUTO"
    } else {
        "${level}p"
    },
    mimeType: String? = null,
    codecs: String? = null,
    containerMimeType: String? = null,
    val hdrType: HdrType = if (mimeType != MimeTypes.VIDEO_DOLBY_VISION &&
        MimeTypeUtil.getContainerMimeType(codecs) != MimeTypes.VIDEO_DOLBY_VISION
    ) {
        // Dolby Vision is detected when either mimeType or the container type derived from codecs
        // is VIDEO_DOLBY_VISION; every other input gives NONE.
        HdrType.NONE
    } else {
        HdrType.DOLBY_VISION
    }

) : Quality(
    id,
    bitrate,
    displayName,
    selectionState,
    adaptive,
    mimeType,
    codecs,
    containerMimeType
), Comparable<VideoTrack> {

    /**
     * Compares bit rates of quality with each other.
     */
    override fun compareTo(other: VideoTrack) = bitrate.compareTo(other.bitrate)

    // hdrType is not compared, so tracks that differ only in it are equal; keep hashCode in step
    // with this.
    override fun equals(other: Any?): Boolean {
        if (other !is VideoTrack) {
            return false
        }
        return super.equals(other) &&
            width == other.width &&
            height == other.height &&
            frameRate == other.frameRate &&
            level == other.level
    }

    // This mixes the same fields as equals, in the same order.
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + frameRate.hashCode()
        result = 31 * result + level
        return result
    }

    override fun toString(): String {
        return super.toString() +
            ", width=$width" +
            ", height=$height" +
            ", frameRate=$frameRate"
    }

    /**
     * Scores how closely [other] matches this track, at most 100.
     */
    fun matchScore(other: VideoTrack): Int {
        // A track built without a width or height defaults to level 0, which is RESOLUTION_AUTO,
        // so it is adaptive by default and scores 100 here against another adaptive track.
        if (other.isAdaptive && isAdaptive) {
            return 100
        }
        // Weights are 12 for mime, 10 for codecs, 4 for size, 4 for level, 2 for container, and 1
        // for frame rate. A non-adaptive pair sums to at most 33, so only the case above reaches
        // 100. A null or empty mime type on other never scores.
        var score = if (!other.mimeType.isNullOrEmpty() && mimeType == other.mimeType) 12 else 0
        if (other.codecs != null && codecs == other.codecs) {
            score += 10
        }
        // Size counts only when other has positive dimensions.
        if (other.width > 0 && other.height > 0 && width == other.width && height == other.height) {
            score += 4
        }
        if (other.level > 0 && level == other.level) {
            score += 4
        }
        // && binds tighter than ||, so the null checks guard only the first comparison; the
        // codecs-to-other.mimeType comparison is evaluated on its own.
        if (other.mimeType != null && mimeType != null &&
            MimeTypeUtil.getContainerMimeType(other.codecs) == mimeType ||
            MimeTypeUtil.getContainerMimeType(codecs) == other.mimeType
        ) {
            score += 2
        }
        // Frame rates are rounded first, so 29.97 and 30 both become 30 and match; a zero or
        // negative rate on either side never scores.
        if (other.frameRate > 0 && frameRate > 0 && round(frameRate) == round(other.frameRate)) {
            score++
        }
        return score.coerceAtMost(100)
    }

    // This carries hdrType and extras too, so build() can recreate an equal track.
    override fun toBuilder(): Builder {
        return Builder(
            id,
            bitrate,
            width,
            height,
            frameRate,
            level,
            hdrType,
            selectionState,
            isAdaptive,
            displayName,
            mimeType,
            codecs,
            containerMimeType,
            extras
        )
    }

    class Builder : Quality.Builder {

        private var width: Int = 0
        private var height: Int = 0
        private var frameRate: Float = 0f
        private var level: Int = 0
        private var hdrType: HdrType = HdrType.NONE

        constructor()

        constructor(
            id: String,
            bitrate: Int,
            width: Int,
            height: Int,
            frameRate: Float,
            level: Int,
            hdrType: HdrType,
            selectionState: Int,
            adaptive: Boolean,
            displayName: String,
            mimeType: String?,
            codecs: String?,
            containerMimeType: String?,
            extras: Map<String, Any>
        ) : super(
            id,
            bitrate,
            displayName,
            selectionState,
            adaptive,
            mimeType,
            codecs,
            containerMimeType,
            extras
        ) {
            this.width = width
            this.height = height
            this.frameRate = frameRate
            this.level = level
            this.hdrType = hdrType
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setFrameRate(frameRate: Float): Builder {
            this.frameRate = frameRate
            return this
        }

        fun setLevel(level: Int): Builder {
            this.level = level
            return this
        }

        fun setHdrType(hdrType: HdrType): Builder {
            this.hdrType = hdrType
            return this
        }

        /**
         * Level, adaptive and hdrType are passed explicitly, so the constructor defaults are
         * skipped. Here level 0 does not imply adaptive, and Dolby Vision is not inferred.
         */
        override fun build(): Quality {
            return VideoTrack(
                id,
                bitrate,
                width,
                height,
                frameRate,
                level,
                selectionState,
                isAdaptive(),
                displayName,
                mimeType,
                codecs,
                containerMimeType,
                hdrType
            ).apply {
                // Clearing first leaves the built track with exactly the builder's extras.
                extras.clear()
                extras.putAll(this@Builder.extras)
            }
        }
    }

    // RESOLUTION_EMPTY is Int.MIN_VALUE and RESOLUTION_MAX is 1073741823; RESOLUTION_AUTO is 0,
    // the same value a sizeless track gets as its level.
    companion object {
        /** Empty video quality id.  */
        const val ID_EMPTY = "video_empty"

        /** Auto video quality id.  */
        const val ID_AUTO = "video_auto"

        /** Undefined or invalid resolution.  */
        const val RESOLUTION_EMPTY = Int.MIN_VALUE

        /**
         * Resolution of the adaptive (auto) video quality.
         */
        const val RESOLUTION_AUTO = 0

        /**
         * Upper bound used as an unlimited video resolution.
         */
        const val RESOLUTION_MAX = Int.MAX_VALUE / 2
    }
}
