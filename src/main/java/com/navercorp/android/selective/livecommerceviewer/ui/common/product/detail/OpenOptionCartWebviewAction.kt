/*
 * Callable action bound to one cart result and one view model. Invoking it logs the option-cart
 * webview event and then, when the result carries a link, pushes that link into the view model's
 * snackbar message source.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.live.button.LiveButton
import app.live.button.LogEvent
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailPurchaseCartResult
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger

internal class OpenOptionCartWebviewAction(
    private val cartResult: CalreDexProductDetailPurchaseCartResult,
    private val viewModel: ProductDetailViewModel
) : () -> Unit {

    fun openOptionCartWebview() {
        EventLogger.logEvent(
            event = LogEvent.LIVE_OPTION_CART_WEBVIEW,
            eventData = LiveButton.LIVE_LIVE_REPLAY_OPTION_CART_WEBVIEW
        )
        // A null linkUrl leaves the view model untouched, but the event above is logged either
        // way.
        cartResult.linkUrl?.let {
            viewModel.snackBarMessageSource.value = it
        }
    }

    override fun invoke() {
        openOptionCartWebview()
    }
}
