package com.naver.zentemex.metadata

import android.graphics.PointF

/**
 * Each PointF default calls PointF() separately for each parameter; alpha
 * defaults to fully opaque.
 */
data class MetaEventRegion(
    val position: PointF = PointF(),
    val rotation: Int = 0,
    val originalSize: PointF = PointF(),
    val size: PointF = PointF(),
    val pivot: PointF = PointF(),
    val bgColor: Int = 0x0,
    val alpha: Float = 1.0f,
    val customData: String? = null
)
