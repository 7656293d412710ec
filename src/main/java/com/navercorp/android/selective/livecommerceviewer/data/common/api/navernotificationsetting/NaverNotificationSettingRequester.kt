/*
 * Sends the request that turns live notifications on. The request body is a default
 * CalreDexViewerNaverNotificationSettingRequestBody converted to JSON. The subscription is tracked
 * in a CompositeDisposable that clear() and dispose() act on.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerNaverNotificationSettingRequestBody
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.subscribeWithSubscriber
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonRequestBody
import io.reactivex.disposables.CompositeDisposable
import subscriber.ApiSubscriber

class NaverNotificationSettingRequester {

    companion object {
        /**
         * A relative path passed to the API method, so it is resolved against the notification
         * base URL and already carries its isDevicetokenEncrypted query parameter.
         */
        private const val CONFIG_PATH = "/api/noti/config/services/live?isDevicetokenEncrypted=true"
    }

    val compositeDisposable = CompositeDisposable()

    fun requestNaverNotificationOn(subscriber: ApiSubscriber<Unit>) {
        // If JSON conversion yields null, the method returns without sending anything and the
        // subscriber is never called.
        val requestBody = CalreDexViewerNaverNotificationSettingRequestBody().toJsonRequestBody() ?: return

        CalreDexNaverNotificationSettingRetrofit.api().requestNaverNotificationOn(CONFIG_PATH, requestBody)
            .subscribeWithSubscriber(subscriber)
            .addTo(compositeDisposable)
    }

    /**
     * clear() cancels pending requests but allows new ones; after dispose(), new subscriptions are
     * disposed immediately.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
