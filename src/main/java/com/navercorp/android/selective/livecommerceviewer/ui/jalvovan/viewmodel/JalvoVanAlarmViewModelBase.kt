/*
 * Base for short-clip view models that need the remote repository. It creates that repository
 * once, on first request, and exposes it to subclasses within the module.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import app.viewer.ui.ViewerCallback
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import repository.CalreDexViewerRemoteRepository

/**
 * Base of the short-clip view models that call the channel APIs (alarm subscription) on the
 * page's viewer state.
 */
abstract class JalvoVanAlarmViewModelBase : CalreDexViewerBaseViewModel(), ViewerCallback {

    /**
     * Built on the first getDataStoreRepository call and shared from then on.
     */
    private val repository: CalreDexViewerRemoteRepository by lazy { CalreDexViewerRemoteRepository() }

    internal fun getDataStoreRepository(): CalreDexViewerRemoteRepository = repository
}
