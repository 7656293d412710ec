/*
 * Connects a live viewer's data store to its alarm and promotion-banner helpers. ViewerDataStore
 * is exposed as the live state, UI and lifecycle events are forwarded to CalreDexViewerAlarmHelper
 * and PromotionSavingViewModel, and subscription calls go to agreementService. Both helpers
 * receive this view model as their alarm view model, so they call back into the overrides here for
 * channel, broadcast and request data. While the screen is on, the data store holds a callback
 * that clears the notification banner; turning the screen off or destroying the lifecycle removes
 * it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmEventListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmOverlayState
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmStateSource
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.PromotionSavingViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.CalreDexViewerAlarmHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import viewer.ViewerDataSource
import viewer.ViewerDataStore

class CalreDexViewerLiveAlarmViewModel(dataStore: ViewerDataStore) :
    CalreDexViewerLiveBaseViewModel(),
    AlarmEventListener,
    AlarmStateSource,
    AlarmOverlayState,
    DefaultLifecycleObserver {
    private val dataStore: ViewerDataStore = dataStore

    override val liveState: ViewerDataSource
        get() = dataStore

    /**
     * Kotlin runs initializers in textual order, so this runs before alarmHelper and
     * notificationBannerHelper below are assigned; anything bindViewer triggers synchronously
     * cannot use them yet.
     */
    init {
        bindViewer()
    }

    val alarmHelper = CalreDexViewerAlarmHelper(
        alarmViewModel = this
    )

    val notificationBannerHelper = PromotionSavingViewModel(
        alarmViewModel = this
    )

    /**
     * Exposes the same helper instance typed as a lifecycle observer, so an owner can register the
     * helper directly alongside this class.
     */
    val alarmHelperLifeCycleObserver: DefaultLifecycleObserver = alarmHelper

    /**
     * Read once at construction, so these hold the helper's own objects rather than copies that
     * refresh later.
     */
    val showAlarmAlert = alarmHelper.showAlarmAlert
    val showDeviceNaverNotificationSettingDialog = alarmHelper.showDeviceNaverNotificationSettingDialog

    override val viewModel: CalreDexViewerBaseViewModel = this

    /**
     * Despite the name, this only delegates to the helper's trackAlarmStatus.
     */
    fun clearAlarmHelper() {
        alarmHelper.trackAlarmStatus()
    }

    fun resetAlarmHelper() {
        alarmHelper.onClickProfile()
    }

    fun startAlarmHelper() {
        alarmHelper.requestIsAlarmOnIfNeeded()
    }

    override fun updateAlarmFlags(
        smartNotificationAccepted: Boolean,
        nightPushAccepted: Boolean,
        isFromCouponModal: Boolean
    ) {
        alarmHelper.requestAlarmOn(smartNotificationAccepted, nightPushAccepted, isFromCouponModal)
    }

    /**
     * The live info value is ignored; only the first-delivery flag reaches the helper.
     */
    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult, isFirst: Boolean) {
        alarmHelper.onFirstCheck(isFirst)
    }

    override fun setAlarmVisible(value: Boolean) {
        dataStore.setAlarmVisible(value)
    }

    /**
     * Picks the owner id by source: from a coupon modal it comes from the live info's coupon
     * config, otherwise from the player status. It yields null whenever any link in the chosen
     * chain is null.
     */
    override fun getChannelId(isFromCouponModal: Boolean): Long? {
        return if (isFromCouponModal) {
            liveInfo2?.couponConfig?.broadcastOwnerId
        } else {
            playerStatus2?.broadcastOwnerId
        }
    }

    override fun setEnabled(isFromCouponModal: Boolean) {
        dataStore.setEnabled(isFromCouponModal)
    }

    override val channelAlarmDialogInfo: CalreDexViewerAlarmAlertInfo?
        get() {
            // The alarm type is built from the inverted visibility flag
            val type = (alarmVisible.value ?: return null).let { AlarmType.fromBoolean(!it) }
            // Dialog info exists only once both the visibility flag and the live info are present;
            // either missing gives null.
            val status = dataStore.liveInfo.value ?: return null
            return CalreDexViewerAlarmAlertInfo(type, status)
        }

    /**
     * The four suspend methods below pass their arguments straight to agreementService, so
     * failures surface to the helper that awaits them.
     */
    override suspend fun loadAlarmStatus(channelId: Long): SubscribeStatus {
        return agreementService.isSubscribed(channelId)
    }

    override suspend fun checkAlarmStatus(nightPushAccepted: Boolean): CalreDexNotificationSubscribeResult {
        return agreementService.subscribeNotifications(nightPushAccepted)
    }

    override suspend fun updateAlarmTime(channelId: Long, broadcastId: Long?, jalvoVanId: Long?) {
        agreementService.unsubscribe(channelId, broadcastId, jalvoVanId)
    }

    override suspend fun updateAlarm(
        channelId: Long, broadcastId: Long?,
        jalvoVanId: Long?, nightPushAccepted: Boolean, smartNotificationAccepted: Boolean,
    ) {
        agreementService.subscribe(channelId, broadcastId, jalvoVanId, nightPushAccepted, smartNotificationAccepted)
    }

    override fun clearNotificationBanner() {
        notificationBannerHelper.disablePromotionSaving()
    }

    /**
     * Although named showAlarm, this asks the helper to turn the alarm off.
     */
    override fun showAlarm() {
        alarmHelper.requestAlarmOff()
    }

    override fun setAlarmEnabled(nightPushAccepted: Boolean) {
        alarmHelper.requestNotificationsSubscribeOn(nightPushAccepted)
    }

    override val channelName: String?
        get() = playerStatus2?.nickname

    override val viewerRequestInfo: CalreDexViewerRequestInfo
        get() = requestInfo

    override val broadcastId: Long?
        get() = playerStatus2?.id

    override val channelLinkUrl: String?
        get() = playerStatus2?.broadcasterEndUrl

    /**
     * Alarm-state requests wait for a player status, because the channel id, broadcast id and
     * channel name all come from it.
     */
    override val isReadyForRequestIsAlarmOn: Boolean
        get() = playerStatus2 != null

    /**
     * Evaluates to false while the broadcast status has not been loaded.
     */
    override val isAlarmEnabled: Boolean get() = dataStore.broadcastStatus.value?.isOpenOrEnded.orFalse()

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the banner callback first, so the data store no longer holds a reference to this
        // view model after destruction.
        dataStore.setClearBannerCallback(null)
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }
    
    /**
     * Screen on installs clearNotificationBanner as the data store's callback. Screen off removes
     * it, hides the promotion banner and reports the notification permission as not granted.
     */
    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)
        if (value) {
            dataStore.setClearBannerCallback(::clearNotificationBanner)
        } else {
            dataStore.setClearBannerCallback(null)
            notificationBannerHelper.setPromotionSavingVisible(false)
            alarmHelper.onNotificationPermissionChanged(false)
        }
    }
}
