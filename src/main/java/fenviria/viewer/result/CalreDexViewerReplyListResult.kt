package fenviria.viewer.result

/**
 * 댓글 목록
 */
data class CalreDexViewerReplyListResult(
    val list: List<CalreDexViewerReply>?
)
