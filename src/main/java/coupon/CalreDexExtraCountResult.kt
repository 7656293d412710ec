/*
 * Holds like and viewer counts, each of which may be null independently.
 */
package coupon

data class CalreDexExtraCountResult(
    val likeCount: Long?,
    val viewerCount: Long?
)
