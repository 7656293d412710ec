/*
 * Runs the live page. After the pre-start handshake it reads the broadcast info, and on the first
 * result only it opens the live session and reads the event banner and the extras. Every info
 * result updates the shared store, the polling manager and the header fields. A changed status
 * goes through applyStatus, which rebuilds the overlay state and starts or releases the player.
 * Polling ticks re-read the info and extras, session events update counts and replies, and clicks
 * open modal web pages. State lives in the cached results, the socket manager and the current
 * player, all released in onCleared.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error2.ApiError
import app.live.RealTimeStatusResult
import app.product.CalreDexRepositoryImpl
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import a6.CalreDexReplyChatSocketResult as ChatReply
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener as ZenteMexPlayerEventListener
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.NoticeType
import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsLogger
import com.navercorp.android.selective.livecommerceviewer.data.common.model.makeLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsReason
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.polling.CalreDexViewerPollingManager
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingListener
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.BeforeStartingCallback
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.ViewerStartingPointV
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.socket.CalreDexSocketManager
import com.navercorp.android.selective.livecommerceviewer.tools.socket.LiveSocketCallback
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveBadgeState
import com.navercorp.android.selective.livecommerceviewer.ui.common.nudgeVisibilityOf
import com.navercorp.android.selective.livecommerceviewer.ui.common.agreement.AgreementManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ModalWebViewProvider
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.isLiveTimeMachine
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.toMediaSource
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import coupon.ExtraRequestType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import log.Logger
import urls.ViewerUrls
import viewer.CalreDexViewModel
import viewer.ViewerDataSource
import viewer.ViewerDataStore

/**
 * 라이브 시청 화면의 메인 뷰모델
 *
 * 방송 정보(상태, 제목, 대기 이미지), extras, 재생 URL, 세션 인증, 이벤트 배너, 추천 팝업을 요청하고
 * 오버레이, 헤더, 하단 액션 뷰가 관찰하는 상태를 만든다.
 */
internal class CalreDexViewerLiveViewModel(
    private val dataStore: ViewerDataStore
) : CalreDexViewerLiveBaseViewModel(), BeforeStartingCallback {

    companion object {
        internal val TAG: String = CalreDexViewerLiveViewModel::class.java.simpleName

        /** 방송 상태에 따라 보여줄 화면 상태 */
        fun toScreenState(status: BroadcastStatus?): LiveScreenState = when (status) {
            // A missing status is treated as standby, so the standby screen shows until the
            // broadcast reports otherwise.
            null, BroadcastStatus.NONE, BroadcastStatus.STANDBY -> LiveScreenState.STANDBY
            BroadcastStatus.ONAIR -> LiveScreenState.ON_AIR
            BroadcastStatus.TEMPORARY -> LiveScreenState.TEMPORARY
            // ABORT and BLOCK end the page just like END. For example, ABORT gives ENDED, which
            // releases the player and asks for recommendations.
            BroadcastStatus.END, BroadcastStatus.ABORT, BroadcastStatus.BLOCK -> LiveScreenState.ENDED
            BroadcastStatus.BLIND -> LiveScreenState.BLIND
        }
    }

    /**
     * applyStatus keys every visibility on these grouped states, not on the raw status.
     */
    enum class LiveScreenState { STANDBY, ON_AIR, TEMPORARY, ENDED, BLIND }

    override val liveState: ViewerDataSource
        get() = dataStore

    /**
     * The base class's agreement helper under the AgreementManager type, used for agreement checks
     * and alert messages.
     */
    val agreementManager: AgreementManager
        get() = agreementHelper

    /**
     * Built on first use, with the request info present at that moment.
     */
    val lcsHandler: RequestLcsLogger by lazy { RequestLcsLogger(TAG, getRequestInfo()) }

    /**
     * Null until the first info response, so its nullness marks the first result. Its vid, stat
     * unique id and title feed later requests, with empty strings while it is null.
     */
    private var liveInfoResult: CalreDexViewerLiveInfoResult? = null
    /**
     * Null until the first extras arrive; the store's update is told it is the first only while
     * this is null.
     */
    private var extraResult: CalreDexExtraResult? = null
    /**
     * Created on the first info result that has a non-blank stat unique id; otherwise it stays
     * null and every call through it is skipped.
     */
    private var socketManager: CalreDexSocketManager? = null
    /**
     * The id of the banner shown, or null; a click records it in the session preferences.
     */
    private var eventBannerId: Long? = null

    // region overlay (CalreDexViewerView)
    private val _statusLiveData = MutableLiveData<BroadcastStatus>()
    val statusLiveData: LiveData<BroadcastStatus> = _statusLiveData
    private val _errorLiveData = MutableLiveData<ErrorType>()
    val errorLiveData: LiveData<ErrorType> = _errorLiveData
    private val _playerDialogToggle = MutableLiveData<Boolean>()
    val playerDialogToggle: LiveData<Boolean> = _playerDialogToggle
    private val _playbackUrl = MutableLiveData<String?>()
    val playbackUrl: LiveData<String?> = _playbackUrl
    private val _player = MutableLiveData<Player?>()
    /**
     * Holds the only player this view model owns; updatePlayer and onCleared release it.
     */
    val player: LiveData<Player?> = _player

    private val _liveStatusVisible = MutableLiveData<Boolean>()
    val liveStatusVisible: LiveData<Boolean> = _liveStatusVisible
    private val _messageText = MutableLiveData<CharSequence>()
    val messageText: LiveData<CharSequence> = _messageText
    private val _titleText = MutableLiveData<CharSequence>()
    val titleText: LiveData<CharSequence> = _titleText
    private val _finishRequested = MutableLiveData<Boolean>()
    val finishRequested: LiveData<Boolean> = _finishRequested
    private val _replayVisible = MutableLiveData<Boolean>()
    val replayVisible: LiveData<Boolean> = _replayVisible
    private val _nonePlayerVisible = MutableLiveData<Boolean>()
    val nonePlayerVisible: LiveData<Boolean> = _nonePlayerVisible
    private val _viewerCount = MutableLiveData<Long>()
    val viewerCount: LiveData<Long> = _viewerCount
    private val _badgeState = MutableLiveData<LiveBadgeState>()
    val badgeState: LiveData<LiveBadgeState> = _badgeState
    private val _viewCountVisible = MutableLiveData<Boolean>()
    val viewCountVisible: LiveData<Boolean> = _viewCountVisible
    private val _brandDayVisible = MutableLiveData<Boolean>()
    val brandDayVisible: LiveData<Boolean> = _brandDayVisible
    private val _brandDayLandingVisible = MutableLiveData<Boolean>()
    val brandDayLandingVisible: LiveData<Boolean> = _brandDayLandingVisible
    private val _noticeBannerText = MutableLiveData<String>()
    val noticeBannerText: LiveData<String> = _noticeBannerText
    private val _noticeBannerVisible = MutableLiveData<Boolean>()
    val noticeBannerVisible: LiveData<Boolean> = _noticeBannerVisible
    private val _noticeBannerSelected = MutableLiveData<Boolean>()
    val noticeBannerSelected: LiveData<Boolean> = _noticeBannerSelected
    private val _watchRealTimeVisible = MutableLiveData<Boolean>()
    val watchRealTimeVisible: LiveData<Boolean> = _watchRealTimeVisible
    private val _realTimeStatusVisible = MutableLiveData<Boolean>()
    val realTimeStatusVisible: LiveData<Boolean> = _realTimeStatusVisible
    private val _realTimeStatus = MutableLiveData<RealTimeStatusResult>()
    val realTimeStatus: LiveData<RealTimeStatusResult> = _realTimeStatus
    private val _eventBannerText = MutableLiveData<String>()
    val eventBannerText: LiveData<String> = _eventBannerText
    private val _eventBannerVisible = MutableLiveData<Boolean>()
    val eventBannerVisible: LiveData<Boolean> = _eventBannerVisible
    private val _replyChat = MutableLiveData<ChatReply>()
    val replyChat: LiveData<ChatReply> = _replyChat
    private val _replyChatVisible = MutableLiveData<Boolean>()
    val replyChatVisible: LiveData<Boolean> = _replyChatVisible
    private val _dolbyVisible = MutableLiveData<Boolean>()
    val dolbyVisible: LiveData<Boolean> = _dolbyVisible
    private val _nudgeState = MutableLiveData<Int>()
    val nudgeState: LiveData<Int> = _nudgeState
    private val _nudgeVisible = MutableLiveData<Boolean>()
    val nudgeVisible: LiveData<Boolean> = _nudgeVisible
    /** The page settled in the pager, and the player's controls shown, as the page's store tells its tabs. */
    private var isPageSelected = false
    /**
     * Both this flag and isPageSelected are fed into the nudge rule whenever they change.
     */
    private var isControllerVisible = false
    private val _watermarkVisible = MutableLiveData<Boolean>()
    val watermarkVisible: LiveData<Boolean> = _watermarkVisible
    private val _watermarkMargin = MutableLiveData<Int>()
    val watermarkMargin: LiveData<Int> = _watermarkMargin
    private val _showOtherLiveVisible = MutableLiveData<Boolean>()
    val showOtherLiveVisible: LiveData<Boolean> = _showOtherLiveVisible
    // endregion

    // region header (LiveViewerHeader)
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    private val _titleSelected = MutableLiveData<Boolean>()
    val titleSelected: LiveData<Boolean> = _titleSelected
    private val _serviceLogo = MutableLiveData<String?>()
    val serviceLogo: LiveData<String?> = _serviceLogo
    private val _serviceLogoVisible = MutableLiveData<Boolean>()
    val serviceLogoVisible: LiveData<Boolean> = _serviceLogoVisible
    private val _serviceLogoDescription = MutableLiveData<String>()
    val serviceLogoDescription: LiveData<String> = _serviceLogoDescription
    private val _controlsDisabled = MutableLiveData<Boolean>()
    val controlsDisabled: LiveData<Boolean> = _controlsDisabled
    private val _rotationVisible = MutableLiveData<Boolean>()
    val rotationVisible: LiveData<Boolean> = _rotationVisible
    private val _recommendVisible = MutableLiveData<Boolean>()
    val recommendVisible: LiveData<Boolean> = _recommendVisible
    /**
     * Starts in portrait, and a null value is read as portrait everywhere.
     */
    private val _landscape = MutableLiveData(false)
    val landscape: LiveData<Boolean> = _landscape
    /**
     * The same live data as landscape, so both names always carry one value.
     */
    val isLandscape: LiveData<Boolean> = _landscape
    private val _backJalvoVanVisible = MutableLiveData<Boolean>()
    val backJalvoVanVisible: LiveData<Boolean> = _backJalvoVanVisible
    private val _pipRequested = MutableLiveData<Boolean>()
    val pipRequested: LiveData<Boolean> = _pipRequested
    private val _recommendPopup = MutableLiveData<app.recommend.CalreDexViewerRecommendPopupListResult>()
    val recommendPopup: LiveData<app.recommend.CalreDexViewerRecommendPopupListResult> = _recommendPopup
    // endregion

    // region user actions and standby image
    private val _profileVisible = MutableLiveData<Boolean>()
    val profileVisible: LiveData<Boolean> = _profileVisible
    private val _profileImageUrl = MutableLiveData<String>()
    val profileImageUrl: LiveData<String> = _profileImageUrl
    private val _faqVisible = MutableLiveData<Boolean>()
    val faqVisible: LiveData<Boolean> = _faqVisible
    private val _faqDotVisible = MutableLiveData<Boolean>()
    val faqDotVisible: LiveData<Boolean> = _faqDotVisible
    private val _userActionVisible = MutableLiveData<Boolean>()
    val userActionVisible: LiveData<Boolean> = _userActionVisible
    private val _standbyImageUrl = MutableLiveData<String?>()
    val standbyImageUrl: LiveData<String?> = _standbyImageUrl
    private val _isStandbyImageVisible = MutableLiveData<Boolean>()
    val isStandbyImageVisible: LiveData<Boolean> = _isStandbyImageVisible
    private val _isLightShadowMode = MutableLiveData<Boolean>()
    val isLightShadowMode: LiveData<Boolean> = _isLightShadowMode
    private val _isFitCenterMode = MutableLiveData<Boolean>()
    val isFitCenterMode: LiveData<Boolean> = _isFitCenterMode
    // endregion

    init {
        // The init block sits below every field it touches. Kotlin runs initializers in
        // declaration order, and updateNudgeVisibility reads the flags and live data declared
        // above.
        bindViewer()
        updateNudgeVisibility()
    }

    /**
     * Built on first use with no listener argument; page selection, info results and onCleared all
     * go through this one instance.
     */
    private val pollingManager by lazy { CalreDexViewerPollingManager(requestInfo, null) }

    /** The page settled on screen: the pre-start handshake runs, then the page's requests and polling start. */
    fun onPageSelected() {
        // The handshake calls back onStartingSucceeded, or onStartingFinished when offline.
        ViewerStartingPointV(requestInfo, disposables, CalreDexRepositoryImpl(), this).start()
        // The polling targets are the store's tabs that implement PollingListener at this moment;
        // tabs added later are not in the list passed here.
        pollingManager.updatePollingTargets(dataStore.tabList.filterIsInstance<PollingListener>())
        pollingManager.setPollingEnabled(true)
        // Connectivity changes reach the polling manager until onCleared removes it.
        NetworkCallbackHelper.addListener(pollingManager)
    }

    override fun onStartingSucceeded() {
        // The tabs waiting for the init configuration (the chat's recent comments) get the stored one.
        (dataStore as? CalreDexViewModel)?.setCaptionInfo(CalreDexViewerSdkConfigsManager.getInitConfigurationResult())
        // Asks whether the agreement was accepted, tagged with this view model's TAG.
        agreementManager.requestAgreementIsAccepted(TAG)
        requestLcs(ViewerEvent.PAGE_SELECTED)
        // The first info result then triggers the session, banner and extras requests.
        requestLiveInfo()
    }

    private fun requestLcs(reason: ViewerEvent) {
        // RequestLcsReason.valueOf needs a constant with the event's name, or it throws
        // IllegalArgumentException.
        val lcsInfo = requestInfo.makeLcsInfo(RequestLcsReason.valueOf(reason.name))
        requestApi({ agreementService.sendLcs(lcsInfo.getLcsUrlString()) }, LcsSuccessHandler(lcsInfo, reason, this), LcsFailureHandler(lcsInfo, reason, this))
    }

    /** The page is gone: its polling and live session stop and the player it obtained is released. */
    override fun onCleared() {
        // Each manager leaves network callbacks before it is released, so no callback reaches a
        // released object.
        NetworkCallbackHelper.removeListener(pollingManager)
        pollingManager.release()
        socketManager?.let(NetworkCallbackHelper::removeListener)
        socketManager?.release()
        // The current player is released here; earlier players were released by updatePlayer when
        // they were replaced.
        _player.value?.release()
        super.onCleared()
    }

    /** Offline, the handshake ends without a request. */
    override fun onStartingFinished() {
        _errorLiveData.value = ErrorType.NETWORK_ERROR
    }

    override fun onPollingType(pollingType: PollingMode) {
        when (pollingType) {
            PollingMode.LIVE_INFO -> requestLiveInfo()
            // Both extras modes use the default request type; all other modes are ignored here.
            PollingMode.LIVE_EXTRA, PollingMode.LIVE_EXTRA_LONG -> requestLiveExtras()
            else -> {}
        }
    }

    // region requests
    /** v1/broadcast/{id} : 방송 정보를 받아 화면 상태를 갱신하고, 방송 중이면 재생 URL 을 요청한다. */
    fun requestLiveInfo() {
        // Sends the vid of the last info result, or an empty string before the first one.
        requestApi(
            { agreementService.getLiveInfo(liveId, liveInfoResult?.vid ?: "") },
            { result ->
                Logger.debug(TAG, "API 응답(성공) : v1/broadcast/{id} - liveId=$liveId, status=${result.status}")
                // Every success, polled or not, goes through onLiveInfoResult.
                onLiveInfoResult(result)
            },
            { error -> onApiError("v1/broadcast/{id}", error, ErrorType.SERVICE_ERROR) }
        )
    }

    /** v3/broadcast/{id}/extras : 쿠폰, 공지 배너, 시청자 수 등 부가 정보 */
    fun requestLiveExtras(type: ExtraRequestType = ExtraRequestType.DEFAULT) {
        // The stat unique id stays empty until an info result supplies one; every optional part of
        // the extras is requested.
        val params = CalreDexExtraRequestParams(
            type = type,
            statUniqueId = liveInfoResult?.statUniqueId ?: "",
            isCoupons = true,
            isExtraAuthority = true,
            isRecentNotice = true,
            isExtraCount = true,
            isRewardConfig = true,
            isReplyCommentCount = true,
        )
        requestApi(
            { agreementService.getLiveExtras(liveId, params) },
            { result ->
                (dataStore as? CalreDexViewModel)?.updateRequest(result, params, extraResult == null, null)
                // extraResult is assigned only after the store update, so that update saw isFirst
                // as true for the first extras and false afterwards.
                extraResult = result
                // The intervals from the extras reset polling; the socket manager, if there is
                // one, then takes the resulting polling modes with the current status.
                pollingManager.updateLongPollingIntervals(result.extraInterval, result.chatInterval, result.groupCountInterval, result.groupInfoInterval, false)
                socketManager?.updatePollingModes(pollingManager.pollingModes, liveInfoResult?.status)
                // The notice banner and viewer count are updated last, from the same result.
                applyExtras(result)
            },
            { error -> onApiError("v3/broadcast/{id}/extras", error, null) }
        )
    }

    /** The page's tabs ask the store for the extras again, e.g. the coupons after one was issued. */
    private val extrasRequester = object : viewer.LiveViewerListener {
        // Registered with the store when built; a tab asking for a request type makes the extras
        // be read again with that type.
        override fun setRequestParamsType(requestParamsType: ExtraRequestType) = requestLiveExtras(requestParamsType)
    }.also(dataStore::addTab)

    /** v2/broadcast/{id}/play-info : 방송 중 재생 URL */
    private fun requestPlayInfo() {
        requestApi(
            { agreementService.getLivePlayback(liveId) },
            { result ->
                if (result.value.isNullOrBlank()) {
                    // A blank or missing URL shows the player error dialog, which appears only
                    // while the status is ONAIR.
                    updateErrorState(true)
                } else {
                    // The URL is published before the player is built.
                    _playbackUrl.value = result.value
                    val info = CalreDexPlayerInfo(liveId.toString(), liveInfoResult?.title.orEmpty(), playback = result.value)
                    // Obtains a new player for this live and adds the real-time listener and the
                    // player event listener to it. The player is then loaded and started when the
                    // info converts to a media source, and updatePlayer releases the player it
                    // replaces.
                    updatePlayer(CalreDexZenteMexManager.obtainPlayer(info, requestInfo).apply { addObserver(realTimeListener); addObserver(PlayerEventListener(this@CalreDexViewerLiveViewModel)); info.toMediaSource()?.let { loadCalreDex(it); play() } })
                    // A successful play info clears the error dialog.
                    updateErrorState(false)
                }
            },
            { error -> onApiError("v2/broadcast/{id}/play-info", error, ErrorType.NETWORK_ERROR) }
        )
    }

    /**
     * v1/broadcast/{id}/auth : 실시간 세션 주소를 받아 연결한다. The session's events go to the page's view models;
     * while it is closed or refused, polling delivers them ([onConnectionClosed]).
     */
    private fun requestSessionAuth(statUniqueId: String) {
        // Created once, on the first info result with a non-blank stat unique id, and it shares
        // this view model's disposables.
        socketManager = CalreDexSocketManager(liveId, statUniqueId, disposables).apply {
            // The callbacks come through a lambda, so the store's tabs that implement
            // LiveSocketCallback are looked up each time it is invoked.
            setSocketCallbacks { dataStore.tabList.filterIsInstance<LiveSocketCallback>() }
            // Starts with the polling modes current at creation, then follows the updates from
            // info and extras results.
            updatePollingModes(pollingManager.pollingModes, liveInfoResult?.status)
            // Stays in network callbacks until onCleared removes it.
            NetworkCallbackHelper.addListener(this)
            connect(null)
        }
    }

    /** v3/event-banner : 아직 보지 않은 첫 배너를 보여준다. */
    private fun requestEventBanner() {
        requestApi(
            { agreementService.getEventBanner(liveId) },
            { result ->
                val banner = result.firstAvailableBanner()
                // No banner, or a banner without an image URL, hides the banner; the id is still
                // stored, and it is null when there is no banner.
                val url = banner?.imageUrl
                eventBannerId = banner?.eventBannerId
                if (url.isNullOrBlank()) {
                    _eventBannerVisible.value = false
                } else {
                    _eventBannerText.value = url
                    _eventBannerVisible.value = true
                }
            },
            { error -> onApiError("v3/event-banner", error, null) }
        )
    }

    /** v1/broadcast/{id}/lives/recommend-popup : 종료 후 다른 라이브 추천 */
    private fun requestRecommendPopup() {
        requestApi(
            { agreementService.getLiveRecommendPopup(liveId) },
            { result ->
                if (result.isComplete()) {
                    // Only a complete result is kept for the popup; an incomplete one leaves the
                    // earlier value in place.
                    _recommendPopup.value = result
                }
                // The other-live link follows completeness either way, so an incomplete result
                // hides it.
                _showOtherLiveVisible.value = result.isComplete()
            },
            { error -> onApiError("v1/broadcast/{id}/lives/recommend-popup", error, null) }
        )
    }
    // endregion

    private fun onApiError(api: String, error: ApiError, errorType: ErrorType?) {
        Logger.error(
            TAG,
            "API 응답(실패) : $api - liveId=$liveId, errorCode=${error.getErrorCodeValue()}, message=${error.getMessageValue()}",
            error.getThrowableValue()
        )
        // A null error type only logs, so failures of the extras, banner and popup do not change
        // the error state.
        errorType?.let { _errorLiveData.value = it }
    }

    private fun onLiveInfoResult(result: CalreDexViewerLiveInfoResult) {
        // Both values are read before the new result replaces the cached one they describe.
        val isFirst = liveInfoResult == null
        val oldStatus = liveInfoResult?.status
        liveInfoResult = result
        // The page's other view models read the broadcast from the shared store.
        (dataStore as? CalreDexViewModel)?.setLiveInfo(result)
        // The chat's start button and notice delete read this flag: the chat is open unless the broadcast's display hides it.
        (dataStore as? CalreDexViewModel)?.setFullscreen(result.isNotHiddenDisplayType)
        // Polling and the socket manager follow the new result's status on every info, not only
        // when it changes.
        pollingManager.updateLiveInfo(result)
        socketManager?.updatePollingModes(pollingManager.pollingModes, result.status)
        val title = result.title.orEmpty()
        _title.value = title
        _titleText.value = title
        _standbyImageUrl.value = result.standByImage
        _profileImageUrl.value = result.profileUrl.orEmpty()
        // A blank or missing profile URL hides the profile and sets an empty image URL.
        _profileVisible.value = !result.profileUrl.isNullOrBlank()
        // The brand day badge needs the flag set to true and a non-blank URL; a null flag counts
        // as not exposed.
        _brandDayVisible.value = result.exposeBrandDay == true && !result.brandDayUrl.isNullOrBlank()
        // A null landscape mode counts as false for both rotation and fit-center.
        _rotationVisible.value = result.landscapeMode == true
        _backJalvoVanVisible.value = requestInfo.isFromJalvoVan
        _isFitCenterMode.value = result.landscapeMode == true
        if (isFirst) {
            // The live session opens only for a non-blank stat unique id; without one, the page
            // relies on polling.
            result.statUniqueId?.takeIf { it.isNotBlank() }?.let { requestSessionAuth(it) }
            requestEventBanner()
            // The extras follow the first info, so their request carries the stat unique id cached
            // just above.
            requestLiveExtras()
        }
        // Repeated polls with an unchanged status skip applyStatus. For example, ONAIR then ONAIR
        // requests play info once, while STANDBY then ONAIR requests it on the change.
        if (isFirst || oldStatus != result.status) {
            // A null status is applied as NONE, which maps to the standby screen.
            applyStatus(result.status ?: BroadcastStatus.NONE)
        }
    }

    /** 방송 상태에 맞춰 대기, 방송중, 종료, 블라인드 화면을 만든다. */
    internal fun applyStatus(status: BroadcastStatus) {
        // Every field is set on each call, so a status change fully replaces the previous screen.
        val state = toScreenState(status)
        _statusLiveData.value = status
        // The status layout shows in every state except ON_AIR.
        _liveStatusVisible.value = state != LiveScreenState.ON_AIR
        // The overlay holds the status layouts, the blind one included, so it shows in every state.
        _nonePlayerVisible.value = true
        _isStandbyImageVisible.value = state == LiveScreenState.STANDBY
        _viewCountVisible.value = state == LiveScreenState.ON_AIR
        _watermarkVisible.value = state == LiveScreenState.ON_AIR
        _userActionVisible.value = state != LiveScreenState.BLIND
        // A blind broadcast hides the user actions and disables the header controls.
        _controlsDisabled.value = state == LiveScreenState.BLIND
        // TEMPORARY keeps the live badge like ON_AIR, and BLIND shares the END badge.
        _badgeState.value = when (state) {
            LiveScreenState.STANDBY -> LiveBadgeState.LIVE_PLAN
            LiveScreenState.ON_AIR, LiveScreenState.TEMPORARY -> LiveBadgeState.LIVE_IN_EDGE
            LiveScreenState.ENDED, LiveScreenState.BLIND -> LiveBadgeState.END
        }
        // Only ENDED asks to finish; ABORT and BLOCK reach this through the same state.
        _finishRequested.value = state == LiveScreenState.ENDED
        // The group live does not switch broadcasts while this finish view shows.
        dataStore.setLiveTimeMachineFinishViewShown(state == LiveScreenState.ENDED)
        // Replay shows only for an ended broadcast whose cached info allows it; a null flag counts
        // as not allowed.
        _replayVisible.value = state == LiveScreenState.ENDED && liveInfoResult?.isReplayAvailable == true
        when (state) {
            // ON_AIR always requests play info again, which builds a new player.
            LiveScreenState.ON_AIR -> requestPlayInfo()
            LiveScreenState.ENDED -> {
                // Ending releases the player before the recommendations are read.
                updatePlayer(null)
                requestRecommendPopup()
            }
            // STANDBY and TEMPORARY leave the player as it is.
            LiveScreenState.BLIND -> updatePlayer(null)
            else -> {}
        }
    }

    private fun applyExtras(result: CalreDexExtraResult) {
        // The fixed chat notice's message drives the banner; a blank or missing message hides it
        // and keeps the old text.
        val message = result.getFixedChatRecentNotice()?.message
        _noticeBannerVisible.value = !message.isNullOrBlank()
        if (!message.isNullOrBlank()) {
            _noticeBannerText.value = message
        }
        // A missing count keeps the last value, which session events may also have set.
        result.extraCount?.viewerCount?.let { _viewerCount.value = it }
    }

    // region socket
    override fun onConnectionClosed() {
        pollingManager.updatePollingState(true, true)
    }

    override fun onViewerCountChanged(viewerCount: Long) {
        _viewerCount.value = viewerCount
    }

    override fun onReplyChat(replyChat: ChatReply) {
        _replyChat.value = replyChat
        // A new reply shows its popup; onReplyChatClicked hides it, and showReplyPopUp shows it
        // again.
        _replyChatVisible.value = true
    }

    override fun onRealTimeStatus(realTimeStatusResult: RealTimeStatusResult) {
        _realTimeStatus.value = realTimeStatusResult
    }
    // endregion

    // region player
    fun updatePlayer(player: Player?) {
        // The player it replaces is released, as onCleared releases the last one.
        _player.value?.takeIf { it !== player }?.release()
        // Passing the current player again neither releases it nor changes it.
        _player.value = player
    }

    fun updateErrorState(isError: Boolean) {
        // The dialog shows only for an error while liveStatus is ONAIR; every other call hides it.
        _playerDialogToggle.value = isError && liveStatus == BroadcastStatus.ONAIR
    }

    /** 재생 오류 후 사용자가 확인하면 재생 URL 을 다시 받는다. */
    fun resetVideo() {
        // The dialog closes before the new request is sent, and on success a new player replaces
        // the old one.
        _playerDialogToggle.value = false
        requestPlayInfo()
    }

    /** "Watch real time" shows while a time-machine live plays behind its live edge, as its progress tells. */
    private val realTimeListener = object : ZenteMexPlayerEventListener {
        override fun onProgress(position: Long, contentPosition: Long, bufferedPosition: Long) {
            // Checked on every progress tick; with no player it reads false.
            _watchRealTimeVisible.value = _player.value?.isLiveTimeMachine == true
        }
    }

    /** The player overlay's controls showed or hid: the page's store tells its tabs. */
    fun setControlsVisible(visible: Boolean) {
        (dataStore as? CalreDexViewModel)?.setPlayerVisible(visible)
    }

    fun moveToNextItem() {
        // Hides the real-time button before reloading, so it shows again only once a progress tick
        // of the new player finds a time-machine live.
        _watchRealTimeVisible.value = false
        resetVideo()
    }
    // endregion

    // region web data
    fun onReceiveDataFromWeb(json: String, provider: ModalWebViewProvider, onAgreed: () -> Unit) {
        // The JSON is handled in a coroutine on the view model scope, with the provider and the
        // agreement callback passed along.
        viewModelScope.launch(
            CoroutineErrorLogger(CoroutineExceptionHandler),
            block = OnReceiveDataFromWebCoroutine(json, this, provider, onAgreed)
        )
    }

    internal fun handleMessage(webDataResult: CalreDexViewerWebDataResult) {
        val message = webDataResult.message ?: return
        val text = message.value ?: return
        // ALERT messages go to the agreement manager as alerts, and any other type becomes a snack
        // bar; a missing message or value does nothing.
        if (message.type == NoticeType.ALERT) {
            agreementManager.showMessage(text)
        } else {
            onPlayerEvent(CalreDexViewerSnackBarInfo(message = text))
        }
    }

    internal fun handleNavigate(webDataResult: CalreDexViewerWebDataResult) {
        // Only an external viewer passes navigation on; inside the app it is ignored.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return
        }
        // A missing link is passed as an empty string.
        CalreDexViewerSdkUiConfigsManager.onBridgeGoToButtonInWebClicked(liveId, webDataResult.navigate?.link ?: "")
    }
    // endregion

    // region clicks
    fun onPipClicked() {
        _pipRequested.value = true
    }

    fun onLogoClicked() {
        // An external viewer hands the logo click to the host; otherwise the service home opens in
        // a modal.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            CalreDexViewerSdkUiConfigsManager.onServiceLogClicked()
        } else {
            openModal(ViewerUrls.getServiceHomeUrl())
        }
    }

    fun onTitleClicked() {
        // A null selection counts as false, so the first click selects the title; every click also
        // opens the live info page.
        _titleSelected.value = _titleSelected.value != true
        openModal(ViewerUrls.getLiveInfoUrl(liveId))
    }

    fun onRotationClicked() {
        // Toggling rotation also runs the nudge rule again, since that rule reads the landscape
        // flag.
        _landscape.value = _landscape.value != true
        updateNudgeVisibility()
    }

    fun onBackJalvoVanClicked() {
        closeLive()
    }

    fun closeLive() {
        // Closing goes through the base class's finish trigger, whether it comes from the back
        // button or the recommend popup.
        emitFinishTrigger()
    }

    fun onFaqClick() {
        // The FAQ dot is cleared before the info page opens, and it stays cleared.
        _faqDotVisible.value = false
        openModal(ViewerUrls.getLiveInfoUrl(liveId))
    }

    /** 종료 화면의 다시보기 */
    fun onReplayClicked() {
        // Nothing opens before the first info result, or when the replay URL is blank.
        openModal(liveInfoResult?.broadcastReplayEndUrl)
    }

    fun onRefreshClicked() {
        // Reads the info again like a polling tick; applyStatus runs only if the status changed.
        requestLiveInfo()
    }

    fun onNoticeBannerClicked() {
        // A null value counts as unselected, so the first click selects the banner.
        _noticeBannerSelected.value = _noticeBannerSelected.value != true
    }

    fun onReplyChatClicked() {
        _replyChatVisible.value = false
    }

    /** The replay's nudge rule, from the live page's states: it holds no drawer, and no product list state reaches it. */
    private fun updateNudgeVisibility() {
        val visibility = nudgeVisibilityOf(false, isPageSelected, false, isControllerVisible, _landscape.value == true, connectionLiveData.value == true, false)
        // The value is a View visibility constant, and only VISIBLE shows the nudge.
        _nudgeVisible.value = visibility == View.VISIBLE
        _nudgeState.value = visibility
    }

    override fun onScreenOnChanged(screenOn: Boolean) {
        super.onScreenOnChanged(screenOn)
        // The screen state stands in for page selection in the nudge rule.
        isPageSelected = screenOn
        updateNudgeVisibility()
    }

    override fun onOverlayVisibilityChanged(isVisible: Boolean) {
        isControllerVisible = isVisible
        updateNudgeVisibility()
    }

    /** The chat input opened or closed (connectionLiveData). */
    override fun onWriteChatModeChanged(writeChatMode: Boolean) = updateNudgeVisibility()

    fun onNudgeClicked() {
        // Hides the nudge until the next state change computes it again.
        _nudgeVisible.value = false
        _nudgeState.value = View.GONE
    }

    fun onEventBannerClicked(isImageClicked: Boolean) {
        // The shown banner's id is stored with a timestamp before the banner hides; with no id,
        // nothing is stored.
        eventBannerId?.let { SlSessionPreferences.updateTimestamp(it) }
        _eventBannerVisible.value = false
        // Only a click on the image opens the promotions page; any other click just closes the
        // banner.
        if (isImageClicked) {
            openModal(ViewerUrls.getPromotionsUrl(liveId, true))
        }
    }

    fun onLottieOverlayClicked() {
        // Opens a page from the cached info, and does nothing before the info arrives or when the
        // URL is blank.
        openModal(liveInfoResult?.brandDayUrl)
    }

    fun onOtherLiveLinkClicked() {
        // Opens a page from the cached info, and does nothing before the info arrives or when the
        // URL is blank.
        openModal(liveInfoResult?.broadcastEndUrl)
    }

    fun onRealTimeStatusShown(isShown: Boolean) {
        // The three real-time status handlers all write one flag, so the latest call decides, and
        // an ended animation always hides it.
        _realTimeStatusVisible.value = isShown
    }

    fun onRealTimeStatusAnimationStarted(isStarted: Boolean) {
        _realTimeStatusVisible.value = isStarted
    }

    fun onRealTimeStatusAnimationEnded() {
        _realTimeStatusVisible.value = false
    }

    fun showReplyPopUp() {
        _replyChatVisible.value = true
    }

    fun onSingleTapStandbyImage() {
        // A null value counts as hidden, so the first tap shows the image; applyStatus resets it
        // on the next status change.
        _isStandbyImageVisible.value = _isStandbyImageVisible.value != true
    }

    fun onSwipeStandbyImage() {
        _isStandbyImageVisible.value = false
    }

    fun onModalPagerDestroyed() {
        _isLightShadowMode.value = false
    }
    // endregion

    private fun openModal(url: String?) {
        // A null or blank URL is ignored, so callers can pass cached fields without checking them.
        if (url.isNullOrBlank()) {
            return
        }
        // Landscape opens the page expanded, and portrait opens it at half height.
        showModalWebView(
            ModalWebViewRequestInfo(
                if (_landscape.value == true) ModalViewType.ExpandedViewType else ModalViewType.HalfViewType,
                ModalWebViewHeaderType.create(),
                url
            )
        )
    }
}
