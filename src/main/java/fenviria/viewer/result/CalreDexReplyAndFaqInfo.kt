/*
 * Combines reply and FAQ counts with optional pinned FAQ text to decide whether the reply/FAQ area
 * is visible.
 */
package fenviria.viewer.result

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank

data class CalreDexReplyAndFaqInfo(
    val replyCount: Int,
    val faqCount: Int,
    val fixedFaq: String?
) {
    /**
     * Zero or negative counts mean no replies; only the visibility check uses this.
     */
    private fun hasReplies() = replyCount > 0

    fun hasFaqs() = faqCount > 0

    fun hasFixedFaq() = isNotBlank(fixedFaq)

    // External viewers always show the reply/FAQ area
    fun isReplyOrFaqVisible() =
        CalreDexViewerSdkConfigsManager.isExternalViewer() || hasFaqs() || hasFixedFaq() || hasReplies()
}
