package app.jalvovan.like

/**
 * 숏클립 좋아요 조회 결과
 * @property jalvovanId 숏클립 id
 * @property likeCount 좋아요 카운트
 */
data class CalreDexViewerJalvoVanLikeResult(
    val jalvovanId: Int?,
    val likeCount: Int?,
)
