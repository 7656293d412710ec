/*
 * Drives the short-clip page. A pre-start handshake leads to reading the clip into the shared data
 * store. Each clip result then updates the standby image, sends the page-view beacon and sets up
 * the playback URL once, starts a repeating watched-time report, and is passed to the polling
 * manager, which asks for the clip again through onTypeUpdated. The views read the live data
 * fields, and messages from the clip's web pages arrive as JSON and end as snack bars.
 * onPageSelected must run before any clip is read, and onCleared detaches the polling manager from
 * network callbacks.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.calredex.jalvovan.CalreDexViewerJalvoVanDtRequest
import app.error2.ApiError
import app.product.CalreDexRepositoryImpl
import app.viewer.ui.JalvoVanDataStore
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.WebMessageInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.makeLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsLogger
import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsReason
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingManager
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingScope
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ApiErrorMapper
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.BeforeStartingCallback
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.ViewerStartingPointW
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import jalvovan.CalreDexViewerJalvoVanResult
import jalvovan.JalvoVanApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import repository.CalreDexViewerRemoteRepository

/**
 * The short-clip screen's main view model: the standby image, the playback URL (through the
 * related live broadcast when the clip has one), the watched-duration reports and the messages
 * the clip's web pages send.
 */
class CalreDexViewerJalvoVanViewModel(override val dataStore: JalvoVanDataStore) : BaseJalvoVanViewModel(), BeforeStartingCallback {

    companion object {
        /**
         * Log tag for this view model, also handed to the beacon logger.
         */
        internal val TAG: String = CalreDexViewerJalvoVanViewModel::class.java.simpleName
    }

    private val repository by lazy { CalreDexViewerRemoteRepository() }
    /**
     * Built on first use, with the request info present at that moment.
     */
    private val lcsLogger: RequestLcsLogger by lazy { RequestLcsLogger(TAG, getRequestInfo()) }
    /**
     * Polls only the INFO scope and calls back into this view model; it is built on first use in
     * onPageSelected.
     */
    private val pollingManager by lazy { PollingManager(listOf(PollingScope.INFO), getRequestInfo(), this) }

    private val _standbyImageUrl = MutableLiveData<String>()
    val standbyImageUrl: LiveData<String> = _standbyImageUrl
    private val _isStandbyImageVisible = MutableLiveData<Boolean>()
    val isStandbyImageVisible: LiveData<Boolean> = _isStandbyImageVisible

    /** The lighter shadow while a modal web view covers the upper part of the screen. */
    val isLightShadowMode: LiveData<Boolean> = Transformations.map(modalWebViewState) { it != null }

    private val _playbackUrl = MutableLiveData<String?>()
    val playbackUrl: LiveData<String?> = _playbackUrl

    private val _externalServiceIds = MutableLiveData<List<String>>()
    val externalServiceIds: LiveData<List<String>> = _externalServiceIds

    /**
     * Follows the stored clip result; it is null while there is no result or the clip has no
     * description.
     */
    val description: LiveData<String?> = Transformations.map(dataStore.jalvoVanResult) { it?.description }
    /**
     * Starts folded, so the related live shows from the start when the request has a live id.
     */
    private val _isDescriptionFolded = MutableLiveData(true)
    val isDescriptionFolded: LiveData<Boolean> = _isDescriptionFolded
    /**
     * The last text the view reported; while it is blank, a description click does nothing.
     */
    private var shownDescription = ""

    /** The related live broadcast shows while the description of a clip cut from it is folded. */
    val isRelatedLiveVisible: LiveData<Boolean> = Transformations.map(isDescriptionFolded) { it && getRequestInfo().liveId != null }

    /**
     * Cleared by the first clip result, so the beacon and the playback URL are handled once even
     * though polling delivers results again and again.
     */
    private var isFirstResult = true
    /**
     * The running report loop, or null; while it is non-null, startDurationTime will not start a
     * second loop.
     */
    private var durationJob: Job? = null
    /**
     * Elapsed-realtime milliseconds that the next report counts from.
     */
    private var durationStartedAt = 0L

    init {
        bindViewer()
    }

    override fun getViewerState(): ViewerBaseState = dataStore

    fun getLcsHandler(): RequestLcsLogger = lcsLogger

    fun getJalvoVanResult(): CalreDexViewerJalvoVanResult? = dataStore.getJalvoVanResult().value

    /** The page settled on screen: the pre-start handshake runs, then the clip is read, and read again at its polling interval. */
    fun onPageSelected() {
        // Starts the handshake, which calls back onStartingSucceeded or, when offline,
        // onStartingFinished.
        ViewerStartingPointW(getRequestInfo(), disposables, CalreDexRepositoryImpl(), this).start()
        // Marks the page selected for the polling manager, which then reads the clip again at its
        // interval.
        pollingManager.setPageSelected(true)
        NetworkCallbackHelper.addListener(pollingManager)
    }

    /**
     * Every polling tick, whatever its scope, re-reads the clip with the same request the
     * handshake makes.
     */
    override fun onTypeUpdated(type: PollingScope) = onStartingSucceeded()

    override fun onCleared() {
        // Detached before the polling manager is paused, so no network callback reaches it
        // afterwards.
        NetworkCallbackHelper.removeListener(pollingManager)
        pollingManager.pause()
        super.onCleared()
    }

    override fun onStartingSucceeded() {
        // A successful read stores the clip in the data store. A failure is mapped to an error
        // type, and an error with no matching type is not reported.
        disposables.add(JalvoVanApi().requestJalvoVan(getRequestInfo().jalvoVanId).subscribe(dataStore::setJalvoVanResult) { e ->
            ErrorType.fromError(ApiErrorMapper.toApiError(e))?.let(::reportError)
        })
    }

    /** Offline, the handshake ends without a request. */
    override fun onStartingFinished() = reportError(ErrorType.NETWORK_ERROR)

    override fun onClipResult(result: CalreDexViewerJalvoVanResult) {
        // A result without a standby image keeps the image already shown.
        result.standByImageUrl?.let { _standbyImageUrl.value = it }
        // Set again on every result, so a tap that toggled the image lasts only until the next
        // poll. An opened clip hides the image.
        _isStandbyImageVisible.value = !result.isStatusOpened()
        if (isFirstResult) {
            isFirstResult = false
            requestLcs(ViewerEvent.PAGE_SELECTED)
            requestRelateLiveBroadcastInfoIfNeeds(result)
        }
        // Called for every result, but it starts a loop only when none is running.
        startDurationTime(result)
        pollingManager.onUpdateJalvoVanResult(result)
    }

    /**
     * Clearing the job reference lets the next clip result start a fresh report loop once the
     * screen is back on.
     */
    override fun onScreenOnChanged(screenOn: Boolean) {
        super.onScreenOnChanged(screenOn)
        // The base cancels the scope when the screen goes off, which ends the report loop too.
        if (!screenOn) durationJob = null
    }

    fun onSingleTapStandbyImage() {
        // A null value counts as hidden, so the first tap shows the image.
        _isStandbyImageVisible.value = _isStandbyImageVisible.value != true
    }

    fun onSwipeStandbyImage() {
        _isStandbyImageVisible.value = false
    }

    /** The description as the view shows it; with none shown there is nothing to unfold. */
    fun submitText(text: String) {
        shownDescription = text
        // Forcing the folded state on blank text keeps an empty description from staying unfolded.
        if (text.isBlank()) _isDescriptionFolded.value = true
    }

    fun onDescriptionClick() {
        // Toggles only while some text is shown. A null fold state is read as unfolded, so the
        // click folds it.
        if (shownDescription.isNotBlank()) _isDescriptionFolded.value = _isDescriptionFolded.value != true
    }

    fun setExternalServiceIds(ids: List<String>) {
        _externalServiceIds.value = ids
    }

    fun setPlaybackUrl(url: String?) {
        _playbackUrl.value = url
    }

    /** The page-view beacon, sent once with the clip's first result. */
    private fun requestLcs(reason: ViewerEvent) {
        // RequestLcsReason.valueOf needs a constant with the event's name, or it throws
        // IllegalArgumentException.
        val lcsInfo = getRequestInfo().makeLcsInfo(RequestLcsReason.valueOf(reason.name))
        // The success and failure handlers both get the same beacon info and reason.
        requestApi({ repository.sendLcs(lcsInfo.getLcsUrlString()) }, LcsSuccessHandler(lcsInfo, reason, this), LcsFailureHandler(lcsInfo, reason, this))
    }

    /** A clip cut from a live broadcast plays after that broadcast's info has been read. */
    private fun requestRelateLiveBroadcastInfoIfNeeds(result: CalreDexViewerJalvoVanResult) {
        val liveId = getRequestInfo().liveId
        if (liveId == null) {
            setPlaybackUrl(result.playbackUrl)
            return
        }
        // Reads the related live with the request's tr value, or an empty string when it is
        // absent; both handlers get the live id.
        requestApi(
            { repository.getLiveInfo(liveId, getRequestInfo().tr.orEmpty()) },
            RelateLiveBroadcastSuccess(liveId, this),
            RelateLiveBroadcastFailure(liveId, this)
        )
    }

    /** Reports the watched time every dtPollingInterval seconds while the page is shown. */
    private fun startDurationTime(result: CalreDexViewerJalvoVanResult) {
        // A result with no interval means no reports are sent.
        val interval = result.dtPollingInterval ?: return
        // A zero or negative interval is ignored, and so is a call while a loop is running.
        if (interval <= 0 || durationJob != null) return
        // The first report counts from the moment the loop starts.
        refreshDurationTime()
        durationJob = viewModelScope.launch {
            while (isActive) {
                // Waits the interval in milliseconds before each report. For example, an interval
                // of 10 waits 10 000 ms, so the first report goes out one interval after the
                // start. The delay ends when the scope is cancelled.
                delay(interval * 1000L)
                requestDurationTime()
            }
        }
    }

    private fun requestDurationTime() {
        // Sends nothing when no clip is stored, or, through the returns inside the arguments, when
        // its status or stat unique id is null.
        val result = getJalvoVanResult() ?: return
        // The duration is measured from the last refreshDurationTime. For example, a start at 5
        // 000 and a send at 15 000 elapsed milliseconds reports 10 000.
        val request = CalreDexViewerJalvoVanDtRequest(
            jalvovanId = getRequestInfo().jalvoVanId,
            status = result.status ?: return,
            statUniqueId = result.statUniqueId ?: return,
            durationTimeInMillis = (SystemClock.elapsedRealtime() - durationStartedAt).toInt()
        )
        // Both handlers get the exact request that was sent.
        requestApi({ jalvoVanApi.sendDurationTime(request) }, DurationTimeSuccess(request, this), DurationTimeFailure(request, this))
    }

    /** The next report counts from now. */
    fun refreshDurationTime() {
        durationStartedAt = SystemClock.elapsedRealtime()
    }

    /**
     * Builds a new request, so a retry reports the time elapsed up to the retry rather than the
     * failed value.
     */
    fun retryDurationTime() = requestDurationTime()

    /** An expired external token is renewed, then [retry] runs; other errors are only logged. */
    fun handleDurationTimeError(error: ApiError, retry: () -> Unit) {
        ExternalTokenErrorHandler(error, retry).invoke(Unit)
    }

    fun onReceiveDataFromWeb(webJsonString: String) {
        // Parsing and handling run as a coroutine in the view model scope, so this call returns
        // before the JSON is read.
        viewModelScope.launch(WebReceiveExceptionHandler(CoroutineExceptionHandler), block = ReceiveDataFromWebCoroutine(webJsonString, this))
    }

    internal fun handleWebDataResult(result: CalreDexViewerWebDataResult) {
        // A web result without a message is ignored.
        val message = result.message ?: return
        viewModelScope.launch(block = ShowWebMessageCoroutine(message, this))
    }

    fun handleWebMessage(message: WebMessageInfo) {
        // Only a non-blank message value becomes a snack bar; null and blank values are dropped.
        message.value?.takeIf { it.isNotBlank() }?.let { onPlayerEvent(CalreDexViewerSnackBarInfo(message = it)) }
    }
}
