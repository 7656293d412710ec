/*
 * Lets a view pass the binding of a UI context on to an optional listener, with true for
 * addListener and false for removeListener; with no listener both calls do nothing.
 */
package com.naver.zentemex.ui.component.viewgroup

import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

interface BindStateAware : ListenerRegistry {

    var bindStateChangeListener: UiContextListener?

    override fun addListener(uiContext: PrismUiContext) {
        bindStateChangeListener?.onUiContextChanged(uiContext, true)
    }

    override fun removeListener(uiContext: PrismUiContext) {
        bindStateChangeListener?.onUiContextChanged(uiContext, false)
    }
}
