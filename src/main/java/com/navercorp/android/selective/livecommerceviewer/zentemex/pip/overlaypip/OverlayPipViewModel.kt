/*
 * Runs the overlay picture-in-picture window for one live or replay broadcast: it fetches
 * broadcast info, playback and HLS URLs, extras and watching-time reports through
 * viewerRepository, and publishes the results as LiveData that the window observes. Polling ticks
 * (onPollingType), socket callbacks (onLiveInfoUpdated, onUserProfileChanged,
 * onLiveResultReceived) and network callbacks all lead into the same onLiveInfoReceived and
 * postLivePlayerInfo path. Player callbacks from OverlayPipPlayerListener turn polling on and off.
 * The state they share is liveInfo, playerState, watchingTimeMillis and a single
 * CompositeDisposable that holds every subscription. onRenderStateChanged is the call that enables
 * polling and the socket callbacks, and onPaused disposes everything, so the instance is not meant
 * to be restarted after it.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.error2.ApiError
import app.live.button.LiveButton
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerSocketGroupLiveInfoResult
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonElement
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallback
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingController
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingListener
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.tools.polling.CalreDexOverlayPipPollingManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceHelper
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ApiErrorMapper
import com.navercorp.android.selective.livecommerceviewer.tools.socket.LiveSocketCallback
import com.navercorp.android.selective.livecommerceviewer.tools.socket.CalreDexSocketManager
import app.event2.EventBus
import app.event2.ViewerEvents
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import coupon.ExtraRequestParamsHolder
import coupon.ExtraRequestType
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import logger.DebugLog
import logger.SimpleLog
import app.pip.overlay.PipLiveStatusViewInfo
import reward.WatchingRewardPolicy
import app.live.CalreDexSessionIoBroadcastResult

/**
 * 오버레이 PIP 의 방송 상태, 재생 정보, 폴링/소켓 연동, 시청 보상을 관리한다.
 */
class OverlayPipViewModel(
    val viewerRequestInfo: CalreDexViewerRequestInfo,
    private val statUniqueId: String?,
) : LiveSocketCallback, PollingListener, NetworkCallback,
    OverlayPipPlayerListener {

    /**
     * Static result handlers for the watching-time report; they receive the view model as a
     * parameter, so they can reach its private members without capturing it.
     */
    companion object {
        private val TAG: String = OverlayPipViewModel::class.java.simpleName

        // 시청 시간 누적 단위
        private const val ONE_SECOND_MILLIS = 1000L

        // 새로고침 클릭 디바운스 시간
        private const val CLICK_REFRESH_DEBOUNCE_MILLIS = 500L

        /** Success of a duration-time report (run through [OverlayPipStartRunnable]). */
        @JvmStatic
        fun onDurationTimeResponse(
            liveId: Long,
            watchingTimeMillis: Long,
            durationTimeMillis: Int,
            statUniqueId: String,
            collectDurationTime: Boolean,
            status: String,
            viewModel: OverlayPipViewModel,
        ) {
            // Logs the request fields with the login cookie masked; durationTimeMillis and
            // watchingTimeMillis are logged separately because only the first was sent to the
            // server.
            DebugLog.i(
                TAG,
                "API 응답(성공) : API = v1/broadcast/{id}/events/duration-time 데이터확인 - $TAG > requestDt() : \n(1) 요청데이터 : liveId:$liveId" +
                        " > watchingTimeMillisecond=$watchingTimeMillis, > durationTimeMillis=$durationTimeMillis, > status=$status" +
                        ", > collectDurationTime=$collectDurationTime, > statUniqueId=$statUniqueId, > loginCookie=****   \n"
            )
            // A successful report drops the stored one-shot error handler, so the next token error
            // builds a fresh handler with its own error and retry.
            viewModel.clearExternalRedirectTrigger()
        }

        /** Failure of a duration-time report (run through [OverlayPipErrorConsumer]). */
        @JvmStatic
        fun onDurationTimeError(
            liveId: Long,
            watchingTimeMillis: Long,
            durationTimeMillis: Int,
            statUniqueId: String,
            collectDurationTime: Boolean,
            status: String,
            viewModel: OverlayPipViewModel,
            e: Throwable,
        ) {
            // Used here only to log login state and user id next to the failure.
            val configs = CalreDexViewerSdkConfigsManager
            DebugLog.e(
                TAG,
                "API 응답(실패) : API = v1/broadcast/{id}/events/duration-time 데이터확인 - $TAG > requestDt() : \n(1) 요청데이터 : liveId:$liveId" +
                        " > watchingTimeMillisecond=$watchingTimeMillis, > durationTime=$durationTimeMillis, > status=$status" +
                        ", > collectDurationTime=$collectDurationTime, > 로그인여부=${configs.isNaverLoggedIn()}" +
                        " > userId=${configs.getUserResultId()} > statUniqueId=$statUniqueId, > loginCookie=****" +
                        "   \n(2) 응답에러 : errorCode=null, message=${e.message}",
                e.cause
            )
            // The retry lambda resends the same report with identical arguments.
            // handleExternalTokenError runs it only for external viewers; for any other viewer the
            // failure is just logged and nothing is retried.
            viewModel.handleExternalTokenError(ApiErrorMapper.map(e)) {
                viewModel.sendWatchingTime(liveId, durationTimeMillis, watchingTimeMillis, statUniqueId, status, collectDurationTime)
            }
        }
    }

    // 현재 방송 정보
    var liveInfo: CalreDexViewerLiveInfoResult? = null
        /**
         * Written by onLiveInfoReceived (REST or socket-merged info), by requestLivePlayback and
         * by onUserProfileChanged, which both copy a new playback into it; null until the first
         * live-info response.
         */
        private set

    // HLS URL 요청 중 여부
    private var liveUrlOnce: Boolean = false

    /**
     * Mirrors the isLiveTimeMachine flag from the player callbacks; onLiveInfoReceived reads it so
     * an ended broadcast shows the finished view even while the player is still active.
     */
    private var hasRedirectUrlFlag = false

    // 누적 시청 시간
    private var watchingTimeMillis: Long = 0

    // 시청 보상 기준 (extras 폴링 응답)
    private var watchingRewardPolicy: WatchingRewardPolicy? = null

    // 외부 뷰어 토큰 에러 처리 (한 번만 실행)
    private var externalRedirectTrigger: OneShotAction<Unit>? = null

    /**
     * A zero id is treated as no broadcast: requestLiveInfo, requestLivePlayback,
     * requestLiveExtras and requestDurationTime all return early on it.
     */
    private val liveId = viewerRequestInfo.broadcastId

    // 라이브 레포지토리
    private val viewerRepository by lazy(RequestServiceFactory)

    // 방송 상태
    private val liveStatusLiveData = MutableLiveData<BroadcastStatus>()

    // 로딩 문구
    private val pipLoadingLiveData = MutableLiveData<String>()
    /**
     * Set once only, by setLiveStatus; later loading messages from newer live info are ignored.
     */
    val pipLoadingData: LiveData<String> = pipLoadingLiveData

    // 대기 이미지 (PIP 썸네일)
    private val thumbnailUrlLiveData = MutableLiveData<String>()
    /**
     * Updated only when live info carries a non-null standby image, so a missing image keeps the
     * previous thumbnail.
     */
    val thumbnailUrl: LiveData<String> = thumbnailUrlLiveData

    // 라이브 재생 정보
    private val livePlayerInfoLiveData = MutableLiveData<CalreDexPlayerInfo>()
    /**
     * Receives live playback from postLivePlayerInfo (canPlay = false) or, for replays, the
     * playback info handed over in OverlayPipBackInfoHolder.
     */
    val livePlayerInfoData: LiveData<CalreDexPlayerInfo> = livePlayerInfoLiveData

    // HLS 재생 정보
    private val hlsUrlLiveData = MutableLiveData<CalreDexPlayerInfo?>()
    /**
     * distinctUntilChanged keeps an equal player info (by equals) from being delivered twice;
     * sendVideoInfo posts null when the broadcast has no vid.
     */
    val hlsUrlData: LiveData<CalreDexPlayerInfo?> = hlsUrlLiveData.distinctUntilChanged()

    // 버퍼링 여부
    private val pipStateLiveData = MutableLiveData<Boolean>()
    /**
     * true for INITIAL_BUFFERING and BUFFERING, false for every other player state; repeated false
     * values are not re-emitted.
     */
    val pipStateData: LiveData<Boolean> = pipStateLiveData.distinctUntilChanged()

    // 방송 상태 화면 정보
    private val liveStatusViewInfoLiveData = MediatorLiveData<PipLiveStatusViewInfo>()
    /**
     * The mediator is fed by liveStatusLiveData and liveFinishedTrigger (sources added in
     * observePlayerState) and is also written directly by setLiveStatusViewInfo, so the most
     * recent of these writes wins. As with any MediatorLiveData, its sources are only observed
     * while it has an active observer.
     */
    val liveStatusViewInfo: LiveData<PipLiveStatusViewInfo> = liveStatusViewInfoLiveData.distinctUntilChanged()

    // 재생 종료 문구
    private val pipFinishedMessageLiveData = MutableLiveData<String>()
    /**
     * Filled by showReplayFinishedMessage with the shared finished text.
     */
    val pipFinishedMessage: LiveData<String> = pipFinishedMessageLiveData.distinctUntilChanged()

    /**
     * Toggled to true when a replay finishes and back to false in onPlayStarted; postValue lets
     * callers run off the main thread.
     */
    private val finishedMessageVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Repeated identical visibility values are not re-delivered.
     */
    val finishedMessageVisible: LiveData<Boolean> = finishedMessageVisibleLiveData.distinctUntilChanged()

    // 라이브 종료 화면 표시 트리거
    private val liveFinishedTrigger = MutableLiveData<Unit>()

    // 재생 종료 후 다음 재생 트리거
    private val playNextLiveData = MutableLiveData<Unit>()
    /**
     * Posted when a standby video finishes, so the window plays it again instead of showing the
     * finished view.
     */
    val playNext: LiveData<Unit> = playNextLiveData

    // PIP 시작 트리거
    private val pipStartedLiveData = MutableLiveData<Unit>()
    /**
     * Posted on every onRenderStateChanged call, not only the first.
     */
    val pipStarted: LiveData<Unit> = pipStartedLiveData

    // 새로고침 클릭 (디바운스 처리)
    private val clickRefreshDebounce by lazy(PublishSubjectFactory)

    /**
     * Holds every network, event-bus and debounce subscription and is also handed to
     * CalreDexSocketManager. onPaused disposes it; with RxJava, anything added to a disposed
     * CompositeDisposable is disposed at once.
     */
    private var disposables = CompositeDisposable()

    /**
     * Holds the request's isLive value, so the finished-view and error branches guarded by it
     * apply to live requests.
     */
    val isLiveReplay = viewerRequestInfo.isLive

    // 프리즘 플레이어 상태
    private var playerState: Player.PlayerState = Player.PlayerState.IDLE

    /**
     * With a statUniqueId, the holder is initialised with the id plus tr when tr is present, or
     * with the id alone otherwise. Without an id it is left uninitialised; requestLiveExtras
     * returns early in that case before using its params.
     */
    private val liveExtrasPolicy = ExtraRequestParamsHolder().apply {
        statUniqueId?.let { id -> viewerRequestInfo.tr?.let { init(id, it) } ?: init(id) }
    }

    // 시청 시간 API 요청 간격
    private var extrasIntervalMillis: Long = 30000L

    /**
     * Built on first access with this view model as its only polling target, which routes every
     * tick into onPollingType.
     */
    private val pollingManager: PollingController by lazy {
        CalreDexOverlayPipPollingManager(viewerRequestInfo, liveExtrasPolicy).apply {
            updatePollingTargets(listOf(this@OverlayPipViewModel))
        }
    }

    /**
     * Building the manager also calls connect, so the first access (at the latest, the addListener
     * call in onRenderStateChanged) opens the socket. It shares this view model's disposables.
     */
    private val socketManager by lazy {
        CalreDexSocketManager(liveId, statUniqueId, disposables).apply {
            connect(socketUrl)
        }
    }

    // 네트워크 콜백 관리
    private val networkCallback by lazy(NetworkCallbackFactory)

    /**
     * Runs once at construction: the network callback is registered, the mediator sources are
     * wired, and the event-bus subscription is made before any player callback arrives.
     */
    init {
        networkCallback.register()
        observePlayerState()
        observeEvents()
    }

    /**
     * Feeds the debounced stream set up in observeClickRefresh; that subscription only exists
     * after onRenderStateChanged for a live request.
     */
    fun onClickRefresh() {
        clickRefreshDebounce.onNext(Unit)
    }

    /**
     * Exactly one button is logged: the live one for live requests, the replay one for replays,
     * and neither for any other request.
     */
    fun sendButtonClick(liveButton: LiveButton, replayButton: LiveButton) {
        if (viewerRequestInfo.isLive) {
            EventLogger.send(liveButton)
        } else if (viewerRequestInfo.isReplay) {
            EventLogger.send(replayButton)
        }
    }

    // 이벤트 구독 시작
    private fun observeEvents() {
        // clear() disposes every subscription in the shared composite, not just earlier event
        // subscriptions, so a later call would also cancel in-flight requests and the debounce
        // stream; at init the composite is still empty.
        disposables.clear()
        disposables.add(
            EventBus.observeEvents()
                .filter { event ->
                    event is ViewerEvents.RefreshEvent || event is ViewerEvents.ClosePipEvent
                }
                .subscribe {
                    // A refresh or a close-PIP event from elsewhere in the viewer hides the
                    // overlay.
                    postHideOverlayEvent()
                }
        )
    }

    // 방송 상태와 종료 트리거를 상태 화면 정보로 변환
    private fun observePlayerState() {
        // Sources are added only once, from init; a second addSource of the same LiveData with a
        // different observer would be rejected by MediatorLiveData.
        val mediator = liveStatusViewInfoLiveData
        // Live and replay requests map broadcast status changes to status-view text; other request
        // kinds leave the mediator with no status source.
        if (viewerRequestInfo.isLive || viewerRequestInfo.isReplay) {
            mediator.addSource(liveStatusLiveData) { status -> onBroadcastStatusChanged(status) }
        }
        if (viewerRequestInfo.isLive) {
            // Only live requests can show the finished view; showLiveFinishView sets this trigger
            // and the mediator turns it into the finished message.
            mediator.addSource(liveFinishedTrigger) {
                setLiveStatusViewInfo(PipLiveStatusViewInfo(BasePipManager.getFinishedMessage(), true))
            }
        }
    }

    /**
     * Maps a status to overlay text. For example, TEMPORARY yields the error message with the
     * extra flag set, while on-air, ended or null statuses leave the current view untouched.
     */
    private fun onBroadcastStatusChanged(status: BroadcastStatus?) {
        when (status) {
            // NONE always shows the standby message, whether or not a standby video is playing.
            BroadcastStatus.NONE -> setLiveStatusViewInfo(PipLiveStatusViewInfo(BasePipManager.getStandByMessage(), true))
            // In standby with the standby video playing, the status view is left unchanged so the
            // video stays visible.
            BroadcastStatus.STANDBY -> if (!OverlayPipBackInfoHolder.isPlayerFlagSet()) {
                setLiveStatusViewInfo(PipLiveStatusViewInfo(BasePipManager.getStandByMessage(), true))
            }
            // TEMPORARY is also what requestLiveInfo posts when the device is offline, so going
            // offline shows this error view.
            BroadcastStatus.TEMPORARY -> setLiveStatusViewInfo(
                PipLiveStatusViewInfo(BasePipManager.getErrorMessage(), true, true)
            )
            // BLIND comes from postPipState when the live info's display type is blind, overriding
            // the server status.
            BroadcastStatus.BLIND -> setLiveStatusViewInfo(PipLiveStatusViewInfo(BasePipManager.getBlindMessage(), true))
            else -> Unit
        }
    }

    private fun observeClickRefresh() {
        // A burst of clicks spaced less than 500 ms apart causes one requestLiveInfo, 500 ms after
        // the last click. observeOn moves it to the main thread because requestLiveInfo sets
        // LiveData values with setValue.
        clickRefreshDebounce.debounce(CLICK_REFRESH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { requestLiveInfo() }
            .addTo(disposables)
    }

    private fun postHideOverlayEvent() {
        // Hiding is requested over the event bus rather than handled here; callers include the
        // redirect and group-switch checks.
        EventBus.post(ViewerEvents.HideOverlayEvent())
    }

    // 시청 시간 API 요청
    private fun requestDurationTime(collectDurationTime: Boolean = false, durationTimeMillis: Int = 30000) {
        // No report is possible without a stat id; the local name shadows the property from here
        // on.
        val statUniqueId = statUniqueId ?: return
        // Uses the enum name of the current broadcast status as the status string sent to the
        // server; it is null until the first status has been posted.
        val status = liveStatusLiveData.value?.name

        // All three must be present; for example, a tick arriving before the first live-info
        // response has no status, so it is only logged as skipped.
        if (liveId != 0L && !status.isNullOrEmpty() && statUniqueId.isNotEmpty()) {
            sendWatchingTime(liveId, durationTimeMillis, watchingTimeMillis, statUniqueId, status, collectDurationTime)
            return
        }
        DebugLog.w(
            TAG,
            "$TAG > requestDt 요청안함 > liveId:$liveId  status:$status  statUniqueId:$statUniqueId" +
                    " > ${viewerRequestInfo.toLogString()}"
        )
    }

    /**
     * Only requestDtInfo reaches the server. watchingTimeMillis is not part of that request; it is
     * passed along to OverlayPipStartRunnable and OverlayPipErrorConsumer, which hand it to the
     * companion handlers for logging and for the retry.
     */
    private fun sendWatchingTime(
        liveId: Long,
        durationTimeMillis: Int,
        watchingTimeMillis: Long,
        statUniqueId: String,
        status: String,
        collectDurationTime: Boolean,
    ) {
        val config = CalreDexViewerSdkConfigsManager
        // Users who are not logged in send no report at all, including external viewers.
        if (!config.isNaverLoggedIn()) return
        val preference = PreferenceHelper
        DebugLog.i(
            TAG,
            "$TAG > 시청보상 API 요청 - liveId=$liveId, durationTime=$durationTimeMillis" +
                    ", collectDurationTime=$collectDurationTime, writeCommentOnce=${preference.isWriteCommentOnce(liveId)}" +
                    ", outdatedRewardDuration=${preference.getOutdatedRewardDuration(liveId)}" +
                    ", watchingTimeMillisecond=$watchingTimeMillis, statUniqueId=$statUniqueId, livestatus=$status" +
                    ", 로그인여부=${config.isNaverLoggedIn()}, userId=${config.getUserResultId()}, loginCookies=****" +
                    ", CalreDexViewerSdkConfigsManager.isExternalViewer()=${config.isExternalViewer()}" +
                    ", requestDt() 폴링 호출됨"
        )
        // Success and failure go through runnable and consumer objects that carry every argument,
        // so a retry after a token error can repeat the exact same request.
        viewerRepository.requestDtInfo(liveId, durationTimeMillis, statUniqueId, status, collectDurationTime)
            .subscribe(
                OverlayPipStartRunnable(liveId, watchingTimeMillis, durationTimeMillis, statUniqueId, collectDurationTime, status, this),
                OverlayPipErrorConsumer(liveId, watchingTimeMillis, durationTimeMillis, statUniqueId, collectDurationTime, status, this)
            ).addTo(disposables)
    }

    // 시청 시간 누적
    private fun accumulateWatchingTime() {
        // Called on each LIVE_REWARD_CHECK tick and does nothing until a broadcast status exists.
        val status = liveStatusLiveData.value ?: return
        val config = CalreDexViewerSdkConfigsManager
        // Time counts only while on air or in standby; a non-external viewer must also be logged
        // in. For example, a logged-out, non-external viewer watching on air is not counted, while
        // an external viewer in standby is.
        val isNotRewardable = if (config.isExternalViewer()) {
            !status.isOnAir() && !status.isStandby()
        } else {
            !config.isNaverLoggedIn() || !status.isOnAir() && !status.isStandby()
        }
        if (isNotRewardable) return
        // Adds a fixed 1000 ms per call, however much time really passed since the previous tick.
        watchingTimeMillis += ONE_SECOND_MILLIS

        // Persisted per live id; onRenderStateChanged restores it with getWatchingTime when a live
        // window starts.
        PreferenceHelper.saveWatchingTime(liveId, watchingTimeMillis)
        sendWatchingTimeReward()
        // Reports the running total to the SDK config on every counted tick.
        config.onLiveSolutionViewerWatchingTimeMillisecondsReceived(
            watchingTimeMillis
        )
    }

    // 보상 기준 시간에 도달하면 시청 시간 API 요청
    private fun sendWatchingTimeReward() {
        // reward is null until a POLLING extras response has supplied a policy, or when the policy
        // finds nothing for this total.
        val reward = watchingRewardPolicy?.findReward(liveId, watchingTimeMillis)
        val preference = PreferenceHelper
        val isWriteCommentOnce = preference.isWriteCommentOnce(liveId)

        // A report is sent only when the found reward has a duration and the per-live
        // isWriteCommentOnce preference is true.
        if (reward?.duration != null && isWriteCommentOnce) {
            val parent = if (BasePipManager.isPipActive()) "PIP" else "풀뷰어"
            val config = CalreDexViewerSdkConfigsManager
            DebugLog.i(
                TAG,
                "$parent: 시청보상 됨, statUniqueId=$statUniqueId, watchingTime=$watchingTimeMillis" +
                        " 로그인여부=${config.isNaverLoggedIn()}" +
                        ", userId=${config.getUserResultId()}, loginCookies=****"
            )
            // Stores the reached reward duration per live id.
            preference.saveOutdatedRewardDuration(liveId, reward.duration)
            // Reports with collectDurationTime = true and the whole accumulated time as the
            // duration; for example, 95,000 ms watched is sent as 95000.
            requestDurationTime(true, watchingTimeMillis.toInt())
        }
    }

    /**
     * 그룹 라이브 정보 요청
     */
    private fun requestGroupLiveInfo(liveInfo: CalreDexViewerLiveInfoResult?) {
        // Nothing is requested when the broadcast has no group id or the group id is 0.
        val groupId = liveInfo?.broadcastGroupId
        if (groupId != null && groupId != 0L) {
            viewerRepository.requestGroupLiveInfo(liveId, groupId)
                .subscribe({ result ->
                    DebugLog.i(
                        TAG,
                        "API 응답(성공) : v1/broadcast-group/{id} - $TAG > requestGroupLiveInfo() : \n(1) 요청데이터 : liveId=$liveId" +
                                ", externalServiceId=${viewerRequestInfo.externalServiceId}, groupId=$groupId" +
                                " \n(2) 응답데이터 : response=$result"
                    )
                    // The response's current live id is compared with this overlay's id; a
                    // different id hides the overlay.
                    onGroupLiveIdReceived(result?.liveId)
                }, { e ->
                    val error = ApiErrorMapper.map(e)
                    DebugLog.e(
                        TAG,
                        "API 응답(실패) : v1/broadcast-group/{id} - $TAG > requestGroupLiveInfo() : \n(1) 요청데이터 : liveId=$liveId" +
                                ", externalServiceId=${viewerRequestInfo.externalServiceId}, groupId=$groupId" +
                                " \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                        error.throwable
                    )
                }).addTo(disposables)
        }
    }

    /**
     * 라이브 추가 정보 요청
     */
    private fun requestLiveExtras(extraRequestType: CalreDexExtraRequestParams?) {
        // Each guard ends the call silently, with no error posted.
        if (extraRequestType == null) return
        if (liveId == 0L) return
        if (statUniqueId == null) return
        // Only POLLING requests are held back, and only when the status explicitly says extras
        // cannot be requested; a null liveInfo or status lets the request through.
        if (extraRequestType.type == ExtraRequestType.POLLING && liveInfo?.status?.canRequestExtras() == false) return

        viewerRepository.requestLiveExtras(liveId, extraRequestType)
            .subscribe({ response ->
                DebugLog.i(
                    TAG,
                    "API 응답(성공) : v3/broadcast/{id}/extras - $TAG > requestLiveExtras() : \n(1) 요청데이터 : liveId=$liveId" +
                            ", externalServiceId=${viewerRequestInfo.externalServiceId}, type:${extraRequestType.type}" +
                            " \n(2) 응답데이터 : response=$response"
                )
                onLiveExtrasReceived(extraRequestType, response)
            }, { e ->
                val error = ApiErrorMapper.map(e)
                DebugLog.e(
                    TAG,
                    "API 응답(실패) : v3/broadcast/{id}/extras - $TAG > requestLiveExtras() : \n(1) 요청데이터 : liveId=$liveId" +
                            ", externalServiceId=${viewerRequestInfo.externalServiceId}, type:${extraRequestType.type}" +
                            " \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                    error.throwable
                )
            }).addTo(disposables)
    }

    private fun onLiveExtrasReceived(extraRequestType: CalreDexExtraRequestParams, result: CalreDexExtraResult) {
        when (extraRequestType.type) {
            // Replaces the reward policy each time, so a response without a policy clears it and
            // sendWatchingTimeReward stops finding rewards.
            ExtraRequestType.POLLING -> watchingRewardPolicy = result.rewardPolicy
            ExtraRequestType.LONG_POLLING -> {
                // LONG_POLLING responses retune the polling intervals; the socket manager is then
                // given the resulting modes together with the current status.
                pollingManager.updateLongPollingIntervals(
                    result.extraInterval,
                    result.chatInterval,
                    result.groupCountInterval,
                    result.groupInfoInterval,
                    false
                )
                socketManager.updatePollingModes(pollingManager.pollingModes, liveStatusLiveData.value)
            }
            else -> Unit
        }
    }

    /**
     * 라이브 정보 요청
     */
    private fun requestLiveInfo() {
        // Nothing is requested without a broadcast id.
        if (liveId == 0L) return

        // When offline, no request is made; posting TEMPORARY makes the mediator show the error
        // view instead.
        if (NetworkCallbackHelper.isDisconnected()) {
            DebugLog.i(TAG, "CalreDexViewerOverlayPipViewModel > OffLine > PipViewModel > requestLiveInfo()")
            postPipState(false, BroadcastStatus.TEMPORARY)
            return
        }
        val tr = viewerRequestInfo.tr

        // tr was captured above only so that the log lines can show it.
        viewerRepository.requestLiveInfo(liveId, viewerRequestInfo.tr)
            .subscribe({ response ->
                DebugLog.i(
                    TAG,
                    "API 응답(성공) : v1/broadcast/{id}?needTimeMachine=true - $TAG > requestLiveInfo() : \n(1) 요청데이터 : liveId=$liveId" +
                            ", externalServiceId=${viewerRequestInfo.externalServiceId}, tr=$tr" +
                            " \n(2) 응답데이터 : response=${response.toJsonElement("playback")}" +
                            ", (playback==null):${response.playback == null}"
                )
                // Every successful response, whether from polling, refresh or reconnect, goes
                // through onLiveInfoReceived.
                onLiveInfoReceived(response)
            }, { e ->
                val error = ApiErrorMapper.map(e)
                DebugLog.e(
                    TAG,
                    "API 응답(실패) : v1/broadcast/{id}?needTimeMachine=true - $TAG > requestLiveInfo() : \n(1) 요청데이터 : liveId=$liveId" +
                            ", externalServiceId=${viewerRequestInfo.externalServiceId}, tr=$tr" +
                            " \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                    error.throwable
                )
            }).addTo(disposables)
    }

    /**
     * 라이브 플레이 정보 요청
     */
    private fun requestLivePlayback() {
        // Returns early for a zero broadcast id, like the other request methods.
        if (liveId == 0L) return

        viewerRepository.requestLivePlayback(liveId)
            // 실패하면 3초 후 다시 요청한다 (최대 10회)
            .retryWhen { errors -> errors.take(10).flatMap { Flowable.timer(3, TimeUnit.SECONDS) } }
            .subscribe({ result ->
                val playback = result.value
                DebugLog.i(
                    TAG,
                    "API 응답(성공) : v2/broadcast/{id}/play-info?needTimeMachine=true - $TAG > requestLivePlayback() : \n(1) 요청데이터 : viewerId:$liveId" +
                            " \n(2) 응답데이터 : playback == null:${playback == null}"
                )
                // Copies the fetched playback into liveInfo only if liveInfo already exists;
                // postLivePlayerInfo receives the playback either way.
                liveInfo = liveInfo?.copy(playback = playback)
                postLivePlayerInfo(playback)
            }, { e ->
                val error = ApiErrorMapper.map(e)
                DebugLog.e(
                    TAG,
                    "API 응답(실패) : v2/broadcast/{id}/play-info?needTimeMachine=true - $TAG > requestLivePlayback() : \n(1) 요청데이터 : viewerId:$liveId" +
                            " \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                    error.throwable
                )
            }).addTo(disposables)
    }

    /**
     * 방송 상태 설정 (블라인드면 BLIND)
     */
    private fun postPipState(isBlind: Boolean, broadcastStatus: BroadcastStatus?) {
        // A blind display type overrides any server status. Setting the value runs
        // onBroadcastStatusChanged through the mediator, and setValue must be called on the main
        // thread.
        if (isBlind) {
            liveStatusLiveData.value = BroadcastStatus.BLIND
        } else {
            liveStatusLiveData.value = broadcastStatus
        }
    }

    // 다시보기 재생이 끝나면 종료 문구를 표시한다
    private fun showReplayFinishedMessage(state: Player.PlayerState) {
        // Only a FINISHED player state shows the message; any other state leaves it unchanged.
        if (state != Player.PlayerState.FINISHED) return
        val message = BasePipManager.getFinishedMessage()
        pipFinishedMessageLiveData.postValue(message)
        setFinishedMessageVisible(true)
    }

    /**
     * True when the info asks for a web view for its redirect URL or switches to another live by
     * request info; onLiveInfoReceived then hides the overlay.
     */
    private fun hasRedirectUrl(liveInfo: CalreDexViewerLiveInfoResult): Boolean {
        if (liveInfo.needShowWebView(liveInfo.redirectUrl)) {
            DebugLog.i(TAG, "$TAG > hasRedirectUrl > needShowWebView, response:${liveInfo.redirectUrl}")
            return true
        }
        if (liveInfo.isChangeLiveByRequestInfo()) {
            DebugLog.i(TAG, "$TAG > hasRedirectUrl > changeLiveByRequestInfo, response:${liveInfo.redirectUrl}")
            return true
        }
        return false
    }

    /**
     * 로딩 문구 설정 (최초 한 번)
     */
    private fun setLiveStatus(status: String?) {
        // The first non-null loading message wins and later ones are ignored.
        if (pipLoadingLiveData.value == null && status != null) {
            pipLoadingLiveData.value = status
        }
    }

    // vid 로 HLS URL 요청
    private fun sendVideoInfo(liveInfo: CalreDexViewerLiveInfoResult) {
        // Replays never request HLS URLs.
        if (!viewerRequestInfo.isLive) return
        val vid = liveInfo.vid
        // Content id of the playback handed over in the back info, used to skip a request for a
        // video that is already playing.
        val currentId = OverlayPipBackInfoHolder.getInfo()?.playbackInfo?.contentId

        if (liveInfo.hasVid() && vid != null) {
            // Skips while a request is already pending or when the vid matches the playing
            // content; for example, a back-info content id equal to the new vid sends no request.
            if (liveUrlOnce || vid == currentId) return
            // Set before subscribing; both onHlsUrlSuccess and onHlsUrlFailure clear it again.
            liveUrlOnce = true
            viewerRepository.requestVideoHlsUrl(vid)
                .subscribe({ result ->
                    onHlsUrlSuccess(vid, result)
                }, { e ->
                    onHlsUrlFailure(vid, e)
                }).addTo(disposables)
        } else {
            // Without a vid, the HLS info is cleared and the standby message is shown.
            hlsUrlLiveData.value = null
            setLiveStatusViewInfo(PipLiveStatusViewInfo(BasePipManager.getStandByMessage(), true))
        }
    }

    /**
     * 라이브 정보 수신 처리
     */
    private fun onLiveInfoReceived(liveInfo: CalreDexViewerLiveInfoResult) {
        // Checked before the assignment below, so only the very first response sets
        // extrasIntervalMillis.
        val isFirstResponse = this.liveInfo == null
        // Stored before the redirect check, so even a response that hides the overlay replaces
        // liveInfo.
        this.liveInfo = liveInfo
        // A redirect ends processing here: polling, socket modes and status are not updated.
        if (hasRedirectUrl(liveInfo)) {
            postHideOverlayEvent()
            return
        }
        // A playable video takes precedence; only otherwise does an on-air status post the
        // playback URL.
        if (liveInfo.status?.isVideoPlayable() == true) {
            sendVideoInfo(liveInfo)
        } else if (liveInfo.status?.isOnAir() == true) {
            postLivePlayerInfo(liveInfo.playback)
        }
        // The polling manager and socket modes follow the latest info on every response, not only
        // the first.
        pollingManager.updateLiveInfo(liveInfo)
        socketManager.updatePollingModes(pollingManager.pollingModes, liveInfo.status)
        if (isFirstResponse) {
            // Falls back to 30000 ms when the server sends no interval.
            extrasIntervalMillis = liveInfo.dtPollingIntervalInMillis ?: 30000L
        }
        // Posts the status last among the player steps, which drives the status view through the
        // mediator.
        postPipState(liveInfo.displayType?.isBlind() == true, liveInfo.status)
        liveInfo.standByImage?.let { thumbnailUrlLiveData.value = it }
        setLiveStatus(liveInfo.loadingMessage)
        // For an ended live broadcast, the finished view is shown when the time-machine flag is
        // set or the player is not active; an active player without the flag keeps playing.
        if (isLiveReplay && liveInfo.status?.isEnded() == true && (hasRedirectUrlFlag || !playerState.isActive())) {
            showLiveFinishView(
                "liveInfo > isLiveTimeMachine:$hasRedirectUrlFlag > playerState.isActive():" +
                        "${playerState.isActive()}"
            )
        }
    }

    /**
     * Only live requests with a non-blank playback URL are posted.
     */
    private fun postLivePlayerInfo(playback: String?) {
        if (viewerRequestInfo.isLive && !playback.isNullOrBlank()) {
            // This passes when the live info reports on air or `liveInfo` is still null. The new
            // player info is posted only when the standby video is playing or the current player is
            // not in an active state, so a running live player is not replaced.
            if (!(liveInfo?.status?.isOnAir()).isFalse() &&
                (OverlayPipBackInfoHolder.isPlayerFlagSet() ||
                        !CalreDexZenteMexManager.activePlayerStates.contains(playerState))
            ) {
                // Identified by the viewer id, with the title or an empty string, and canPlay =
                // false, unlike HLS info.
                livePlayerInfoLiveData.value = CalreDexPlayerInfo(
                    viewerRequestInfo.viewerId.toString(),
                    liveInfo?.title ?: "",
                    redirectUrl = playback,
                    canPlay = false
                )
            }
        }
    }

    /**
     * HLS URL 수신 처리
     */
    private fun onHlsUrlSuccess(vid: String, hlsUrlInfo: HlsUrlInfo) {
        // Receiving a response clears the pending flag, even when the URL is null.
        val hlsUrl = hlsUrlInfo.value
        DebugLog.i(
            TAG,
            "API 응답(성공) : v2/video/hls-url - $TAG > requestVideoHlsUrl() : \n(1) 요청데이터 : viewerId:$liveId" +
                    ", externalServiceId:${viewerRequestInfo.externalServiceId}, vid:$vid" +
                    " \n(2) 응답데이터 : playback == null:${hlsUrl == null}"
        )
        liveUrlOnce = false
        // A null URL leaves hlsUrlData unchanged, so nothing new is played.
        if (hlsUrl != null) {
            hlsUrlLiveData.value = CalreDexPlayerInfo(
                vid,
                "",
                redirectUrl = hlsUrl,
                canPlay = true
            )
        }
    }

    /**
     * HLS URL 요청 실패 처리
     */
    private fun onHlsUrlFailure(vid: String, throwable: Throwable) {
        // The failure is only logged; no retry is scheduled here, and the next live-info response
        // can request again.
        val error = ApiErrorMapper.map(throwable)
        DebugLog.e(
            TAG,
            "API 응답(실패) : v2/video/hls-url - $TAG > requestVideoHlsUrl() : \n(1) 요청데이터 : viewerId:$liveId" +
                    ", externalServiceId:${viewerRequestInfo.externalServiceId}, vid:$vid" +
                    " \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
            error.throwable
        )
        // 요청 실패시 재시도 가능하도록 플래그 초기화
        liveUrlOnce = false
    }

    // 외부 뷰어에서만 에러 처리 후 재시도
    private fun handleExternalTokenError(error: ApiError, retry: () -> Unit) {
        // Only external viewers get error handling; for all others the retry lambda is dropped.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return
        val trigger = externalRedirectTrigger
        // While a handler is stored, it is accepted again instead of a new one being built, so it
        // keeps the error and retry of the failure that created it until a successful report
        // clears it.
        if (trigger != null) {
            trigger.accept(Unit)
        } else {
            // The new one-shot action wraps an ExternalTokenErrorHandler for this error and retry,
            // is stored, and is accepted immediately.
            OneShotAction<Unit>(ExternalTokenErrorHandler(error, retry))
                .also { externalRedirectTrigger = it }
                .accept(Unit)
        }
    }

    private fun clearExternalRedirectTrigger() {
        // Called from the success handler of the watching-time report.
        externalRedirectTrigger = null
    }

    // 그룹 라이브의 현재 방송이 바뀌면 오버레이를 닫는다
    private fun onGroupLiveIdReceived(groupLiveId: Long?) {
        // A null id from the server changes nothing.
        if (groupLiveId != null) {
            // The group now points at another broadcast, so this overlay is hidden.
            if (groupLiveId != liveId) {
                postHideOverlayEvent()
            }
        }
    }

    private fun showLiveFinishView(reason: String) {
        // The reason string only goes to the log.
        SimpleLog.d(TAG, "showLiveFinishView() > reason:$reason")
        // Setting the trigger makes the mediator show the finished message; the source is added
        // only for live requests, so on other requests this has no effect on the view.
        liveFinishedTrigger.value = Unit
    }

    /**
     * Enabling also fetches live info at once instead of waiting for the first polling tick.
     */
    private fun setPollingEnabled(enabled: Boolean) {
        pollingManager.setPollingEnabled(enabled)
        if (enabled) {
            requestLiveInfo()
        }
    }

    private fun setFinishedMessageVisible(visible: Boolean) {
        // postValue allows calls from any thread.
        finishedMessageVisibleLiveData.postValue(visible)
    }

    private fun setLiveStatusViewInfo(info: PipLiveStatusViewInfo) {
        // Written with setValue directly on the mediator; the next emission from either source
        // overwrites it.
        liveStatusViewInfoLiveData.value = info
    }

    private fun postBuffering(isBuffering: Boolean) {
        // Posted rather than set, so player callbacks may run off the main thread.
        pipStateLiveData.postValue(isBuffering)
    }

    /**
     * Socket callback: when the connection closes, the polling manager's state is updated with
     * both arguments true.
     */
    override fun onConnectionClosed() {
        pollingManager.updatePollingState(true, true)
    }

    /**
     * Every polling type except LIVE_REWARD_CHECK is logged.
     */
    override fun onPollingType(pollingType: PollingMode) {
        if (pollingType != PollingMode.LIVE_REWARD_CHECK) {
            DebugLog.i(
                TAG,
                "CalreDexViewerOverlayPipViewModel > " +
                        (if (BasePipManager.isPipActive()) "PIP" else "풀뷰어") +
                        ": ${pollingType.name} 폴링 트리거동작"
            )
        }
        // Each polling type maps to exactly one request; unknown types are ignored.
        when (pollingType) {
            PollingMode.LIVE_INFO -> requestLiveInfo()
            PollingMode.LIVE_EXTRA -> requestLiveExtras(liveExtrasPolicy.pollingParams)
            PollingMode.LIVE_EXTRA_LONG -> requestLiveExtras(liveExtrasPolicy.longPollingParams)
            // Reports the server-given interval as the duration; for example, with no server value
            // each report carries 30000 ms.
            PollingMode.LIVE_DURATION_TIME -> requestDurationTime(durationTimeMillis = extrasIntervalMillis.toInt())
            // Reward-check ticks only accumulate local watching time; a report is sent only when a
            // reward threshold is reached.
            PollingMode.LIVE_REWARD_CHECK -> accumulateWatchingTime()
            // Uses the stored liveInfo, so before the first response there is no group id and
            // nothing is requested.
            PollingMode.LIVE_GROUP_INFO -> requestGroupLiveInfo(liveInfo)
            else -> Unit
        }
    }

    override fun onPrepared() {
        // Logged as a PIP size-change click for live or replay.
        sendButtonClick(LiveButton.LIVE_LIVE_PIP_SIZE_CHANGE, LiveButton.LIVE_LIVE_REPLAY_PIP_SIZE_CHANGE)
    }

    override fun onPaused() {
        DebugLog.i(TAG, "CalreDexViewerOverlayPipViewModel > onFinishPip()")
        // Managers are released before disposables are disposed. Because the composite is disposed
        // and not replaced, requests started after this are cancelled as soon as they are added.
        pollingManager.release()
        socketManager.release()
        disposables.dispose()
        networkCallback.release()
    }

    override fun onRenderStateChanged(playerState: Player.PlayerState, isLiveTimeMachine: Boolean) {
        // The player state and time-machine flag are stored before polling starts, so the first
        // live-info response sees them.
        this.playerState = playerState
        this.hasRedirectUrlFlag = isLiveTimeMachine
        pipStartedLiveData.postValue(Unit)
        // Polling manager, socket manager and this view model all start following network changes
        // here; accessing socketManager also opens its connection.
        networkCallback.addListener(pollingManager)
        networkCallback.addListener(socketManager)
        networkCallback.addListener(this)
        DebugLog.i(
            TAG,
            "CalreDexViewerOverlayPipViewModel > onStartPip() > ${viewerRequestInfo.toLogString()} playerState:$playerState"
        )
        // For live requests, the saved watching time is restored, polling starts with an immediate
        // info request, socket callbacks target this view model, and refresh clicks start being
        // handled.
        if (viewerRequestInfo.isLive) {
            watchingTimeMillis = PreferenceHelper.getWatchingTime(liveId)
            setPollingEnabled(true)
            socketManager.setSocketCallbacks { listOf(this) }
            observeClickRefresh()
        } else if (viewerRequestInfo.isReplay) {
            // Replays also poll; they show the finished message at once if the player already
            // reports FINISHED.
            setPollingEnabled(true)
            showReplayFinishedMessage(playerState)
            // The window's player starts idle: it plays the replay the page handed over in its back info.
            OverlayPipBackInfoHolder.getInfo()?.playbackInfo?.takeIf { playerState == Player.PlayerState.IDLE }?.let { livePlayerInfoLiveData.value = it }
        }
    }

    override fun onSeekStarted() {
        DebugLog.i(TAG, "CalreDexViewerOverlayPipViewModel > onRestart")
        // Re-enabling polling also fetches live info at once.
        setPollingEnabled(true)
    }

    override fun onSeekEnded() {
        // Logged as a PIP move click for live or replay.
        sendButtonClick(LiveButton.LIVE_LIVE_PIP_MOVE, LiveButton.LIVE_LIVE_REPLAY_PIP_MOVE)
    }

    /**
     * The state is stored first, so postLivePlayerInfo and onLiveInfoReceived judge against the
     * newest player state.
     */
    override fun onPlayerStateUpdated(playerState: Player.PlayerState, isLiveTimeMachine: Boolean) {
        this.playerState = playerState
        this.hasRedirectUrlFlag = isLiveTimeMachine
        when (playerState) {
            Player.PlayerState.INITIAL_BUFFERING, Player.PlayerState.BUFFERING -> postBuffering(true)
            Player.PlayerState.FINISHED -> {
                postBuffering(false)
                // A finished standby video plays again instead of showing the finished view.
                if (OverlayPipBackInfoHolder.isPlayerFlagSet()) {
                    playNextLiveData.postValue(Unit)
                } else if (isLiveReplay) {
                    // For a live request without a standby video, the finished view is shown as
                    // soon as the player finishes.
                    showLiveFinishView("playerState")
                }
            }
            Player.PlayerState.ERROR -> {
                postBuffering(false)
                // A player error shows the error message with the extra flag only for live
                // requests; for replays only buffering is cleared.
                if (isLiveReplay) {
                    setLiveStatusViewInfo(PipLiveStatusViewInfo(BasePipManager.getErrorMessage(), true, true))
                }
            }
            else -> postBuffering(false)
        }
    }

    /**
     * Socket updates are merged into the REST-fetched info and pass through the same path; they
     * are ignored until a first REST response exists.
     */
    override fun onLiveInfoUpdated(liveInfo: CalreDexSessionIoBroadcastResult) {
        val currentLiveInfo = this.liveInfo
        if (currentLiveInfo != null) {
            SimpleLog.d(TAG, "[CalreDexViewerOverlayPipViewModel]::updateLiveInfoEvent::$liveId")
            val updatedLiveInfo = currentLiveInfo.withLiveInfo(liveInfo)
            SimpleLog.d(
                TAG,
                "[CalreDexViewerOverlayPipViewModel]::onSuccessLiveInfoResult####CALL::updateLiveInfoEvent####"
            )
            onLiveInfoReceived(updatedLiveInfo)
        }
    }

    override fun onUserProfileChanged(result: HlsUrlInfo?) {
        val playback = result?.value
        DebugLog.i(TAG, "$TAG > updatePlayBackFromSocket > playback:$playback > ${viewerRequestInfo.toLogString()}")
        // A null playback keeps the stored one; a non-null one, even if blank, replaces it.
        if (playback != null) {
            liveInfo = liveInfo?.copy(playback = playback)
        }
        // Only an on-air broadcast reacts: a blank URL triggers a fetch with retries, and a usable
        // one is posted directly.
        if (liveInfo?.status?.isOnAir() == true) {
            if (playback.isNullOrBlank()) {
                requestLivePlayback()
            } else {
                postLivePlayerInfo(playback)
            }
        }
    }

    override fun onPlayStarted() {
        // Playback starting hides the status overlay text and the finished message.
        setLiveStatusViewInfo(PipLiveStatusViewInfo(null, false))
        setFinishedMessageVisible(false)
    }

    override fun onStop() {
        DebugLog.i(TAG, "CalreDexViewerOverlayPipViewModel > onStop")
        // Stops polling and the socket connection, but keeps subscriptions and listeners; onPaused
        // releases those.
        setPollingEnabled(false)
        socketManager.disconnect()
    }

    override fun onAvailable(network: Network?) {
        // After reconnecting, live requests that already had a response are refreshed at once.
        if (viewerRequestInfo.isLive && liveInfo != null) {
            requestLiveInfo()
        }
    }

    override fun onLiveResultReceived(result: CalreDexViewerSocketGroupLiveInfoResult) {
        SimpleLog.d(TAG, "[CalreDexViewerOverlayPipViewModel]::updateGroupLiveInfo::$liveId")
        // Socket group updates apply the same group-switch check as the polled group info.
        onGroupLiveIdReceived(result.liveId)
    }
}
