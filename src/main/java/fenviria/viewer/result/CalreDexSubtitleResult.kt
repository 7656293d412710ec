/*
 * Subtitles count as available only when the status is AVAILABLE and subtitlesSaved is true.
 */
package fenviria.viewer.result

data class CalreDexSubtitleResult(
    val status: CalreDexSubtitleStatus,
    val subtitlesSaved: Boolean
) {
    val isSubtitleAvailable: Boolean
        get() {
            return status == CalreDexSubtitleStatus.AVAILABLE && subtitlesSaved
        }
}
