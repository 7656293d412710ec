/*
 * Connects a JalvoVan viewer data store to the shared alarm helper, which is built with this view
 * model as its listener and state source. The view model feeds the helper channel data read from
 * the data store's current result LiveData, and runs subscribe, unsubscribe and notification calls
 * through the data store repository. Public entry points and contract overrides forward to helper
 * methods. The helper's LiveData and lifecycle observer are re-exposed for the UI to observe. The
 * channel getters return null until the result LiveData holds a value.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmEventListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmStateSource
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.CalreDexViewerAlarmHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import app.viewer.ui.JalvoVanDataStore
import jalvovan.CalreDexViewerJalvoVanResult

class CalreDexViewerJalvoVanAlarmViewModel(
    val dataStore: JalvoVanDataStore
) : JalvoVanAlarmViewModelBase(),
    DefaultLifecycleObserver,
    AlarmEventListener,
    AlarmStateSource {

    /**
     * Kotlin runs this block before the property initializers declared below it, so alarmHelper
     * and the exposed LiveData fields are not yet assigned while bindViewer executes.
     */
    init {
        bindViewer()
    }

    // 공통 알람 핸들링 헬퍼
    private val alarmHelper = CalreDexViewerAlarmHelper(this)

    // 공통 헬퍼의 LifecycleObserver 역할
    val alarmHelperLifecycleObserver: DefaultLifecycleObserver = alarmHelper

    // 헬퍼의 LiveData를 노출
    val showAlarmAlert: LiveData<CalreDexViewerAlarmAlertInfo> = alarmHelper.showAlarmAlert
    val showDeviceNaverNotificationSettingDialog: LiveData<Unit> = alarmHelper.showDeviceNaverNotificationSettingDialog

    /**
     * The contract's view model is this instance itself. viewerModel resolves to the data store on
     * every read.
     */
    override val viewModel: CalreDexViewerBaseViewModel = this

    override val viewerModel: ViewerBaseState
        get() = dataStore

    override val viewerRequestInfo: CalreDexViewerRequestInfo
        get() = getRequestInfo()

    /**
     * Read from the latest result value on each access, so the link can change whenever a new
     * result is posted.
     */
    override val channelLinkUrl: String?
        get() {
            return dataStore.getJalvoVanResult().value?.channelLinkUrl
        }

    override val channelName: String?
        get() {
            return dataStore.getJalvoVanResult().value?.channelName
        }

    /**
     * The flag does not affect the result: the id always comes from the current result, or null
     * when none is loaded.
     */
    override fun getChannelId(isFromCouponModal: Boolean): Long? {
        return dataStore.getJalvoVanResult().value?.channelId
    }

    override fun setAlarmVisible(value: Boolean) {
        dataStore.setAlarmVisible(value)
    }

    override suspend fun loadAlarmStatus(channelId: Long): SubscribeStatus {
        return getDataStoreRepository().isSubscribed(channelId)
    }

    /**
     * Every new result value prompts the helper via requestAlarmStatusIfUnknown; the value passed
     * in is not read here.
     */
    override fun onClipResult(value: CalreDexViewerJalvoVanResult) {
        alarmHelper.requestAlarmStatusIfUnknown()
    }

    /**
     * The base handling runs first. Only a change to false also reports notification permission as
     * false to the helper; a change to true stops after the base call.
     */
    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)
        if (!value) {
            alarmHelper.onNotificationPermissionChanged(false)
        }
    }

    fun refreshAlarmState() {
        alarmHelper.requestIsAlarmOnIfNeeded()
    }

    fun checkAlarmSetting() {
        alarmHelper.onClickProfile()
    }

    override val channelAlarmDialogInfo: CalreDexViewerAlarmAlertInfo?
        get() {
            // With no alarmVisible value, no dialog info is built. If it holds true, fromBoolean
            // receives false and the info pairs that type with the current result, provided a
            // result exists.
            val visible = alarmVisible.value ?: return null
            val alarmType = AlarmType.fromBoolean(!visible)
            return dataStore.getJalvoVanResult().value?.let { CalreDexViewerAlarmAlertInfo(alarmType, it) }
        }

    override suspend fun updateAlarmTime(
        channelId: Long,
        broadcastId: Long?,
        jalvoVanId: Long?
    ) {
        // Delegates to the repository's unsubscribe with the same three ids, passing nullable
        // broadcast and JalvoVan ids through unchanged.
        getDataStoreRepository().unsubscribe(channelId, broadcastId, jalvoVanId)
    }

    override suspend fun checkAlarmStatus(nightPushAccepted: Boolean): CalreDexNotificationSubscribeResult {
        return getDataStoreRepository().subscribeNotifications(nightPushAccepted)
    }

    override suspend fun updateAlarm(
        channelId: Long,
        broadcastId: Long?,
        jalvoVanId: Long?,
        nightPushAccepted: Boolean,
        smartNotificationAccepted: Boolean
    ) {
        getDataStoreRepository().subscribe(
            channelId,
            broadcastId,
            jalvoVanId,
            nightPushAccepted,
            smartNotificationAccepted
        )
    }

    override fun showAlarm() {
        alarmHelper.requestAlarmOff()
    }

    /**
     * Becomes true as soon as the result LiveData holds any value; the content of the clip is not
     * inspected.
     */
    override val isReadyForRequestIsAlarmOn: Boolean
        get() {
            val clip = dataStore.getJalvoVanResult().value
            return clip != null
        }

    /**
     * Arguments pass through in declaration order, smart before night. In updateAlarm, by
     * contrast, night precedes smart.
     */
    override fun updateAlarmFlags(
        smartNotificationAccepted: Boolean,
        nightPushAccepted: Boolean,
        isFromCouponModal: Boolean
    ) {
        alarmHelper.requestAlarmOn(smartNotificationAccepted, nightPushAccepted, isFromCouponModal)
    }

    /**
     * Forwards to the helper's trackAlarmStatus. The helper's requestAlarmOn is reached only
     * through updateAlarmFlags.
     */
    fun requestAlarmOn() {
        alarmHelper.trackAlarmStatus()
    }
}
