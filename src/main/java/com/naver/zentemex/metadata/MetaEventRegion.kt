package com.naver.zentemex.metadata

import android.graphics.PointF

/**
 * Each PointF default calls MetaParser.getZeroPoint() separately for each parameter; alpha
 * defaults to fully opaque.
 */
data class MetaEventRegion(
    val position: PointF = MetaParser.getZeroPoint(),
    val rotation: Int = 0,
    val originalSize: PointF = MetaParser.getZeroPoint(),
    val size: PointF = MetaParser.getZeroPoint(),
    val pivot: PointF = MetaParser.getZeroPoint(),
    val bgColor: Int = 0x0,
    val alpha: Float = 1.0f,
    val customData: String? = null
)
