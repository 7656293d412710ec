/*
 * Runs the viewer's pre-start load, but holds it back while the device is offline and runs it
 * again once a network becomes available. Construction registers the instance with
 * NetworkCallbackHelper so that onAvailable() can reach start(), and release() unregisters it.
 * start() picks one of two loadSlCtx2 overloads and adds its subscription to the shared
 * CompositeDisposable. The needRetry flag links the offline path, the network callback and the
 * success handler.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

import android.net.Network
import app.network.BeforeStartingRepository
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallback
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import io.reactivex.disposables.CompositeDisposable
import com.naver.zentemex.logger.Logger2

class RetryOnNetworkStartingPoint(
    viewerRequestInfo: CalreDexViewerRequestInfo,
    disposable: CompositeDisposable,
    beforeStartingRepository: BeforeStartingRepository,
    beforeStartingCallback: BeforeStartingCallback
) : CalreDexViewerBeforeStarting(
    viewerRequestInfo = viewerRequestInfo,
    disposable = disposable,
    viewerBeforeStartingRepository = beforeStartingRepository,
    beforeStartingCallback = beforeStartingCallback,
    tag = ViewerStartingPointTag.getTag()
),
    NetworkCallback {

    // Set when starting while offline; the next onAvailable() runs start() again
    private var needRetry = false

    /**
     * Registering in init keeps the listener active from construction until release(), even before
     * start() is first called.
     */
    init {
        NetworkCallbackHelper.addListener(this)
    }

    override fun start() {
        // When offline, no request is made: onStartingFinished() is reported at once and the
        // method returns without subscribing.
        if (NetworkCallbackHelper.isDisconnected()) {
            beforeStartingCallback.onStartingFinished()
            // Setting this flag makes the next onAvailable() call start() again.
            needRetry = true
            Logger2.info(
                ViewerStartingPointTag.getTag(),
                "ProductModule > ${ViewerStartingPointTag.getTag()} > initStart() > isOffLine > url=${viewerRequestInfo.url}, needRetry=$needRetry"
            )
            return
        }

        // hasFmSnEa() chooses the overload. When those three values are present they are passed
        // explicitly; otherwise the no-argument loadSlCtx2() is used.
        val single = if (viewerRequestInfo.hasFmSnEa()) {
            Logger2.info(
                ViewerStartingPointTag.getTag(),
                "ProductModule > ${ViewerStartingPointTag.getTag()} > loadSlCtx() > has Fm/Sn/Ea > url=${viewerRequestInfo.url}"
            )
            loadSlCtx2(
                viewerRequestInfo.fm,
                viewerRequestInfo.sn,
                viewerRequestInfo.ea
            )
        } else {
            Logger2.info(
                ViewerStartingPointTag.getTag(),
                "ProductModule > ${ViewerStartingPointTag.getTag()} > loadSlCtx() > has NOT Fm/Sn/Ea > url=${viewerRequestInfo.url}"
            )
            loadSlCtx2()
        }

        single.subscribe(
            { result ->
                Logger2.info(
                    ViewerStartingPointTag.getTag(),
                    "ProductModule > ${ViewerStartingPointTag.getTag()} > initStart() > onSuccess > url=${viewerRequestInfo.url}"
                )

                // When start() was triggered from onAvailable(), needRetry is still true, so a
                // success only clears it and does not call onStartingSucceeded(). Only a start
                // made while already online reports success here.
                if (needRetry) {
                    needRetry = false
                } else {
                    beforeStartingCallback.onStartingSucceeded()
                }
            },
            {
                Logger2.error(
                    ViewerStartingPointTag.getTag(),
                    "ProductModule > ${ViewerStartingPointTag.getTag()} > initStart() > onError > message:${it.message}, url=${viewerRequestInfo.url}",
                    it
                )

                // On failure the error is reported first and onStartingSucceeded() follows, so
                // callers receive both calls in that order.
                beforeStartingCallback.onBeforeStartingError(it)
                beforeStartingCallback.onStartingSucceeded()
            }
        )
            .addTo(disposable)
    }

    override fun onAvailable(network: Network?) {
        Logger2.info(
            ViewerStartingPointTag.getTag(),
            "ProductModule > ${ViewerStartingPointTag.getTag()} > onAvailable() > needRetry=$needRetry"
        )

        // needRetry is not cleared here. If the network drops again before start() checks it,
        // start() sets the flag again and waits for the next onAvailable().
        if (needRetry) {
            start()
        }
    }

    override fun release() {
        Logger2.info(
            ViewerStartingPointTag.getTag(),
            "ProductModule > ${ViewerStartingPointTag.getTag()} > releaseBeforeStaring()"
        )
        NetworkCallbackHelper.removeListener(this)
    }
}
