package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter

/**
 * Adapts handleAlarmState on the presenter to a callback taking the alert info, forwarding it
 * unchanged.
 */
internal class ShowAlarmAlertFunction(private val receiver: AlarmFragmentPresenter) :
    (CalreDexViewerAlarmAlertInfo) -> Unit {
    override fun invoke(info: CalreDexViewerAlarmAlertInfo) {
        receiver.handleAlarmState(info)
    }
}
