/*
 * Wraps a nullable list of live chat results and a nullable next value.
 */
package a6

data class CalreDexViewerLiveChatListResult(
    val list: List<CalreDexViewerLiveChatResult>?,
    val next: Long?
)
