/*
 * Holds the total viewer count, which defaults to zero when omitted.
 */
package app.live

data class ViewerCountResult(
    val viewerTotalCount: Long? = 0L
) {
    override fun toString(): String {
        return "CalreDexViewerResult(viewerTotalCount=$viewerTotalCount)"
    }
}
