/*
 * Adapts an untyped presenter into a callback that passes alarm alert info to handleAlarmState.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter

internal class AlarmAlertReference(private val alarmPresenter: Any?) : (CalreDexViewerAlarmAlertInfo) -> Unit {
    /**
     * The cast runs on each call, so the presenter must be an AlarmFragmentPresenter whenever this
     * is invoked.
     */
    override fun invoke(info: CalreDexViewerAlarmAlertInfo) {
        (alarmPresenter as AlarmFragmentPresenter).handleAlarmState(info)
    }
}
