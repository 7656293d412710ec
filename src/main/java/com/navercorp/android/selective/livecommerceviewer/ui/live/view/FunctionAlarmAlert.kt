package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to AlarmFragmentPresenter.showAlarmAlert with arity 1; the name and signature
 * strings must match that method.
 */
internal class FunctionAlarmAlert(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, AlarmFragmentPresenter::class.java, "showAlarmAlert",
    "showAlarmAlert(Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/CalreDexViewerAlarmAlertInfo;)V",
    0
), (CalreDexViewerAlarmAlertInfo) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not an AlarmFragmentPresenter.
     */
    override fun invoke(p: CalreDexViewerAlarmAlertInfo) {
        (this.receiver as AlarmFragmentPresenter).showAlarmAlert(p)
    }
}
