/*
 * Carries the optional message of a replay maintenance notice.
 */
package shopping.live.replay

data class CalreDexViewerReplayMaintenanceNoticeResult(
    val message: String?
)
