package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexLiveBannerResult(
    val broadcastId: Int?,
    val image: String?,
    val subTitle: String?,
    val title: String?,
    val link: String?,
    val externalLink: String?,
)

/** The banner's landing URL: the external link in the external (solution) viewer, else the service link. */
fun getBannerLinkUrl(banner: CalreDexLiveBannerResult): String? =
    if (com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager.isExternalViewer()) banner.externalLink else banner.link

fun isBannerClickable(banner: CalreDexLiveBannerResult?): Boolean = banner != null && !getBannerLinkUrl(banner).isNullOrBlank()
