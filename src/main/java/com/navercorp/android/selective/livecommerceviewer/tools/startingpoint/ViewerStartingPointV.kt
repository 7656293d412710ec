/*
 * Declares a starting point that differs from CalreDexViewerBeforeStarting only in its tag.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import app.network.BeforeStartingRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * The constructor forwards the request info, disposable, repository and callback unchanged. It
 * supplies ViewerStartingPointV's simple class name as the tag the base class receives.
 */
class ViewerStartingPointV(
    viewerRequestInfo: CalreDexViewerRequestInfo,
    disposable: CompositeDisposable,
    beforeStartingRepository: BeforeStartingRepository,
    beforeStartingCallback: BeforeStartingCallback
) : CalreDexViewerBeforeStarting(
    viewerRequestInfo = viewerRequestInfo,
    disposable = disposable,
    viewerBeforeStartingRepository = beforeStartingRepository,
    beforeStartingCallback = beforeStartingCallback,
    tag = ViewerStartingPointV::class.java.simpleName
)
