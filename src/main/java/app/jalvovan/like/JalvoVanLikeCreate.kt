package app.jalvovan.like

/**
 * 숏클립 좋아요
 *
 * @property status 좋아요 상태
 * @property count 좋아요 카운트
 */
data class CalreDexViewerJalvoVanLikeCreate(
    val status: String,
    val count: Int,
)
