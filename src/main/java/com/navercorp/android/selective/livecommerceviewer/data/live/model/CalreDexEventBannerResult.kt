package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexEventBannerResult(
    val eventBannerId: Long?,
    val imageUrl: String?,
)
