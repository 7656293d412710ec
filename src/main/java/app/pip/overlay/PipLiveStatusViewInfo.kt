package app.pip.overlay

import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager

/**
 * toString is overridden, but equals and hashCode stay the data-class defaults over all three
 * fields.
 */
data class PipLiveStatusViewInfo(
    val text: String?,
    val isVisible: Boolean,
    val isRefreshVisible: Boolean = false,
) {
    /**
     * Compares with == against the three BasePipManager texts, so a null text matches only when one
     * of those values is also null.
     */
    fun matchesPipPlayerTexts(): Boolean =
        text == BasePipManager.pipDismissText ||
                text == BasePipManager.pipTitle ||
                text == BasePipManager.pipMessage

    // Reports the full viewer class name.
    override fun toString(): String =
        "CalreDexViewerOverlayPipLiveStatusViewInfo(text=$text, isVisible=$isVisible, isRefreshVisible=$isRefreshVisible)"
}
