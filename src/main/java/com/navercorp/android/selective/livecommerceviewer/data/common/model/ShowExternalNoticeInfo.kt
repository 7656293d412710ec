/*
 * Holds a notice message with an optional live ID, image URL and landing URL.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class ShowExternalNoticeInfo(
    val liveId: Long?,
    val message: String,
    val imageURL: String? = null,
    val landingURL: String? = null,
)
