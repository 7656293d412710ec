/*
 * Describes a downloadable track whose resolution, label and adaptive flag are worked out from its
 * size when not given. With both sides positive, resolution comes from roundBitrate of the shorter
 * side; otherwise it is 0, which yields the label "AUTO" and marks the track adaptive, while any
 * other value gives a label such as "720p". toBuilder and Builder copy a track, change fields
 * through setters and build a new one.
 */
package com.naver.zentemex.player.quality

import kotlin.math.min

/**
 * 다운로드 트랙의 품질 정보를 담는 객체입니다.
 *
 * @property displayName 사용자에게 표시될 품질 이름 (기본값은 resolution이 0인 경우 "AUTO", 나머지는 "{resolution}p")
 */
data class DownloadTrack constructor(
    override val id: String,
    override val bitrate: Int,
    val width: Int = 0,
    val height: Int = 0,
    val frameRate: Float = 0f,
    val resolution: Int = if (height > 0 && width > 0) roundBitrate(min(height, width)) else 0,
    val md5: String? = null,
    override val displayName: String =
            if (resolution == 0) "AUTO"
            else "${resolution}p",
    override val selectionState: Int = 0,
    override val isAdaptive: Boolean = (resolution == 0),
    override val mimeType: String? = null,
    override val codecs: String? = null,
    override val containerMimeType: String? = null,
    override val extras: MutableMap<String, Any> = mutableMapOf()
) : Quality(
    id,
    bitrate,
    displayName,
    selectionState,
    isAdaptive,
    mimeType,
    codecs,
    containerMimeType
) {
    /**
     * Passes the already derived resolution, displayName and isAdaptive on, so changing width or
     * height through the builder later does not update them; they must be set by hand as well.
     */
    override fun toBuilder(): Builder {
        return Builder(
            id,
            bitrate,
            width,
            height,
            frameRate,
            resolution,
            md5,
            displayName,
            selectionState,
            isAdaptive,
            mimeType,
            codecs,
            containerMimeType,
            extras
        )
    }

    /**
     * width, height, frameRate, resolution and md5 live here as private vars; the remaining fields
     * are held by Quality.Builder.
     */
    class Builder(
        id: String,
        bitrate: Int,
        private var width: Int,
        private var height: Int,
        private var frameRate: Float,
        private var resolution: Int,
        private var md5: String?,
        displayName: String,
        selectionFlag: Int,
        isAdaptive: Boolean,
        mimeType: String?,
        codecs: String?,
        containerMimeType: String?,
        extras: Map<String, Any>
    ) : Quality.Builder(id, bitrate, displayName, selectionFlag, isAdaptive, mimeType, codecs, containerMimeType, extras) {

        fun setWidth(value: Int): Builder {
            this.width = value
            return this
        }

        fun setHeight(value: Int): Builder {
            this.height = value
            return this
        }

        fun setFrameRate(value: Float): Builder {
            this.frameRate = value
            return this
        }

        fun setResolution(value: Int): Builder {
            this.resolution = value
            return this
        }

        fun setMd5(value: String?): Builder {
            this.md5 = value
            return this
        }

        /**
         * Every argument is passed explicitly, so none of the constructor defaults run; extras is
         * copied with toMutableMap so the track and the builder do not share one map.
         */
        override fun build(): DownloadTrack {
            return DownloadTrack(
                id,
                bitrate,
                width,
                height,
                frameRate,
                resolution,
                md5,
                displayName,
                selectionState,
                isAdaptive(),
                mimeType,
                codecs,
                containerMimeType,
                extras.toMutableMap()
            )
        }
    }
}
