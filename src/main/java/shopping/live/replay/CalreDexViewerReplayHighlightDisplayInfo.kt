/*
 * Wraps a highlight result with its selection and thumbnail-encoding flags for display.
 */
package shopping.live.replay

data class CalreDexViewerReplayHighlightDisplayInfo(
    val result: CalreDexViewerReplayHighlightResult,
    val isSelected: Boolean = false,
    val isEncodedThumbnail: Boolean
) {
    fun getSourceTypeCode() = result.imageSourceType?.code
}
