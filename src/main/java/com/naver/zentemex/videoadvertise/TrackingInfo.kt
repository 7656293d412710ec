/*
 * Describes one ad tracking event, with its URL, type and time in milliseconds.
 */
package com.naver.zentemex.videoadvertise

data class TrackingInfo @JvmOverloads constructor (
    val eventName: String,
    val trackingUrl: String = "",
    val type: AdTrackingType = AdTrackingType.EVENT_TRACKING,
    val trackingMs: Long = -1
)
