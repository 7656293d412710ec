package com.navercorp.android.selective.livecommerceviewer.data.common.model

/**
 * @property url target of the page to be launched
 * @property newWindow whether the page opens in a new window
 * @property displayDelayTime WebView display delayed time
 */
data class CalreDexViewerWebViewRequestInfo(
    val url: String = "",
    val newWindow: Boolean = false,
    val displayDelayTime: Long = 0L
)
