/*
 * Turns alarm alert events into dialogs and snackbar events for a host fragment. handleAlarmState
 * is the entry point: it picks a dialog by alarm type, or forwards a snackbar for the completion
 * types. Each dialog callback logs a button event and then sends the user's choice back through
 * the AlarmEventListener overrides, which pass everything on to alarmViewModel. Dialogs go into
 * the host fragment's child fragment manager. The context is read from the fragment on each use,
 * so a dialog that needs it is skipped while the fragment has none.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.live.button.LiveButton
import app.resources.ResourceIds
import app.ui.binding.TripleTextBinding
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.LoginGuard
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexDialogs
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.naver.zentemex.logger.Logger2

/**
 * Acts as an AlarmEventListener only by delegation: each override passes its arguments unchanged
 * to alarmViewModel, so dialog callbacks in this class can call these methods directly.
 */
class AlarmFragmentPresenter(
    private val fragment: AlarmHostFragment,
    private val alarmViewModel: AlarmEventListener,
) : AlarmEventListener {

    companion object {
        /**
         * Used as the log tag when a channel click carries no usable URL.
         */
        private val TAG = AlarmFragmentPresenter::class.java.simpleName
    }

    /**
     * A completion type shows nothing unless info carries a snackBarInfo; a null one ends the call
     * early. Types not listed fall through to Unit and are ignored.
     */
    fun handleAlarmState(info: CalreDexViewerAlarmAlertInfo) {
        when (info.alarmType) {
            // Both types share one dialog; showAlarmOnDialog tells them apart by checking for
            // ALARM_ON_FROM_COUPON_MODAL.
            AlarmType.ALARM_ON, AlarmType.ALARM_ON_FROM_COUPON_MODAL -> showAlarmOnDialog(info)
            AlarmType.ALARM_ON_COMPLETE -> {
                val snackBarInfo = info.snackBarInfo ?: return
                onPlayerEvent(snackBarInfo)
            }
            AlarmType.ALARM_OFF -> showAlarmOffDialog(info)
            AlarmType.ALARM_OFF_COMPLETE -> {
                val snackBarInfo = info.snackBarInfo ?: return
                onPlayerEvent(snackBarInfo)
            }
            AlarmType.NOTIFICATIONS_SUBSCRIBE_ON -> showNotificationSubscribeDialog()
            AlarmType.NOTIFICATIONS_SUBSCRIBE_ON_COMPLETE -> {
                val snackBarInfo = info.snackBarInfo ?: return
                onPlayerEvent(snackBarInfo)
            }
            else -> Unit
        }
    }

    private fun showAlarmOnDialog(info: CalreDexViewerAlarmAlertInfo) {
        // fromCoupon flows into every event log of this dialog, into the channel click and into
        // isChannelSubscribed, so the two entry points are logged apart.
        val fromCoupon = info.alarmType == AlarmType.ALARM_ON_FROM_COUPON_MODAL
        // A missing profile, nickname or URL becomes an empty string here, while
        // showAlarmOffDialog passes the nullable values through as they are.
        val profileUrl = info.profileUrl ?: ""
        val nickname = info.nickname ?: ""
        val url = info.broadcasterEndUrl ?: ""
        // With no context, no dialog is built and nothing is logged.
        val context = context ?: return
        val dialogFragment = CalreDexDialogs.buildNotificationDialog(
            context = context,
            secondaryText = profileUrl,
            primaryText = nickname,
            channelName = url,
            isChannelSubscribed = fromCoupon,
            isNightSubscribed = info.isSmartStore,
            onChannelClick = { channelUrl -> onClickAlarmDialogChannel(channelUrl, fromCoupon) },
            onDismissClick = { EventLogger.log(LiveButton.ofDelete(fromCoupon)) },
            onClickPositive = { all, changeText ->
                EventLogger.log(LiveButton.ofAlarmOn(fromCoupon))
                if (!checkNotificationPermission()) {
                    // Reached only when checkNotificationPermission returns false. changeText, all
                    // and fromCoupon fill the notice, emailEnabled and pushEnabled parameters in
                    // that order.
                    updateAlarmFlags(changeText, all, fromCoupon)
                }
            },
            onSelectionChanged = { isAlarmOn, index ->
                if (index == 0) {
                    // Only a selection change at index 0 is logged; other indices do nothing here.
                    EventLogger.log(LiveButton.ofCustomAlert(isAlarmOn, fromCoupon))
                }
            },
        )
        dialogFragment.showInChildFragmentManager(childFragmentManager)
    }

    /**
     * The channel click is logged before the URL check, so it is counted even when nothing opens.
     */
    private fun onClickAlarmDialogChannel(url: String?, fromCoupon: Boolean) {
        EventLogger.log(LiveButton.ofChannelHome(fromCoupon))

        // A null, empty or whitespace-only URL is logged under TAG and dropped.
        if (url.isNullOrBlank()) {
            Logger2.log(TAG, "$TAG > onClickAlarmDialogChannel() > url:\"$url\"")
            return
        }

        // External viewers get a modal web view through showModalWebView; any other viewer
        // receives the URL through handleViewerMessage with a displayDelayTime of 100L.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            val requestInfo = ModalWebViewRequestInfo(url = url)
            showModalWebView(requestInfo)
        } else {
            val requestInfo = CalreDexViewerWebViewRequestInfo(url, displayDelayTime = 100L)
            handleViewerMessage(requestInfo)
        }
    }

    private fun showAlarmOffDialog(info: CalreDexViewerAlarmAlertInfo) {
        val profileUrl = info.profileUrl
        val nickname = info.nickname
        val url = info.broadcasterEndUrl
        val isSmartStore = info.isSmartStore
        val context = context ?: return
        // The channel click always passes fromCoupon as false, and the positive button logs
        // LIVE_ALERT_ALARM_OFF before calling showAlarm.
        val alertDialog = CalreDexDialogs.buildChannelDialog(
            context = context,
            secondaryText = profileUrl,
            primaryText = nickname,
            channelName = url,
            isSubscribed = isSmartStore,
            onChannelClick = { onClickAlarmDialogChannel(url, false) },
            onDismissClick = { EventLogger.log(LiveButton.LIVE_ALERT_DELETE) },
            onPositiveClick = {
                EventLogger.log(LiveButton.LIVE_ALERT_ALARM_OFF)
                showAlarm()
            },
        )
        alertDialog.showInChildFragmentManager(childFragmentManager)
    }

    /**
     * Public and not reached from handleAlarmState. The context captured here is reused later by
     * the primary button to open the device notification settings. The body view is inflated
     * without being attached to parent.
     */
    fun showNotificationSettingDialog() {
        val context = context ?: return
        val builder = CalreDexCommonDialog.Builder()
            .setIconResId(ResourceIds.IdsDrawable.notification_setting_icon)
            .setContentType(CalreDexCommonDialog.Builder.ContentType.CUSTOM)
            .setItemType(CalreDexCommonDialog.Builder.ItemType.CUSTOM)
            .setBodyView { inflater, parent ->
                TripleTextBinding.inflate(inflater, parent, false).root
            }
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
            .withPrimaryButton(
                buttonTextResId = ResourceIds.IdsPrimary.notification_setting_button,
                listener = { _, _ ->
                    CalreDexViewerSdkConfigsManager.moveDeviceNaverNotificationSetting(context)
                }
            )

        builder.build().showInChildFragmentManager(childFragmentManager)
    }

    /**
     * Does not read context, so unlike the other dialog methods it has no early return.
     */
    private fun showNotificationSubscribeDialog() {
        // Offers a single option under multi-select. On confirm, setAlarmEnabled gets true only
        // when getSelectOptions returns exactly one checked position; null or an empty list gives
        // false. clearNotificationBanner runs first in every case.
        val builder = CalreDexCommonDialog.Builder()
            .setPrimaryText(ResourceIds.IdsPrimary.notification_subscribe_title)
            .withSecondaryText(
                secondaryTextResId = ResourceIds.IdsPrimary.notification_subscribe_description,
            )
            .setSelectType(CalreDexCommonDialog.Builder.SelectType.MULTI_SELECT)
            .addOption(ResourceIds.IdsPrimary.notification_subscribe_option)
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
            .withPrimaryButton(
                buttonTextResId = ResourceIds.IdsPrimary.notification_subscribe_confirm,
                listener = { _, dialog ->
                    val checkedPositions = dialog.getSelectOptions()
                    clearNotificationBanner()
                    setAlarmEnabled(checkedPositions?.size == 1)
                },
            )
        builder.build().showInChildFragmentManager(childFragmentManager)
    }

    // When this returns true the caller skips applying the change.
    private fun checkNotificationPermission(): Boolean {
        // The lambda given to LoginGuard.checkNaverLoginCookies shows the login-required string
        // through showMessage, which forwards it to alarmViewModel.
        return LoginGuard.checkNaverLoginCookies {
            showMessage(ResourceUtil.getResourceString(ResourceIds.IdsPrimary.login_required_message))
        }
    }

    override fun updateAlarmFlags(notice: Boolean, emailEnabled: Boolean, pushEnabled: Boolean) {
        alarmViewModel.updateAlarmFlags(notice, emailEnabled, pushEnabled)
    }

    override fun clearNotificationBanner() {
        alarmViewModel.clearNotificationBanner()
    }

    override fun showAlarm() {
        alarmViewModel.showAlarm()
    }

    override fun showModalWebView(requestInfo: ModalWebViewRequestInfo) {
        alarmViewModel.showModalWebView(requestInfo)
    }

    override fun onPlayerEvent(value: CalreDexViewerSnackBarInfo) {
        alarmViewModel.onPlayerEvent(value)
    }

    override fun handleViewerMessage(info: CalreDexViewerWebViewRequestInfo) {
        alarmViewModel.handleViewerMessage(info)
    }

    override fun setAlarmEnabled(enabled: Boolean) {
        alarmViewModel.setAlarmEnabled(enabled)
    }

    override fun showMessage(message: String) {
        alarmViewModel.showMessage(message)
    }

    /**
     * Read from fragment on each access and not cached; a null here is what makes the dialog
     * methods above return early.
     */
    val context: Context?
        get() = fragment.context

    /**
     * Also fetched from fragment on each call rather than stored.
     */
    val childFragmentManager: FragmentManager
        get() = fragment.childFragmentManager
}
