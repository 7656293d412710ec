/*
 * Turns live notifications on through the requester. On success it refreshes the push channel
 * setting and, when the config manager says so, invokes the callback that shows the device
 * notification setting dialog. On failure it only logs, with the last recorded API request for
 * context.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting

import android.content.Context
import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.naver.zentemex.logger.Logger2
import subscriber.ApiSubscriber

class NotificationSettingApi() {

    private val TAG = javaClass.simpleName

    /**
     * Lazy, so the requester is first created on the first request or on the first
     * clearRequests/disposeRequests call.
     */
    private val requester by lazy { NaverNotificationSettingRequester() }

    fun requestNaverNotificationOn(context: Context?, showDeviceNaverNotificationSettingDialog: () -> Unit) {
        // With a null context nothing is sent and the dialog callback is never invoked.
        context ?: return

        requester.requestNaverNotificationOn(
            object : ApiSubscriber<Unit>() {
                override fun onSuccess(response: Unit) {
                    Logger2.debug(TAG, "${TAG} > API 응답(성공) - ${::requestNaverNotificationOn.name}() \n${NaverNotificationSettingClient.apiRequestDebugString}")
                    CalreDexViewerSdkConfigsManager.refreshPushChannelSettingIfNeeded(context)
                    // The dialog check runs after the push channel refresh, within the same
                    // success callback.
                    if (CalreDexViewerSdkConfigsManager.needToShowDeviceNaverNotificationSettingDialog(context)) {
                        showDeviceNaverNotificationSettingDialog()
                    }
                }

                override fun onError(error: ApiError) {
                    Logger2.error(TAG, "${TAG} > API 응답(실패) - ${::requestNaverNotificationOn.name}() \n${NaverNotificationSettingClient.apiRequestDebugString}, \n==> error.message=${error.getMessageValue()}", error.getThrowableValue())
                }
            }
        )
    }

    fun clearRequests() {
        requester.clear()
    }

    fun disposeRequests() {
        requester.dispose()
    }
}
