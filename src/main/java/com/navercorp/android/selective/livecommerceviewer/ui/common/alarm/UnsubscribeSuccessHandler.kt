/*
 * Handles a successful channel unsubscribe call. It logs the request data, posts an
 * alarm-off-complete alert whose message is the helper's channel name, and then sets the alarm
 * status to off.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.naver.zentemex.logger.Logger2

internal class UnsubscribeSuccessHandler(
    private val requestData: String,
    private val helper: CalreDexViewerAlarmHelper
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val tag = CalreDexViewerAlarmHelper.TAG
        Logger2.info(tag, "API 응답(성공) : v1/channels/{channelId}/unsubscribe - ${CalreDexViewerAlarmHelper.TAG} > requestAlarmOff() > (1) 요청데이터 : $requestData")

        // The channel name is the only value read from the helper for this alert, because the
        // response is Unit and carries nothing to show.
        helper.createAlarmAlert(
            AlarmType.ALARM_OFF_COMPLETE,
            CalreDexViewerSnackBarInfo.createAlarmOffInfo(message = helper.channelName)
        )
        // The shown state is set to off, whatever it was before, including an unknown (null) value.
        helper.updateAlarmStatus(false)
    }
}
