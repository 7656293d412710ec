package fenviria.viewer.result

/**
 * 다시보기 공지
 */
data class CalreDexViewerReplayNoticeResult(
    val noticeType: String?,
    val createdAtMilli: Long?,
    val message: String?
)
