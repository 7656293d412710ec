package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexEventBannerResult(
    val eventBannerId: Long?,
    val imageUrl: String?,
) {
    /** A banner without an image has nothing to show. */
    fun isLiveInfoBlank(): Boolean = imageUrl.isNullOrBlank()
}
