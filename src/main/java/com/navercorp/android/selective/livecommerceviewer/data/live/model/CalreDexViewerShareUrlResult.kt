/*
 * Holds a share URL from a response, which may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexViewerShareUrlResult(
    val shareUrl: String?,
)
