/*
 * Holds the metadata for one non-linear ad; strings default to empty, and offset and duration
 * default to -1.
 */
package com.naver.zentemex.videoadvertise

import kotlin.jvm.JvmOverloads

data class NonLinearAdMeta @JvmOverloads constructor(
    val id: String = "",
    val creativeType: String = "",
    val extraInfo: String = "",
    val apiFramework: String = "",
    val clickTracking: String = "",
    val clickThrough: String = "",
    val offset: Long = -1,
    val duration: Long = -1,
    var trackings: List<TrackingInfo>? = null
)
