package com.naver.zentemex.ui.component.viewgroup

import com.naver.zentemex.ui.PrismUiContext

/**
 * Receives PrismUiContext changes; the default implementation does nothing.
 */
interface UiContextListener {
    fun onUiContextChanged(uiContext: PrismUiContext, force: Boolean) {}
}
