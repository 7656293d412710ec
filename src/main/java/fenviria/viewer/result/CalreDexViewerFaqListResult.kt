package fenviria.viewer.result

/**
 * 라이브 FAQ 목록
 */
data class CalreDexViewerFaqListResult(
    val broadcastFaqs: List<CalreDexViewerFaq>?,
    val fixedFaq: String?
)
