/*
 * Receives a link URL and sets a debounced click listener on the TextView that passes that URL to
 * the given listener. The click handler is set up only when this function is invoked with a URL.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.widget.TextView

import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDebouncedClickListener as setOnDebounceClickListener

internal class LinkClickListener(
    private val view: TextView,
    private val listener: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onLinkClicked(p1)
    }

    private fun onLinkClicked(linkUrl: String) {
        // Each click runs a new LinkActionWrapper holding the URL received in this call.
        view.setOnDebounceClickListener(action = LinkActionWrapper(listener, linkUrl))
    }
}
