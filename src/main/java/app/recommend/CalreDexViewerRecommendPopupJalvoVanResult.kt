package app.recommend

import app.calredex.jalvovan.JalvoVanStatus

/**
 * Short clip counterpart of the broadcast result, keyed by jalvovanId; every field may be null.
 */
data class CalreDexViewerRecommendPopupJalvoVanResult(
    val jalvovanId: Long?,
    val status: JalvoVanStatus?,
    val linkUrl: String?,
    val viewerCount: Long?,
    val imageUrl: String?,
    val title: String?,
    val recommendReason: String?,
)
