/*
 * Adapts AlarmFragmentPresenter.handleAlarmState into a one-argument function, forwarding each
 * alarm info to a receiver stored as Any?.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter

/**
 * Bound reference to AlarmFragmentPresenter.handleAlarmState with arity 1.
 */
internal class FunctionAlarmAlert(private val receiver: Any?) : (CalreDexViewerAlarmAlertInfo) -> Unit {
    /**
     * The cast runs on each call, so a null or wrong-typed receiver fails here, not at
     * construction.
     */
    override fun invoke(info: CalreDexViewerAlarmAlertInfo) {
        (receiver as AlarmFragmentPresenter).handleAlarmState(info)
    }
}
