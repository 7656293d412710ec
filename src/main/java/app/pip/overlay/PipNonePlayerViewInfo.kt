package app.pip.overlay

/**
 * The name in toString differs from the class name, so match logs by that name.
 */
data class PipNonePlayerViewInfo (
    val text: String,
    val isVisible: Boolean,
) {
    // Reports the full viewer class name.
    override fun toString(): String =
        "CalreDexViewerOverlayPipNonePlayerViewInfo(text=$text, isVisible=$isVisible)"
}
