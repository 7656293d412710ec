/*
 * Handles a successful channel subscribe call, whose response carries no data. It logs the request
 * data and applies, through the helper, the alarmOn value fixed at construction.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import com.naver.zentemex.logger.Logger2

internal class SubscribeSuccessHandler(
    private val requestData: String,
    private val helper: CalreDexViewerAlarmHelper,
    private val alarmOn: Boolean
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val tag = CalreDexViewerAlarmHelper.TAG
        Logger2.info(tag, "API 응답(성공) : v1/channels/{channelId}/subscribe - ${CalreDexViewerAlarmHelper.TAG} > requestAlarmOn() > (1) 요청데이터 : $requestData")
        helper.applyAlarmOn(alarmOn)
    }
}
