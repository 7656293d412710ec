/*
 * Holds event classes that a receiver can tell apart by type alone, since most carry no data; a
 * few hold a URL, JSON text, notice info or a modal web view request.
 */
package app.event2

import com.navercorp.android.selective.livecommerceviewer.data.common.model.ShowExternalNoticeInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo

object ViewerEvents {
    class OpenUrlEvent(
        val url: String,
    )

    class ShowToastEvent

    class ResumePlayerEvent

    class ClosePipEvent

    class RefreshEvent

    class ShowExternalNoticeEvent(
        val showExternalNoticeInfo: ShowExternalNoticeInfo,
    )

    class ModalWebViewEvent(
        val modalWebViewRequestInfo: ModalWebViewRequestInfo,
    )

    class OpenProductEvent

    class HideOverlayEvent

    /** A tap on the like button, which plays one like animation. */
    class LikeEvent

    /**
     * Keeps the message as unparsed JSON text, so a receiver must parse it.
     */
    class JsonMessageEvent(
        val jsonString: String,
    )
}
