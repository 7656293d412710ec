/*
 * Holds a store channel's account, name, number and image URLs, all nullable, marked as
 * ViewerMarker.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class SmartStoreResult(
    val accountNo: Int?,
    val channelName: String?,
    val channelNo: Long?,
    val representImageUrl: String?,
    val windowIconImageUrl: String?,
) : ViewerMarker
