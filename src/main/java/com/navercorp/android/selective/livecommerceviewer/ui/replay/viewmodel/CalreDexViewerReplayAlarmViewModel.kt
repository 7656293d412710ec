/*
 * Gives the replay screen its channel-alarm and notification-banner behaviour by handing most work
 * to CalreDexViewerAlarmHelper and PromotionSavingViewModel. Both helpers are built with this
 * object, so the overrides below are the state and callbacks they read back. Alarm state comes
 * from dataStore and the inherited LiveData, and subscription changes go through repository.
 * Kotlin runs init blocks and property initializers in declaration order, so bindViewer always
 * runs before either helper is constructed.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.viewer.state.DataStoreOwner
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmEventListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmPlaybackState
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmStateSource
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.PromotionSavingViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.CalreDexViewerAlarmHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import shopping.live.replay.CalreDexReplayExtraResult

class CalreDexViewerReplayAlarmViewModel(
    override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel(),
    AlarmEventListener,
    AlarmStateSource,
    AlarmPlaybackState,
    DefaultLifecycleObserver {

    // Bound before the alarm helpers are created.
    init {
        bindViewer()
    }

    /**
     * The helper gets this view model as listener, state source and playback state, and later
     * calls back into the overrides below.
     */
    val alarmHelper = CalreDexViewerAlarmHelper(this)

    val notificationBannerHelper = PromotionSavingViewModel(this)

    /**
     * The same helper instance is exposed under the lifecycle-observer type, so a host can
     * register it without seeing its concrete class.
     */
    val alarmHelperLifecycleObserver: DefaultLifecycleObserver = alarmHelper

    val showAlarmAlert: LiveData<CalreDexViewerAlarmAlertInfo> = alarmHelper.showAlarmAlert

    val showDeviceNaverNotificationSettingDialog: LiveData<Unit> =
        alarmHelper.showDeviceNaverNotificationSettingDialog

    override val viewModel: CalreDexViewerBaseViewModel = this

    override val channelAlarmDialogInfo: CalreDexViewerAlarmAlertInfo?
        get() {
            // Null until alarmVisible has emitted. A visible alarm passes false to
            // AlarmType.fromBoolean and a hidden one passes true. The result is also null while no
            // live info is loaded.
            val isVisible = alarmVisible.value ?: return null
            val alarmType = AlarmType.fromBoolean(!isVisible)

            return dataStore.liveInfoLive().value?.let { liveInfo ->
                CalreDexViewerAlarmAlertInfo(alarmType = alarmType, liveInfoResult = liveInfo)
            }
        }

    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult) {
        // Every live info change calls onFirstCheck(true), whatever the new value holds.
        alarmHelper.onFirstCheck(true)
    }

    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)

        // While the screen is on, dataStore keeps a reference to clearNotificationBanner. Turning
        // it off drops that reference, hides the banner and reports notification permission as
        // false to the helper.
        if (value) {
            dataStore.setClearCallback(::clearNotificationBanner)
        } else {
            dataStore.setClearCallback(null)
            notificationBannerHelper.setPromotionSavingVisible(false)
            alarmHelper.onNotificationPermissionChanged(false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The callback is cleared before super so dataStore stops pointing at this view model once
        // it is destroyed.
        dataStore.setClearCallback(null)
        super.onDestroy(owner)
    }

    override fun updateAlarmFlags(
        smartNotificationAccepted: Boolean,
        nightPushAccepted: Boolean,
        isFromCouponModal: Boolean
    ) {
        alarmHelper.requestAlarmOn(smartNotificationAccepted, nightPushAccepted, isFromCouponModal)
    }

    /**
     * isFromCouponModal is not used here. The channel is the broadcast owner, and the result is
     * null before live info arrives.
     */
    override fun getChannelId(isFromCouponModal: Boolean): Long? =
        dataStore.liveInfoLive().value?.broadcastOwnerId

    override val isAlarmEnabled: Boolean
        get() = dataStore.broadcastStatusLive()
            .value?.isNotBlind().orFalse()

    override val channelLinkUrl: String?
        get() = dataStore.liveInfoLive().value?.broadcasterEndUrl

    @Suppress("UNCHECKED_CAST")
    override val alarmData: LiveData<BroadcastStatus?>
        get() = broadcastStatusLive as LiveData<BroadcastStatus?>

    /** The replay page being the selected one makes its alarm state active. */
    override val alarmActive: LiveData<Boolean?>
        get() = isSelectedPageData as LiveData<Boolean?>

    @Suppress("UNCHECKED_CAST")
    override val alarmChannel: LiveData<CalreDexReplayExtraResult?>
        get() = replayExtraLive as LiveData<CalreDexReplayExtraResult?>

    override fun clearNotificationBanner() {
        notificationBannerHelper.disablePromotionSaving()
    }

    fun trackAlarmStatus() {
        alarmHelper.trackAlarmStatus()
    }

    fun onClickProfile() {
        alarmHelper.onClickProfile()
    }

    fun requestIsAlarmOnIfNeeded() {
        alarmHelper.requestIsAlarmOnIfNeeded()
    }

    override fun showAlarm() {
        alarmHelper.requestAlarmOff()
    }

    override suspend fun updateAlarmTime(
        channelId: Long,
        broadcastId: Long?,
        jalvoVanId: Long?
    ) {
        // Sends the same channel, broadcast and jalvoVanId triple that updateAlarm subscribes
        // with.
        repository.unsubscribe(
            channelId,
            broadcastId,
            jalvoVanId
        )
    }

    override suspend fun updateAlarm(
        channelId: Long,
        broadcastId: Long?,
        jalvoVanId: Long?,
        nightPushAccepted: Boolean,
        smartNotificationAccepted: Boolean
    ) {
        // The helper's flags are forwarded unchanged, in the order subscribe takes them.
        repository.subscribe(
            channelId,
            broadcastId,
            jalvoVanId,
            nightPushAccepted,
            smartNotificationAccepted
        )
    }

    override val channelName: String?
        get() = dataStore.liveInfoLive().value?.nickname

    /**
     * The helper may ask for alarm status only after live info exists, because channelName,
     * broadcastId and channel id all read from it.
     */
    override val isReadyForRequestIsAlarmOn: Boolean
        get() = dataStore.liveInfoLive().value != null

    override val broadcastId: Long?
        get() = dataStore.liveInfoLive().value?.id

    override fun setAlarmEnabled(nightPushAccepted: Boolean) {
        alarmHelper.requestNotificationsSubscribeOn(nightPushAccepted)
    }

    override suspend fun loadAlarmStatus(channelId: Long): SubscribeStatus =
        repository.isSubscribed(channelId)

    override fun setAlarmVisible(value: Boolean) =
        dataStore.setAlarmVisible(value)

    override suspend fun checkAlarmStatus(nightPushAccepted: Boolean): CalreDexNotificationSubscribeResult =
        repository.updateNotificationSubscribe(nightPushAccepted)!!
}
