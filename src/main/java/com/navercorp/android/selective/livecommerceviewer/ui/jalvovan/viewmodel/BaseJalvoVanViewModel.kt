/*
 * Abstract base for the page view models: it gives subclasses a lazily built ShortClipApi and a
 * JalvoVanDataStore, and has them supply the viewer state that the base view model reads through
 * viewerModel.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import api.ShortClipApi
import com.navercorp.android.selective.livecommerceviewer.tools.polling.TypeListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import app.viewer.ui.JalvoVanDataStore
import app.viewer.ui.ViewerCallback

abstract class BaseJalvoVanViewModel : CalreDexViewerBaseViewModel(), ViewerCallback, TypeListener {

    /**
     * Built on first use, so a subclass that never calls the API never constructs one.
     */
    protected val jalvoVanApi: ShortClipApi by lazy { ShortClipApi() }

    protected abstract val dataStore: JalvoVanDataStore

    /** The page's viewer state that the base view model reads. */
    abstract fun getViewerState(): ViewerBaseState

    /**
     * Final, so every subclass exposes its state only through getViewerState(), which is called
     * again on each read.
     */
    final override val viewerModel: ViewerBaseState
        get() = getViewerState()
}
