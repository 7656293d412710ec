package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import api.ShortClipApi
import com.navercorp.android.selective.livecommerceviewer.tools.polling.TypeListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import app.viewer.ui.JalvoVanRepository
import app.viewer.ui.ViewerCallback

abstract class BaseJalvoVanViewModel : CalreDexViewerBaseViewModel(), ViewerCallback, TypeListener {

    /**
     * The API client is built on first use, so a subclass that never calls it never creates one.
     */
    protected val jalvoVanApi: ShortClipApi by lazy { ShortClipApi() }

    /**
     * Each subclass supplies the repository it was constructed with; the subclasses also return it
     * as their viewer state.
     */
    protected abstract val dataStore: JalvoVanRepository

}
