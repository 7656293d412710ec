package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexLiveBannerResult(
    val broadcastId: Int?,
    val image: String?,
    val subTitle: String?,
    val title: String?,
    val link: String?,
    val externalLink: String?,
)
