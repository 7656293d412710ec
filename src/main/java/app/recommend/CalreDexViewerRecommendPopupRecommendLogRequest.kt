/*
 * Fields of one recommend log event; only recommendReason and sourceId may be null.
 */
package app.recommend

data class CalreDexViewerRecommendPopupRecommendLogRequest(
    val section: String,
    val actionType: String,
    val recommendReason: String?,
    val sourceType: String,
    val sourceId: String?,
)
