package com.navercorp.android.selective.livecommerceviewer.ui.common

/**
 * Binds a fixed link URL to a string listener, giving a no-argument action that calls
 * listener(linkUrl).
 */
internal class LinkActionWrapper(
    private val listener: (String) -> Unit,
    private val linkUrl: String,
) : () -> Unit {
    override fun invoke() {
        invokeLinkAction()
    }

    private fun invokeLinkAction() {
        listener(linkUrl)
    }
}
