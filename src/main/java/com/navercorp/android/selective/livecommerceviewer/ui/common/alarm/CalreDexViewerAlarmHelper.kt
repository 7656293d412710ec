/*
 * Manages a channel's alarm (subscription) state for the viewer. It checks whether the alarm is
 * on, turns it on or off through API requests, and turns the results into alert and dialog events
 * exposed as LiveData. It forwards AlarmStateSource to the given view model and observes a
 * lifecycle, so it checks the status again on each resume. Request results go to handler objects
 * that receive this helper. A one-shot callback, cleared once a known status arrives, handles the
 * "noti" query of the viewer URL.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.zentemex.utils.removeQueryParameters
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting.NotificationSettingApi
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.TriState
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.LoginGuard
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import app.live.button.LiveButton
import app.live.button.LogEvent
import com.naver.zentemex.logger.Logger2

class CalreDexViewerAlarmHelper(
    alarmViewModel: AlarmStateSource,
) : AlarmStateSource by alarmViewModel, DefaultLifecycleObserver {

    companion object {
        internal val TAG = CalreDexViewerAlarmHelper::class.java.simpleName
        const val SECOND_MILLIS: Long = 1000
    }

    /**
     * Created lazily, so the notification setting object is built only when it is first used, as
     * in applyAlarmOn.
     */
    internal val naverNotificationSettingManager: NotificationSettingApi by lazy { NotificationSettingFactory() }

    /**
     * Set with value rather than postValue, so every alert must be posted from the main thread.
     */
    private val _showAlarmAlert = MutableLiveData<CalreDexViewerAlarmAlertInfo>()
    val showAlarmAlert: LiveData<CalreDexViewerAlarmAlertInfo> = _showAlarmAlert

    private val _showDeviceNaverNotificationSettingDialog = MutableLiveData<Unit>()
    val showDeviceNaverNotificationSettingDialog: LiveData<Unit> =
        _showDeviceNaverNotificationSettingDialog

    /**
     * Stays non-null until the first known alarm status is applied, and then becomes null for
     * good. This makes the "noti" dialog a one-shot action.
     */
    private var showAlarmDialogByNotificationQuery: (() -> Unit)? = AlarmDialogShower(this)

    /**
     * This is read once at construction. Later changes to viewerRequestInfo.jalvoVanId are not
     * seen by the alarm requests.
     */
    internal val jalvoVanId: Long = viewerRequestInfo.jalvoVanId

    /**
     * Asks for the device notification setting and then marks the alarm as shown on. When
     * isFromCouponModal is false, it also shows the completion snackbar with the channel name.
     */
    internal fun applyAlarmOn(isFromCouponModal: Boolean) {
        naverNotificationSettingManager.requestNaverNotificationOn(
            CalreDexViewerSdkManager.getApplicationContext(),
            NotificationSettingDialogShower(this)
        )
        if (isFromCouponModal.not()) {
            createAlarmAlert(
                AlarmType.ALARM_ON_COMPLETE,
                CalreDexViewerSnackBarInfo.createAlarmOnInfo(message = channelName)
            )
        }
        // The shown state is set to on, whatever it was before, including an unknown (null) value.
        updateAlarmStatus(true)
        // Gets the same flag as the coupon case: true after a coupon-modal request, false
        // otherwise.
        setEnabled(isFromCouponModal)
    }

    private fun runRequestIsAlarmOn() {
        val channelId = getChannelId()
        val logText = "channelId=${channelId}"
        val requestInfo = viewerRequestInfo.toLogString()
        // A null or zero channel id cannot be queried, so the user sees the no-network snackbar
        // and no request is sent.
        if (channelId == null || channelId == 0L) {
            Logger2.d(TAG, "$TAG > requestIsAlarmOn() > invalid Parameter, ${logText} > ${requestInfo}")
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNoNetworkInfo())
            return
        }

        Logger2.d(TAG, "API 요청 - $TAG > requestIsAlarmOn() > ${logText} > ${requestInfo}")
        viewModel.requestApi(
            { loadAlarmStatus(channelId) },
            IsAlarmOnHandler(logText, this),
            IsAlarmOnErrorHandler(logText)
        )
    }

    /**
     * Only a definite TRUE or FALSE runs the pending dialog. Any other TriState value does
     * nothing, but the caller still counts the query as consumed.
     */
    private fun handleNotificationEvent(notification: TriState) {
        when (notification) {
            TriState.TRUE, TriState.FALSE -> {
                showAlarmDialogByNotificationQuery?.invoke()
            }
            else -> {
            }
        }
    }

    /**
     * Every status change also tries to consume the pending "noti" query, so the first status
     * applied by any path triggers it.
     */
    internal fun updateAlarmStatus(alarmStatus: Boolean) {
        setAlarmVisible(alarmStatus)
        consumeNotificationQuery(alarmStatus)
    }

    // noti 쿼리로 요청된 알림 다이얼로그를 한 번만 표시하고 url 에서 해당 쿼리를 제거
    private fun consumeNotificationQuery(alarmStatus: Boolean?) {
        // Once the query has been consumed, the callback is null and later status updates stop
        // here.
        if (showAlarmDialogByNotificationQuery == null) {
            return
        }

        // With an unknown status the query stays pending. The shown caller always passes a
        // non-null value.
        alarmStatus ?: return
        handleNotificationEvent(viewerRequestInfo.notification)
        // Cleared before the URL is rewritten, so the dialog cannot run twice even if this method
        // is entered again.
        showAlarmDialogByNotificationQuery = null
        viewerRequestInfo.apply {
            url = Uri.parse(viewerRequestInfo.url).removeQueryParameters("noti").toString()
            consumeNotificationQuery("noti")
        }
    }

    fun trackAlarmStatus() {
        if (!CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()) return

        // A null status is logged as off, because isTrue() is false for null.
        EventLogger.logEvent(
            liveEvent = if (isAlarmOnValue.isTrue()) LogEvent.LIVE_ALARM_ON else LogEvent.LIVE_ALARM_OFF,
            replayButton = if (isAlarmOnValue.isTrue()) LiveButton.LIVE_LIVE_REPLAY_ALARM_ON else LiveButton.LIVE_LIVE_REPLAY_ALARM_OFF,
            jalvoVanButton = if (isAlarmOnValue.isTrue()) LiveButton.LIVE_SHORT_CLIP_ALARM_ON else LiveButton.LIVE_SHORT_CLIP_ALARM_OFF
        )

        // Runs after logging. Nothing is posted when channelAlarmDialogInfo is null.
        postChannelAlarmDialogInfo()
    }

    fun requestAlarmOff() {
        val channelId = getChannelId()
        val logText = "channelId=$channelId, broadcastId=$broadcastId, jalvoVanId=$jalvoVanId"
        val requestInfo = viewerRequestInfo.toLogString()
        // 채널 ID 와 방송 ID 또는 숏클립 ID 가 있어야 요청 가능
        if (channelId == null || channelId == 0L || ((broadcastId == null || broadcastId == 0L) && jalvoVanId == 0L)) {
            Logger2.d(TAG, "$TAG > requestAlarmOff() > invalid Parameter, ${logText} > ${requestInfo}")
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNoNetworkInfo())
            return
        }

        Logger2.d(TAG, "API 요청 - $TAG > requestAlarmOff() > ${logText} > ${requestInfo}")
        // On failure, an error snackbar is shown and the request data is logged with the error
        // code, message and throwable.
        viewModel.requestApi(
            { updateAlarmTime(channelId, broadcastId, jalvoVanId) },
            UnsubscribeSuccessHandler(logText, this),
            { apiError ->
                onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
                Logger2.e(TAG, "API 응답(실패) : v1/channels/{channelId}/unsubscribe - ${TAG} > requestAlarmOff() > " +
                        "(1) 요청데이터 : ${logText} \n" +
                        "(2) 응답에러 : errorCode=${apiError.errorCode}, message=${apiError.message}", apiError.throwable)
            }
        )
    }

    fun requestAlarmOn(
        smartNotificationAccepted: Boolean,
        nightPushAccepted: Boolean,
        isFromCouponModal: Boolean,
    ) {
        // Uses the overload that takes isFromCouponModal, so the channel id may come from a
        // different source for coupon requests.
        val channelId = getChannelId(isFromCouponModal)
        val logText = "channelId=$channelId, broadcastId=$broadcastId, jalvoVanId=$jalvoVanId" +
                " smartNotificationAccepted=$smartNotificationAccepted, nightPushAccepted=$nightPushAccepted"
        val requestInfo = viewerRequestInfo.toLogString()
        // 채널 ID 와 방송 ID 또는 숏클립 ID 가 있어야 요청 가능
        if (channelId == null || channelId == 0L || ((broadcastId == null || broadcastId == 0L) && jalvoVanId == 0L)) {
            Logger2.w(TAG, "$TAG > requestAlarmOn() > invalid Parameter, ${logText} > ${requestInfo}")
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNoNetworkInfo())
            return
        }

        Logger2.d(TAG, "API 요청 - $TAG > requestAlarmOn() > ${logText} > ${requestInfo}")
        viewModel.requestApi(
            { updateAlarm(channelId, broadcastId, jalvoVanId, nightPushAccepted, smartNotificationAccepted) },
            SubscribeSuccessHandler(logText, this, isFromCouponModal),
            SubscribeErrorHandler(logText, this)
        )
    }

    /**
     * A user who is not logged in is stopped by LoginGuard, and no event or alert follows.
     */
    fun subscribeNotifications() {
        if (LoginGuard.checkLoginRequired()) {
            return
        }

        EventLogger.logEvent(
            liveButton = LiveButton.LIVE_LIVE_ALARM_EVENT,
            replayButton = LiveButton.LIVE_LIVE_REPLAY_ALARM_EVENT
        )

        createAlarmAlert(AlarmType.NOTIFICATIONS_SUBSCRIBE_ON)
    }

    fun requestNotificationsSubscribeOn(nightPushAccepted: Boolean) {
        Logger2.d(TAG, "API 요청 - $TAG > runRequestNotificationsSubscribeOn() > ${viewerRequestInfo.toLogString()}")
        // Unlike the on and off requests, this one sends without checking ids first. Failures show
        // an error snackbar.
        viewModel.requestApi(
            { checkAlarmStatus(nightPushAccepted) },
            NotificationsSubscribeHandler(nightPushAccepted, this),
            { apiError ->
                onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
                Logger2.e(TAG, "API 응답(실패) : v1/channels/{channelId}/subscribe - ${TAG} > requestAlarmOn() > " +
                        "(1) 요청데이터 : nightPushAccepted = $nightPushAccepted \n" +
                        "(2) 응답에러 : errorCode=${apiError.errorCode}, message=${apiError.message}", apiError.throwable)
            }
        )
    }

    /**
     * 프로필 클릭
     */
    fun onClickProfile() {
        if (!CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()) return

        EventLogger.logEvent(
            liveEvent = LogEvent.LIVE_PROFILE,
            replayButton = LiveButton.LIVE_LIVE_REPLAY_PROFILE,
            jalvoVanButton = LiveButton.LIVE_SHORT_CLIP_PROFILE
        )

        val url = channelLinkUrl

        // A null or blank link only gets logged; no screen is opened.
        if (url.isNullOrBlank()) {
            Logger2.d(TAG, "$TAG > onClickProfile > broadcasterEndUrl isNullOrBlank > ${viewerRequestInfo.toLogString()}")
            return
        }

        // An external viewer opens the link in a modal web view. Otherwise the link is passed on
        // as a viewer web view message.
        if(CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            showModalWebView(ModalWebViewRequestInfo(url = url))
        } else {
            handleViewerMessage(CalreDexViewerWebViewRequestInfo(url = url))
        }
    }

    /**
     * Null means the status is not known yet. A status that is already true or false is not
     * fetched again.
     */
    fun requestAlarmStatusIfUnknown() {
        if (isAlarmOnValue == null) {
            requestIsAlarmOnIfNeeded()
        }
    }

    fun requestIsAlarmOnIfNeeded() {
        // Without login cookies, the status is set to off without a request. That also consumes
        // any pending "noti" query.
        if (CalreDexViewerSdkConfigsManager.hasNaverLoginCookies().not()) {
            val isAlarmOn = isAlarmOnValue
            Logger2.d(TAG, "$TAG > requestIsAlarmOnIfNeeded() > isAlarmOn=$isAlarmOn, Not Login User")
            updateAlarmStatus(false)
            return
        }

        // The check for login happens first, so a logged-out user gets the off state even when the
        // request is not ready.
        if (isReadyForRequestIsAlarmOn.not()) {
            return
        }

        runRequestIsAlarmOn()
    }

    /**
     * Runs on every resume, so a change made outside the viewer is picked up when the user comes
     * back.
     */
    override fun onResume(owner: LifecycleOwner) {
        requestIsAlarmOnIfNeeded()
    }

    internal fun postChannelAlarmDialogInfo() {
        val alarmAlertInfo = channelAlarmDialogInfo ?: return
        postAlarmAlert(alarmAlertInfo)
    }

    internal fun createAlarmAlert(
        alarmType: AlarmType,
        snackBarInfo: CalreDexViewerSnackBarInfo? = null,
    ) {
        postAlarmAlert(CalreDexViewerAlarmAlertInfo(alarmType, snackBarInfo = snackBarInfo))
    }

    private fun postAlarmAlert(alarmAlertInfo: CalreDexViewerAlarmAlertInfo) {
        _showAlarmAlert.value = alarmAlertInfo
    }

    /**
     * Sets Unit each time. LiveData notifies active observers on every set, so repeated calls show
     * the dialog again.
     */
    internal fun postDeviceNaverNotificationSettingDialog() {
        _showDeviceNaverNotificationSettingDialog.value = Unit
    }

    /**
     * Read straight from alarmVisible: null means not yet known, and this is what
     * requestAlarmStatusIfUnknown checks.
     */
    internal val isAlarmOnValue: Boolean?
        get() = alarmVisible.value

    fun onNotificationPermissionChanged(value: Boolean) {
        // A granted permission leaves the state as it is. Only a revoked permission turns the
        // shown alarm off.
        if (value) {
            return
        }

        updateAlarmStatus(false)
    }

    fun onFirstCheck(isFirst: Boolean) {
        // Only the first check triggers a status request. Later calls do nothing.
        if (isFirst) {
            requestIsAlarmOnIfNeeded()
        }
    }
}
