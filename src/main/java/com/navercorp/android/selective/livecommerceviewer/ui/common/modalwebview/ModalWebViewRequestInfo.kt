/*
 * Bundles what opening a modal web view needs: the view type, header type, target url and an
 * optional callback.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

data class ModalWebViewRequestInfo(
    val viewType: ModalViewType = ModalViewType.ExpandedViewType,
    val headerType: ModalWebViewHeaderType = ModalWebViewHeaderType.create(),
    val url: String,
    val actionAfterWebDataReceived: (() -> Unit)? = null,
) {
    override fun toString(): String =
        "CalreDexViewerModalWebViewRequestInfo(viewType=$viewType, headerType=$headerType, url=$url, actionAfterWebDataReceived=$actionAfterWebDataReceived)"
}
