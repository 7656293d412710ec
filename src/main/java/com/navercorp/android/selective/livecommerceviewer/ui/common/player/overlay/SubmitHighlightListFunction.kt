/*
 * Wraps the controller's submitHighlights as a function over binding items, so the list's source
 * can push highlight rows without holding the controller.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

/** Puts the replay's highlight items into the list. */
internal class SubmitHighlightListFunction(
    private val controller: ReplayOverlayController
) : (List<BindingItem<*>>) -> Unit {
    override fun invoke(items: List<BindingItem<*>>) = controller.submitHighlights(items)
}
