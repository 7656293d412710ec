/*
 * Gives the alarm helper one surface over a screen's view model. It covers the request and channel
 * details the helper reads, the alarm visibility it shows and sets, and the callbacks for snack
 * bars, modal web views and viewer messages. It also holds the suspend calls that load, check and
 * update the subscription, which callers must run inside a coroutine.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import androidx.lifecycle.LiveData
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo

/**
 * Alarm 관련 상태 접근 인터페이스
 *
 * What [CalreDexViewerAlarmHelper] reads from the live, replay and short-clip alarm view models.
 * The suspend functions are the channel subscription calls.
 */
interface AlarmStateSource {
    /** The view model the alarm requests run on. */
    val viewModel: CalreDexViewerBaseViewModel

    val viewerRequestInfo: CalreDexViewerRequestInfo

    /**
     * Defaults to the request's broadcast id, so it changes only when viewerRequestInfo does. An
     * implementor may override it.
     */
    val broadcastId: Long?
        get() = viewerRequestInfo.broadcastId

    val channelName: String?
    val channelLinkUrl: String?
    val channelAlarmDialogInfo: CalreDexViewerAlarmAlertInfo?

    /** False until the data the channel id comes from has arrived. */
    val isReadyForRequestIsAlarmOn: Boolean

    /** Whether the channel alarm is on; null while unknown. */
    val alarmVisible: LiveData<Boolean?>

    /**
     * The flag defaults to false, so only callers from the coupon modal pass true. The result is
     * nullable, so callers must handle a missing id.
     */
    fun getChannelId(isFromCouponModal: Boolean = false): Long?
    fun setAlarmVisible(value: Boolean)

    /** Only the live screen has a control to enable again after a coupon-modal subscription. */
    fun setEnabled(isFromCouponModal: Boolean) {}

    fun onPlayerEvent(value: CalreDexViewerSnackBarInfo)
    fun showModalWebView(value: ModalWebViewRequestInfo)
    fun handleViewerMessage(value: CalreDexViewerWebViewRequestInfo)

    suspend fun loadAlarmStatus(channelId: Long): SubscribeStatus
    suspend fun checkAlarmStatus(nightPushAccepted: Boolean): CalreDexNotificationSubscribeResult
    /**
     * The broadcast id and jalvoVanId are nullable and passed through as given. Only the channel
     * id is required.
     */
    suspend fun updateAlarmTime(channelId: Long, broadcastId: Long?, jalvoVanId: Long?)
    suspend fun updateAlarm(
        channelId: Long,
        broadcastId: Long?,
        jalvoVanId: Long?,
        nightPushAccepted: Boolean,
        smartNotificationAccepted: Boolean
    )
}
