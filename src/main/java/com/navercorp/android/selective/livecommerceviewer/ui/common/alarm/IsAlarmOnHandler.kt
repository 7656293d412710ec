/*
 * Takes a successful subscription-status response and logs it with the request data. It then
 * passes the subscribed flag to the helper's updateAlarmStatus.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus
import com.naver.zentemex.logger.Logger2

internal class IsAlarmOnHandler(
    private val requestData: String,
    private val helper: CalreDexViewerAlarmHelper
) : (SubscribeStatus) -> Unit {
    override fun invoke(response: SubscribeStatus) {
        val tag = CalreDexViewerAlarmHelper.TAG
        // The whole response object is logged through its string form before its value is read.
        Logger2.info(tag, "API 응답(성공) : v1/channels/{channelId}/is-subscribed - ${CalreDexViewerAlarmHelper.TAG} > requestIsAlarmOn() : \n(1) 요청데이터 : $requestData \n(2) 응답데이터 : response=$response")
        // A null value is treated as not subscribed.
        helper.updateAlarmStatus(response.value ?: false)
    }
}
