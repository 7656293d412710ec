/*
 * Internal holder for a navigation type, broadcast id and link, all nullable.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

internal data class CalreDexViewerWebNavigateInfo(
    val type: String?,
    val broadcastId: Long?,
    val link: String?
)
