/*
 * Declares a starting point that adds no behaviour of its own to CalreDexViewerBeforeStarting.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import app.network.BeforeStartingRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * Every constructor argument is passed straight to the base class. Its simple class name is used
 * as the tag, which tells its log output apart from that of other starting points.
 */
class ViewerStartingPointU(
    viewerRequestInfo: CalreDexViewerRequestInfo,
    disposable: CompositeDisposable,
    beforeStartingRepository: BeforeStartingRepository,
    beforeStartingCallback: BeforeStartingCallback
) : CalreDexViewerBeforeStarting(
    viewerRequestInfo = viewerRequestInfo,
    disposable = disposable,
    viewerBeforeStartingRepository = beforeStartingRepository,
    beforeStartingCallback = beforeStartingCallback,
    tag = ViewerStartingPointU::class.java.simpleName
)
