package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is stored untyped; a value that is not an AlarmFragmentPresenter fails with
 * ClassCastException only when invoked, not at construction.
 */
internal class AlarmAlertReference(alarmPresenter: Any?) :
    FunctionReferenceImpl(
            1,
            alarmPresenter,
            AlarmFragmentPresenter::class.java,
            "showAlarmAlert",
            "showAlarmAlert(Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/CalreDexViewerAlarmAlertInfo;)V",
            0
    ), (CalreDexViewerAlarmAlertInfo) -> Unit {
    /**
     * Forwards the alert info straight to the presenter without checks.
     */
    override fun invoke(p0: CalreDexViewerAlarmAlertInfo) {
        (this.receiver as AlarmFragmentPresenter).showAlarmAlert(p0)
    }
}
