/*
 * Declares a starting point with no members of its own, built entirely on
 * CalreDexViewerBeforeStarting.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import app.network.BeforeStartingRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * All loading and callback behaviour comes from the base class. This class only fixes the tag to
 * ViewerStartingPointW's simple class name and forwards the other four arguments.
 */
class ViewerStartingPointW(
    viewerRequestInfo: CalreDexViewerRequestInfo,
    disposable: CompositeDisposable,
    beforeStartingRepository: BeforeStartingRepository,
    beforeStartingCallback: BeforeStartingCallback
) : CalreDexViewerBeforeStarting(
    viewerRequestInfo = viewerRequestInfo,
    disposable = disposable,
    viewerBeforeStartingRepository = beforeStartingRepository,
    beforeStartingCallback = beforeStartingCallback,
    tag = ViewerStartingPointW::class.java.simpleName
)
