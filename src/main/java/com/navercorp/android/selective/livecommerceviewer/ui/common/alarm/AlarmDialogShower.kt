package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

internal class AlarmDialogShower(
    private val receiver: Any
) : () -> Unit {
    /**
     * Throws ClassCastException when receiver is not a CalreDexViewerAlarmHelper.
     */
    override fun invoke() {
        (receiver as CalreDexViewerAlarmHelper).postChannelAlarmDialogInfo()
    }
}
