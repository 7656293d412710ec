/*
 * Holds one real-time status message and its type, and decides whether external products may be
 * shown.
 */
package app.live

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

data class RealTimeStatusResult(
    val message: String?,
    val messageType: MessageType?,
) {

    /**
     * Needs the config flag on and a type other than VIEW_COUNT; a null type counts as not
     * VIEW_COUNT.
     */
    fun isExternalProductExposed(): Boolean {
        return CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose() &&
            messageType != MessageType.VIEW_COUNT
    }

    val isComplete: Boolean
        get() = messageType != null && message != null

    override fun toString(): String {
        return "CalreDexViewerRealTimeStatusResult(message=$message, messageType=$messageType)"
    }
}
