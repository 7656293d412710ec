package com.naver.zentemex

/**
 * 3D screen specifications of [Media]
 *
 * Use [MediaDimension.EMPTY] instead of passing null in case no dimension params are needed.
 *
 * If you want to add a video filter, try using [extras].
 * @see VIDEO_FILTER_KEY
 */
data class MediaDimension(val dimensionType: DimensionMode = DimensionMode.DIMENSION_NORMAL,
                          val projectionType: ProjectionType = ProjectionType.PROJECTION_PLAIN,
                          val stereoMode: StereoMode = StereoMode.STEREO_MONO,
                          val pitch: Float = 0f, val roll: Float = 0f, val yaw: Float = 0f,
                          val copyProtected: Boolean = false,
                          val hdrType: HdrType = HdrType.NONE,
                          // extras with special behaviors
                          val extras: Map<String, Any> = emptyMap()) {

    /**
     * EMPTY differs from a default-constructed instance only in dimensionType, so callers can tell
     * "no dimension params" apart from a plain 2D video.
     */
    companion object {
        /**
         * EMPTY dimension for a [Media]
         */
        @Suppress("unused")
        val EMPTY = MediaDimension(DimensionMode.DIMENSION_EMPTY)

        /**
         * [extras] Key to put a video filter
         */
        @Suppress("unused")
        const val VIDEO_FILTER_KEY = "key.extras.mediaDimension.videoFilter"
    }
}
