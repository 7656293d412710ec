/*
 * Handles the result of a notification subscribe request. It logs the response with the night-push
 * flag. For a non-null result, it asks the helper's notification-setting manager to check the
 * device setting and then posts a completion alert. A null response is logged, but the call ends
 * there with no check and no alert.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.naver.zentemex.logger.Logger2

internal class NotificationsSubscribeHandler(
    private val nightPushAccepted: Boolean,
    private val helper: CalreDexViewerAlarmHelper
) : (CalreDexNotificationSubscribeResult?) -> Unit {
    override fun invoke(response: CalreDexNotificationSubscribeResult?) {
        val tag = CalreDexViewerAlarmHelper.TAG
        Logger2.info(tag, "API 응답(성공) : v1/notifications/subscribe - ${CalreDexViewerAlarmHelper.TAG} > runRequestNotificationsSubscribeOn() > (1) 요청데이터 : nightPushAccepted = $nightPushAccepted \n(2) 응답데이터 : response=$response")
        // Returning here skips both the device check and the completion alert, so nothing tells
        // the user the subscription finished.
        if (response == null) {
            return
        }
        // The device notification-setting check runs before the completion alert, and its result
        // goes to postDeviceNaverNotificationSettingDialog.
        helper.naverNotificationSettingManager.requestNaverNotificationOn(
            CalreDexViewerSdkManager.applicationContext,
            helper::postDeviceNaverNotificationSettingDialog
        )
        helper.createAlarmAlert(
            AlarmType.NOTIFICATIONS_SUBSCRIBE_ON_COMPLETE,
            CalreDexViewerSnackBarInfo.createDateInfo()
        )
    }
}
