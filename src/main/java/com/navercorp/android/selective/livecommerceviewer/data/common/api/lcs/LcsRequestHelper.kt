/*
 * Sends LCS requests built from the viewer request info and keeps each subscription in one
 * CompositeDisposable.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.lcs

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.subscribeWithSubscriber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import subscriber.ApiSubscriber

class LcsRequestHelper {

    val compositeDisposable = CompositeDisposable()

    /**
     * The returned Disposable is also held in the composite, so clear() or dispose() cancels it
     * even if the caller drops it.
     */
    fun request(requestInfo: CalreDexViewerRequestInfo, hvcEnable: Boolean, subscriber: ApiSubscriber<Unit>): Disposable =
            CalreDexLcsRetrofit.api().requestLce(requestInfo.createLcsRequest(hvcEnable))
                    .subscribeWithSubscriber(subscriber)
                    .addTo(compositeDisposable)

    fun clear() {
        compositeDisposable.clear()
    }

    /**
     * After dispose(), RxJava's CompositeDisposable disposes anything added later at once, so
     * request() then returns an already-disposed subscription.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
