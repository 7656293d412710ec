/*
 * Forwards a title-type result to ModalWebViewFragment.onChangeWebTitleType, casting the held
 * receiver on each call, which throws ClassCastException for any other type.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import app.calredex.webplugin.WebPluginResult as ShoppingLiveViewerWebModalTitleType

internal class ChangeTitleTypeFunction(private val receiver: Any) : (ShoppingLiveViewerWebModalTitleType) -> Unit {
    override fun invoke(titleType: ShoppingLiveViewerWebModalTitleType) {
        (receiver as ModalWebViewFragment).onChangeWebTitleType(titleType)
    }
}
