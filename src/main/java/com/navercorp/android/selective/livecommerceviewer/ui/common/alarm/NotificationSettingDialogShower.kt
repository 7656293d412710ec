/*
 * A no-argument callback that, when run, makes its alarm helper receiver post the device
 * notification setting dialog.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

internal class NotificationSettingDialogShower(
    private val receiver: Any
) : () -> Unit {
    /**
     * Throws ClassCastException if receiver is not a CalreDexViewerAlarmHelper.
     */
    override fun invoke() {
        (receiver as CalreDexViewerAlarmHelper).postDeviceNaverNotificationSettingDialog()
    }
}
