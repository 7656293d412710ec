/*
 * Drives one replay page of a swipeable viewer. It fetches the broadcast data, chooses how the
 * video is played, and turns shared page state into the visibility flags the layout observes.
 * Control starts at onPageSelected, which runs ViewerStartingPointU with this object as its
 * callback. onStartingSucceeded then fires the live-info, replay-extras, reply/FAQ, subtitle and
 * watched requests, and handleLiveInfoResult chooses time-machine playback, a preparing error or
 * an HLS URL lookup. Most flags are MediatorLiveData that recompute from dataStore LiveData
 * whenever a source changes. The polling manager calls back into onPollingType for watch-time
 * reports, and onPageReleased resets page state before the next selection.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.error2.ApiError
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.utils.MimeTypeUtil
import com.google.gson.Gson
import com.naver.zentemex.ui.listener.PlayerListener
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.FlickingDirection
import com.navercorp.android.selective.livecommerceviewer.data.common.model.NoticeType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.makeLcsInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.UserResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.toCalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ChatActionType
import app.product.CalreDexRepositoryImpl
import android.net.Uri
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.isPlayingOrPaused
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsLogger
import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsReason
import com.navercorp.android.selective.livecommerceviewer.tools.extension.CallbackHolder
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendSwipeParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApiByZip
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonElement
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallback
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingController
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingListener
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.tools.polling.CalreDexViewerPollingManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.BeforeStartingCallback
import com.navercorp.android.selective.livecommerceviewer.ui.common.NudgeVisibilityController
import com.navercorp.android.selective.livecommerceviewer.ui.common.nudgeVisibilityOf
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ModalWebViewProvider
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.WebViewProviders
import inflow.ShoppingLiveInflow
import app.calredex.CalreDexInitConfigurationResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import logger.ShoppingLiveViewerDevLogger
import logger.ShoppingLiveViewerLogger
import app.live.button.LiveButton
import shopping.live.replay.CalreDexReplayExtraResult
import fenviria.viewer.result.CalreDexReplyAndFaqInfo
import fenviria.viewer.result.CalreDexViewerFaqListResult
import fenviria.viewer.result.CalreDexViewerReplyListResult
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.ViewerStartingPointU
import urls.ViewerUrls
import app.viewer.state.DataStoreOwner

/**
 * Besides the base view model, it serves as player, lifecycle, starting-point and network
 * callback. onPageSelected itself registers it for network changes and with the starting-point
 * runner. The player and lifecycle overrides run only where a caller registers this object.
 */
class CalreDexViewerReplayViewModel(
    override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel(),
    PlayerEventListener,
    PlayerListener,
    BeforeStartingCallback,
    DefaultLifecycleObserver,
    NetworkCallback {

    /** 타임머신 여부 */
    private var isPlayedWithTimeMachine: Boolean = false

    /**
     * Holds the pending delayed marquee start. initStartTitleMarquee cancels and replaces it on
     * every update, so only the latest title or selection change can turn the flag true.
     */
    private var titleMarqueeJob: Job? = null

    /**
     * Holds the page-view action once requestPv builds it. While it is non-null, later requestPv
     * calls build and send nothing. onPageReleased sets it back to null for the next selection.
     */
    internal var requestPvOnlyOneAction: OneShotAction<String>? = null

    /**
     * requestExternalRenewAccessToken reuses this helper across failures instead of building a new
     * one. A successful DT request clears it, and so does page release.
     */
    private var requestExternalRenewAccessTokenOnlyOneHelper: OneShotAction<Unit>? = null

    /** 앱이 백그라운드로 내려갔는지 여부 */
    private var isStopped: Boolean = false

    /** Whether the audio track playing is Dolby (AC-3, E-AC-3 or AC-4). */
    private var isDolbyAudio: Boolean = false

    /**
     * Event with no payload, set only by onClickPip after isStartPipPossible passes. It is not
     * deduplicated, so every passing click emits again.
     */
    private val _startPip: MutableLiveData<Unit> = MutableLiveData()

    /** Asks the host to enter PIP. */
    val startPip: LiveData<Unit> = _startPip

    /**
     * Written by updateServiceLogo, and only for external viewers. onPageReleased sets it to null.
     */
    private val _serviceLogo: MutableLiveData<String?> = MutableLiveData()

    /**서비스 로고*/
    val serviceLogo: LiveData<String?> = _serviceLogo

    /**
     * Set true only in updateServiceLogo, for external viewers not opened from JalvoVan. Set false
     * on page release.
     */
    private val _isServiceLogoVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**서비스 로고 visibility*/
    val isServiceLogoVisible: LiveData<Boolean> = _isServiceLogoVisible.distinctUntilChanged()

    /**
     * Follows the channel-profile UI config each time onPlayerChanged runs, and is set false on
     * release.
     */
    private val _isLayoutProfileVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**Layout profile visibility*/
    val isLayoutProfileVisible: LiveData<Boolean> = _isLayoutProfileVisible.distinctUntilChanged()

    /**
     * Written only through setIsWatermarkVisible, which drops every write unless the viewer is
     * external. Its sources are also added only for external viewers.
     */
    private val _isWatermarkVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**Watermark visibility*/
    val isWatermarkVisible: LiveData<Boolean> = _isWatermarkVisible.distinctUntilChanged()

    /**
     * The controller is lazy, so it is built when isPlayNudgeAnim first reads it during
     * construction. By then _nudgeVisibility, declared further down, has been assigned. An eager
     * initializer at this point would receive the field while it is still null.
     */
    private val nudgeHelper: NudgeVisibilityController by lazy {
        NudgeVisibilityController(_nudgeVisibility)
    }

    /**
     * Set from the configuration result in onPlayerChanged under three conditions. It is cleared
     * on a starting error and on page release.
     */
    private val _seasonalLogoUrl: MutableLiveData<String?> = MutableLiveData()

    /**시즌성 로고 URL*/
    val seasonalLogoUrl: LiveData<String?> = _seasonalLogoUrl.distinctUntilChanged()

    /**
     * Not passed through distinctUntilChanged, so setting an equal value still notifies the player
     * view. Page release sets it to null.
     */
    private val _playerInfo: MutableLiveData<CalreDexPlayerInfo?> = MutableLiveData()

    /**Player info*/
    val playerInfo: LiveData<CalreDexPlayerInfo?> = _playerInfo

    /**
     * Every write goes through setStandbyImageUrl, which appends the thumbnail type to non-null
     * URLs.
     */
    private val _standbyImageUrl: MutableLiveData<String?> = MutableLiveData()

    /**standby image URL*/
    val standbyImageUrl: LiveData<String?> = _standbyImageUrl.distinctUntilChanged()

    /**
     * Shown on a player error, on onShowStandbyImage and when a tap toggles it. Hidden after
     * playback starts, on swipe, and when leaving PIP while it was showing.
     */
    private val _isStandbyImageVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**standby image visibility*/
    val isStandbyImageVisible: LiveData<Boolean> = _isStandbyImageVisible.distinctUntilChanged()

    /**
     * Fires only during time-machine playback, from onLoaded.
     */
    private val _seekToFirstFrame: MutableLiveData<Unit> = MutableLiveData()

    /**seek to first frame*/
    val seekToFirstFrame: LiveData<Unit> = _seekToFirstFrame

    /**
     * checkSoundOnButtonVisible reads this value directly and also uses it as a trigger, so the
     * sound-on button follows its changes.
     */
    private val _isViewNonePlayerVisible: MediatorLiveData<Boolean> =
        MediatorLiveData()

    /**Player 영역에 보여줘야하는 View가 있는지*/
    val isViewNonePlayerVisible: LiveData<Boolean> = _isViewNonePlayerVisible.distinctUntilChanged()

    /**방송 타이틀*/
    val title: LiveData<String?> =
        liveInfoLive.map { it?.title }.distinctUntilChanged()

    /**
     * Turns true only after the delayed job in initStartTitleMarquee completes. It turns false
     * immediately.
     */
    private val _isStartTitleMarquee: MediatorLiveData<Boolean> =
        MediatorLiveData()

    /**제목 마키 시작할지 여부*/
    val isStartTitleMarquee: LiveData<Boolean> = _isStartTitleMarquee.distinctUntilChanged()

    /**
     * Taken from the replay extras' total viewer count. It stays null until the first count
     * arrives, which keeps the count and badge hidden.
     */
    private val _viewCount: MutableLiveData<Long> = MutableLiveData()

    /**시청자수*/
    val viewCount: LiveData<Long> = _viewCount.distinctUntilChanged()

    /**
     * True only while the page is selected and a view count exists. A count of 0 still counts as
     * present.
     */
    private val _isViewCountAndBadgeVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**조회수와 badge visibility*/
    val isViewCountAndBadgeVisible: LiveData<Boolean> = _isViewCountAndBadgeVisible.distinctUntilChanged()

    /**크리에이터 프로필 썸네일*/
    val profileThumbnail: LiveData<String?> =
        liveInfoLive.map { it?.profileUrl }.distinctUntilChanged()

    /**
     * True only when the page is selected, the broadcast is known and not blind, and the reply/FAQ
     * info reports something to show.
     */
    private val _isFaqVisible: MediatorLiveData<Boolean> =
        MediatorLiveData()

    /**FAQ visibility*/
    val isFaqVisible: LiveData<Boolean> = _isFaqVisible.distinctUntilChanged()

    /**
     * Requires a selected page, a known non-blind status and a horizontal video.
     */
    private val _isRotateViewVisible: MediatorLiveData<Boolean> =
        MediatorLiveData()

    /**Enable Rotation 버튼 visible 체크*/
    val isRotateViewVisible: LiveData<Boolean> = _isRotateViewVisible.distinctUntilChanged()

    /**
     * Requires a blind status on the selected page. A null status gives false.
     */
    private val _isTvBlindVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**Tv Blind visible 체크*/
    val isTvBlindVisible: LiveData<Boolean> = _isTvBlindVisible.distinctUntilChanged()

    /** Landscape 용 배경 스킨 Url */
    private val _landscapeBgUrl: MutableLiveData<String?> = MutableLiveData()
    /**
     * Seeded from the request info at construction, replaced by each live-info result, and set to
     * null on release.
     */
    val landscapeBgUrl: LiveData<String?> = _landscapeBgUrl.distinctUntilChanged()

    private val _isSpaceBottomVisible: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * True only for a selected page with a known non-blind status whose bottom space is needed.
     */
    val isSpaceBottomVisible: LiveData<Boolean> = _isSpaceBottomVisible.distinctUntilChanged()

    /** 쇼츠 이동 버튼 Visible 여부 */
    private val _isBackJalvoVanVisible : MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Set once at construction from whether the request came from JalvoVan. Nothing else in this
     * class changes it.
     */
    val isBackJalvoVanVisible: LiveData<Boolean> = _isBackJalvoVanVisible.distinctUntilChanged()

    /** PagerView Enabled 여부 */
    private val _isPagerEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written only by updateIsPagerEnabled, and only while the page is selected.
     */
    val isPagerEnabled: LiveData<Boolean> = _isPagerEnabled.distinctUntilChanged()

    /**
     * Set from the subtitle-info response and reset to false on release. It has no
     * distinctUntilChanged, so repeated values re-emit.
     */
    private val _isSubTitlePossible: MutableLiveData<Boolean> = MutableLiveData()

    /**SubTitle 입력 및 사용 가능 여부*/
    val isSubTitlePossible: LiveData<Boolean> = _isSubTitlePossible

    /**
     * Written only by updateIsDrawerEnabled, which skips the write for unselected pages.
     */
    private val _isDrawerEnabled: MediatorLiveData<Boolean> =
        MediatorLiveData()

    /**Drawer View Enabled 여부*/
    val isDrawerEnabled: LiveData<Boolean> = _isDrawerEnabled.distinctUntilChanged()

    /**
     * Internal because nudgeHelper receives this mediator as its target. initNudgeVisibility
     * registers the sources that recompute it.
     */
    internal val _nudgeVisibility: MediatorLiveData<Int> = MediatorLiveData()

    /**nudge visibility*/
    val nudgeVisibility: LiveData<Int> = _nudgeVisibility.distinctUntilChanged()

    /**
     * Both values come from nudgeHelper rather than from fields of this class. Reading them here
     * is what first builds the lazy controller.
     */
    val isPlayNudgeAnim: LiveData<Boolean> = nudgeHelper.distinctMergedVisibility

    val openRightDrawer: LiveData<Unit> = nudgeHelper.showEvents

    /**
     * Fed by onDrawerSlide through nudgeHelper.updateVisibility. It is one input of the nudge
     * rule, not exposed to the view.
     */
    private val isDrawerSlided: LiveData<Boolean> = nudgeHelper.distinctManualVisibility

    /**
     * True only when no bottom sheet, chat input or product list is showing.
     */
    private val _isLayoutUserActionVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**user action visibility*/
    val isLayoutUserActionVisible: LiveData<Boolean> =
        _isLayoutUserActionVisible.distinctUntilChanged()

    /**
     * Mutually exclusive with the landing view below through brandDayUrl. The badge needs a blank
     * or missing URL; the landing view needs a non-blank one.
     */
    private val _isBrandDayBadgeVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**BrandDayBadge visibility*/
    val isBrandDayBadgeVisible: LiveData<Boolean> = _isBrandDayBadgeVisible.distinctUntilChanged()

    /**
     * Besides brand-day exposure and portrait mode, it needs no bottom sheet, chat input or
     * product list on screen.
     */
    private val _isBrandDayLandingViewVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**BrandDay landing view visibility*/
    val isBrandDayLandingViewVisible: LiveData<Boolean> =
        _isBrandDayLandingViewVisible.distinctUntilChanged()

    /**
     * Every write passes setIsSoundOnButtonVisible, which ignores writes for unselected pages and
     * while the app is stopped. In those cases the last value stays.
     */
    private val _isSoundOnButtonVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**Sound on button visibility*/
    val isSoundOnButtonVisible: LiveData<Boolean> = _isSoundOnButtonVisible.distinctUntilChanged()

    /**
     * Writes go through setIsLandscapeBgVisible, which skips them unless the video is horizontal.
     */
    private val _isLandscapeBgVisible: MutableLiveData<Boolean> = MutableLiveData()

    /** Landscape 용 배경 스킨 Visible 여부 */
    val isLandscapeBgVisible: LiveData<Boolean> = _isLandscapeBgVisible.distinctUntilChanged()

    /**
     * Set true whether the live-info request succeeds (via handleLiveInfoResult) or fails.
     * isViewNonePlayerVisible can therefore wait for a finished call either way. Set false on
     * release.
     */
    private val isLiveInfoApiFinished: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Same idea for replay extras. requestReplayExtras sets it true on success and on failure.
     */
    private val isReplayExtraApiFinished: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set from the request info on page selection, and false on release.
     */
    private val _isRecommendVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isRecommendVisible: LiveData<Boolean> = _isRecommendVisible.distinctUntilChanged()

    /**
     * Set on every successful start to the direction stored by onPageSelected. It is not
     * deduplicated, so the same direction emits again.
     */
    private val _checkSwipe: MutableLiveData<FlickingDirection> = MutableLiveData()

    /** 스와이프 필요한 시점 체크 */
    val checkSwipe: LiveData<FlickingDirection> = _checkSwipe

    /**
     * Player states seen since the last IDLE. onError uses it to tell whether playback ever
     * reached PAUSED or PLAYING.
     */
    private val stateChanges: MutableSet<Player.PlayerState> by lazy { mutableSetOf() }

    /**스와이프 방향 체크 */
    private var lastFlickingDirection = FlickingDirection.IDLE

    /**
     * Reply and FAQ counts from requestReplyAndFaqList. They drive FAQ visibility and which query
     * page onClickAllQuery opens.
     */
    private val replyAndFaqInfo: MutableLiveData<CalreDexReplyAndFaqInfo?> by lazy { MutableLiveData() }

    /**
     * Built lazily from the same request info the LCS calls use. It logs their success and
     * failure.
     */
    internal val lcsRequestHelper: RequestLcsLogger by lazy {
        RequestLcsLogger(TAG, viewerRequestInfo)
    }

    /**
     * Lazy, so it is created on first use by onPageSelected, onPageReleased, reportError or
     * onLiveInfoChanged. onCleared releases it.
     */
    private val pollingManager: PollingController by lazy {
        CalreDexViewerPollingManager(
            viewerRequestInfo,
            null
        )
    }

    /** 폴링 방식 별 주기 (millisecond) */
    internal val dtPollingIntervalInMillis: Long
        get() = liveInfo?.dtPollingIntervalInMillis ?: 30000L

    /** Stat uniqueId  */
    val statUniqueId: String?
        get() = liveInfo?.statUniqueId

    /**
     * Shared by every instance in the process, unlike the per-page fields above.
     */
    companion object {
        internal val TAG: String = CalreDexViewerReplayViewModel::class.java.simpleName
        private const val PV_WAIT_MILLIS = 2000L
        /**
         * onAudioTrackChanged checks the current audio track's MIME type against this set. A match
         * makes hiding the standby image wait longer.
         */
        private val DOLBY_AUDIO_MIME_TYPES = setOf(
            MimeTypeUtil.AUDIO_AC3, MimeTypeUtil.AUDIO_EAC3, MimeTypeUtil.AUDIO_EAC3_JOC, MimeTypeUtil.AUDIO_AC4
        )

        /**
         * Lives in the companion, so it is one flag for the whole process. After the first
         * checkFirstLandscape turns it false, no later page reapplies the landscape check until
         * setFirstLandscapeCheck(true) is called.
         */
        private var isFirstLandscape: Boolean = true
        fun isFirstLandscapeCheck() = isFirstLandscape
        fun setFirstLandscapeCheck(isFirst: Boolean) {
            isFirstLandscape = isFirst
        }
    }

    /**
     * Request-derived values (landscape background, standby image, preview player, JalvoVan
     * button) are set first. Then each mediator gets its sources. A mediator's sources fire only
     * while it has active observers, so these flags start computing once the view observes them.
     */
    init {
        bindViewer()
        setLandscapeBgUrl(viewerRequestInfo.backgroundImageUrl)
        setStandbyImageUrl(viewerRequestInfo.standByImageUrl)
        initPlayerForPreview(viewerRequestInfo)
        setIsBackJalvoVanVisible(viewerRequestInfo.isFromJalvoVan)
        initStartTitleMarquee()
        initIsViewCountAndBadgeVisible()
        initIsFaqVisible()
        initIsRotateViewVisible()
        initIsTvBlindVisible()
        initIsSpaceBottomVisible()
        initIsViewNonePlayerVisible()
        initIsLayoutUserActionVisible()
        initIsBrandDayBadgeVisible()
        initIsBrandDayLandingViewVisible()
        initNudgeVisibility()
        initIsDrawerEnabled()
        initIsSoundOnButtonVisible()
        initIsWatermarkVisible()
    }

    /** The nudge follows [nudgeVisibilityOf], the rule the live page shares. */
    private fun initNudgeVisibility() {
        // Recomputes from current snapshot values rather than from the emitted value. Any source
        // change therefore re-evaluates the full rule with every input.
        fun updateNudgeVisibility() {
            _nudgeVisibility.value = nudgeVisibilityOf(
                isDrawerSlided.value.isTrue(), isSelectedPage, isDrawerOpened, isControllerVisible, isLandscape,
                isChatInputShowing, isProductListShowing
            )
        }
        // Each source only triggers a recompute. The emitted values themselves are ignored.
        with(_nudgeVisibility) {
            addSource(initConfigurationResultData) { updateNudgeVisibility() }
            addSource(broadcastStatusLive) { updateNudgeVisibility() }
            addSource(isBottomSheetShowingData) { updateNudgeVisibility() }
            addSource(isDrawerOpenedData) { updateNudgeVisibility() }
            addSource(isDrawerSlided) { updateNudgeVisibility() }
            addSource(isSelectedPageData) { updateNudgeVisibility() }
            addSource(isChatInputShowingData) { updateNudgeVisibility() }
            addSource(isProductListShowingData) { updateNudgeVisibility() }
        }
    }

    private fun requestReplyAndFaqList() {
        // Both calls are combined; either side may arrive as null. A null list counts as zero, and
        // fixedFaq is passed through as is.
        requestApiByZip(makeReplyListRequest(), makeFaqListRequest(), { (replyList, faqList) ->
            setReplyAndFaqInfo(
                CalreDexReplyAndFaqInfo(
                    replyList?.list?.size.orZero(),
                    faqList?.broadcastFaqs?.size.orZero(),
                    faqList?.fixedFaq
                )
            )
        })
    }

    private fun getPollingTargets(): List<PollingListener> {
        val pollingTargets = mutableListOf<PollingListener>()
        // Keeps only the tab view models that implement PollingListener. With none, the polling
        // manager gets an empty list.
        dataStore.tabList.map { viewModel ->
            val target = viewModel as? PollingListener
            if (target != null) {
                pollingTargets.add(target)
            }
        }
        return pollingTargets
    }

    private fun requestVideoHlsUrl(infoResult: CalreDexViewerLiveInfoResult) {
        // With no vid, nothing is requested and no error is reported. The page keeps whatever
        // player info it already has.
        val vid = infoResult.vid ?: return
        // Also stops when the result says replay is unavailable, again without reporting anything.
        if (!infoResult.isReplayAvailable) {
            return
        }
        requestApi(
            { repository.getVideoHlsUrl(vid) },
            { response ->
                val playback = response.value
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v2/video/hls-url - $TAG > requestVideoHlsUrl() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId}, vid=$vid \n(2) 응답데이터 : playback==null:${playback == null}"
                )
                // The fetched playback is merged into the result via withVid. initPlayerInfo then
                // repeats the replay-available check before setting the player info.
                initPlayerInfo(infoResult.withVid(playback))
            },
            {
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API 응답(실패) : v2/video/hls-url - $TAG > requestVideoHlsUrl() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId}, vid=$vid \n(2) 응답에러 : errorCode=${it.errorCode}, message=${it.message}",
                    it.throwable
                )
                // Only errors that fromErrorWithReplay maps to a type get reported. Others end
                // with the log alone.
                ErrorType.fromErrorWithReplay(it)?.let(::reportError)
            }
        )
    }

    private fun updateServiceLogo(response: CalreDexInitConfigurationResult) {
        // Only external viewers show the service logo. Other viewers leave both logo values
        // untouched.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return
        }
        setServiceLogo(response.logoLink)
        // The URL is set for every external viewer. The logo is made visible only for pages not
        // opened from JalvoVan.
        if (!viewerRequestInfo.isFromJalvoVan) {
            setIsServiceLogoVisible(true)
        }
    }

    internal fun showWebMessage(webDataResult: CalreDexViewerWebDataResult) {
        // A result without a message, or whose message has no text, shows nothing.
        val message = webDataResult.message ?: return
        val text = message.value ?: return
        // ALERT texts go through the agreement manager. Every other type, including a null type,
        // becomes a snackbar through onPlayerEvent.
        if (message.type == NoticeType.ALERT) {
            agreementManager.showMessage(text)
        } else {
            onPlayerEvent(CalreDexViewerSnackBarInfo(message = text))
        }
    }

    private fun updateInitConfigurationIfNeeded() {
        // Falls back to the configuration cached in the SDK config manager, but only when
        // dataStore holds none yet. An existing result is never overwritten here.
        if (initConfigurationResult == null) {
            dataStore.setInitConfigurationResult(CalreDexViewerSdkConfigsManager.getInitConfigurationResult())
        }
    }

    private fun initIsRotateViewVisible() {
        // A null status gives false, because isBlind() on null yields null, which is not equal to
        // false.
        fun isRotateViewVisible(): Boolean =
            isSelectedPage && broadcastStatus?.isBlind() == false && isHorizontalVideo
        with(_isRotateViewVisible) {
            addSource(broadcastStatusLive) { setIsRotateViewVisible(isRotateViewVisible()) }
            addSource(isHorizontalVideoData) { setIsRotateViewVisible(isRotateViewVisible()) }
            addSource(isSelectedPageData) { setIsRotateViewVisible(isRotateViewVisible()) }
        }
    }

    private fun updateIsDrawerEnabled() {
        // Every condition must hold. For example, an open drawer, landscape mode, visible
        // controls, PIP, a modal web view, chat input, a product list, or a config that disables
        // the right layer each turn it off.
        val isEnabled = !isDrawerOpened && !isLandscape && !isControllerVisible && !isInPipMode &&
            !isModalWebViewShowing &&
            isChatInputShowing.isNotTrue() &&
            isProductListShowing.isNotTrue() &&
            CalreDexViewerSdkUiConfigsManager.isContentLayerRightEnable()
        // Unselected pages keep their previous value. The flag only changes again after the page
        // is selected and some source fires.
        if (isSelectedPage) {
            _isDrawerEnabled.value = isEnabled
        }
    }

    private fun setIsLandscapeBgVisible(value: Boolean) {
        // For vertical videos the flag keeps its previous value, including on release.
        if (isHorizontalVideo) {
            _isLandscapeBgVisible.value = value
        }
    }

    internal fun requestExternalRenewAccessToken(error: ApiError, onRetrySuccessAction: () -> Unit) {
        // Renewal exists only for external viewers. Other viewers end after their own failure log.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return
        }
        val helper = requestExternalRenewAccessTokenOnlyOneHelper
        // An existing helper is reused, and its lambda still holds the error and retry action
        // captured when it was built. Later callers' arguments do not reach it.
        if (helper != null) {
            helper.accept(Unit)
        } else {
            // The new helper wraps the token manager's renew-and-retry call and is stored before
            // it is invoked.
            val newHelper = OneShotAction<Unit> {
                CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(error, onRetrySuccessAction)
            }
            setRequestExternalRenewAccessTokenOnlyOneHelper(newHelper)
            newHelper.accept(Unit)
        }
    }

    private fun initIsSoundOnButtonVisible() {
        with(_isSoundOnButtonVisible) {
            // The rule reads several inputs, but only these five sources trigger a recompute.
            addSource(isSelectedPageData) { setIsSoundOnButtonVisible(checkSoundOnButtonVisible()) }
            addSource(isSwipeGuideShowingData) { setIsSoundOnButtonVisible(checkSoundOnButtonVisible()) }
            addSource(isInPipModeData) { setIsSoundOnButtonVisible(checkSoundOnButtonVisible()) }
            addSource(_isViewNonePlayerVisible) { setIsSoundOnButtonVisible(checkSoundOnButtonVisible()) }
            addSource(isLandscapeData) { setIsSoundOnButtonVisible(checkSoundOnButtonVisible()) }
        }
    }

    private fun initIsBrandDayBadgeVisible() {
        fun updateIsBrandDayBadgeVisible() {
            // Needs a selected page, brand-day exposure, portrait mode, and no usable brandDayUrl.
            // Without a URL, the badge replaces the landing view.
            val isVisible = isSelectedPage &&
                liveInfo?.exposeBrandDay.isTrue() &&
                !isLandscape &&
                liveInfo?.brandDayUrl.isNullOrBlank()
            _isBrandDayBadgeVisible.value = isVisible
        }
        with(_isBrandDayBadgeVisible) {
            addSource(liveInfoLive) { updateIsBrandDayBadgeVisible() }
            addSource(isBottomSheetShowingData) { updateIsBrandDayBadgeVisible() }
            addSource(isDrawerOpenedData) { updateIsBrandDayBadgeVisible() }
            addSource(isSelectedPageData) { updateIsBrandDayBadgeVisible() }
            addSource(isProductListShowingData) { updateIsBrandDayBadgeVisible() }
            addSource(isChatInputShowingData) { updateIsBrandDayBadgeVisible() }
        }
    }

    /**
     * Shown only when the player is muted, no overlay PIP info is held, no swipe guide or error is
     * showing, the none-player view is visible, and the app is not in PIP.
     */
    private fun checkSoundOnButtonVisible(): Boolean =
        CalreDexZenteMexManager.isMuted() && OverlayPipBackInfoHolder.getInfo() == null &&
            !isSwipeGuideShowing && !hasError &&
            _isViewNonePlayerVisible.value.isTrue() && !isInPipMode

    private fun initIsSpaceBottomVisible() {
        // A null status gives false, as in the rotate rule.
        fun isSpaceBottomVisible(): Boolean =
            isSelectedPage && broadcastStatus?.isBlind() == false && isBottomSpaceNeeded
        with(_isSpaceBottomVisible) {
            addSource(broadcastStatusLive) { setIsSpaceBottomVisible(isSpaceBottomVisible()) }
            addSource(isBottomSpaceNeededData) { setIsSpaceBottomVisible(isSpaceBottomVisible()) }
            addSource(isSelectedPageData) { setIsSpaceBottomVisible(isSpaceBottomVisible()) }
        }
    }

    private fun initIsBrandDayLandingViewVisible() {
        fun updateIsBrandDayLandingViewVisible() {
            // Example: exposure true, portrait, URL set, no bottom sheet, no chat input and no
            // product list gives true. Any one of these failing hides it.
            val isVisible = isSelectedPage &&
                liveInfo?.exposeBrandDay.isTrue() &&
                !isLandscape &&
                liveInfo?.brandDayUrl.isNotBlank() &&
                isBottomSheetShowing.isNotTrue() &&
                !isChatInputShowing &&
                isProductListShowingData.value.isNotTrue()
            _isBrandDayLandingViewVisible.value = isVisible
        }
        with(_isBrandDayLandingViewVisible) {
            addSource(liveInfoLive) { updateIsBrandDayLandingViewVisible() }
            addSource(isBottomSheetShowingData) { updateIsBrandDayLandingViewVisible() }
            addSource(isDrawerOpenedData) { updateIsBrandDayLandingViewVisible() }
            addSource(isSelectedPageData) { updateIsBrandDayLandingViewVisible() }
            addSource(isProductListShowingData) { updateIsBrandDayLandingViewVisible() }
            addSource(isChatInputShowingData) { updateIsBrandDayLandingViewVisible() }
        }
    }

    private fun initIsTvBlindVisible() {
        // Blind and selected only. A null status compares unequal to true and hides the view.
        fun isTvBlindVisible(): Boolean = broadcastStatus?.isBlind() == true && isSelectedPage
        with(_isTvBlindVisible) {
            addSource(broadcastStatusLive) { setIsTvBlindVisible(isTvBlindVisible()) }
            addSource(isSelectedPageData) { setIsTvBlindVisible(isTvBlindVisible()) }
        }
    }

    /**
     * The callbacks only log. requestApiByZip in requestReplyAndFaqList consumes the result.
     */
    private fun makeFaqListRequest(): CallbackHolder<CalreDexViewerFaqListResult> =
        CallbackHolder(
            { repository.getFaqList(liveId) },
            {
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v2/broadcast/{id}/faqs - $TAG > requestFaqList() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답데이터 : response:$it"
                )
            },
            {
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API 응답(실패) : v2/broadcast/{id}/faqs - $TAG > requestFaqList() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답에러 : errorCode=${it.errorCode}, message=${it.message}",
                    it.throwable
                )
            }
        )

    /**
     * Like makeFaqListRequest, the callbacks only log, and the zipped call uses the result.
     */
    private fun makeReplyListRequest(): CallbackHolder<CalreDexViewerReplyListResult> =
        CallbackHolder(
            { repository.getReplyList(liveId) },
            {
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v1/broadcast/{id}/reply-comments - $TAG > requestReplyList() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답데이터 : response:$it"
                )
            },
            {
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API 응답(실패) : vv1/broadcast/{id}/reply-comments - $TAG > requestReplyList() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답에러 : errorCode=${it.errorCode}, message=${it.message}",
                    it.throwable
                )
            }
        )

    /**
     * Logged before the external check, so non-external calls still leave a trace.
     */
    internal fun onBridgeGoToButtonInWebClicked(webDataResult: CalreDexViewerWebDataResult) {
        ShoppingLiveViewerLogger.info(
            TAG,
            "$TAG > onBridgeGoToButtonInWebClicked > isExternalViewer=${CalreDexViewerSdkConfigsManager.isExternalViewer()}, liveId=$liveId, webDataResult:$webDataResult"
        )
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return
        }
        // Hands the broadcast id and the navigate link to the UI config manager for the host to
        // handle.
        CalreDexViewerSdkUiConfigsManager.onBridgeGoToButtonInWebClicked(
            liveId,
            webDataResult.navigate?.link ?: ""
        )
    }

    private fun setIsWatermarkVisible(isVisible: Boolean) {
        // The single guard for every watermark write, including the false written on page release.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            _isWatermarkVisible.value = isVisible
        }
    }

    private fun initIsViewCountAndBadgeVisible() {
        // Only a null count hides it. A count of 0 still shows.
        fun isViewCountAndBadgeVisible(): Boolean = isSelectedPage && _viewCount.value != null
        with(_isViewCountAndBadgeVisible) {
            addSource(_viewCount) { setIsViewCountAndBadgeVisible(isViewCountAndBadgeVisible()) }
            addSource(isSelectedPageData) { setIsViewCountAndBadgeVisible(isViewCountAndBadgeVisible()) }
        }
    }

    private fun initIsDrawerEnabled() {
        // Each source triggers updateIsDrawerEnabled, which reads every input again.
        with(_isDrawerEnabled) {
            addSource(initConfigurationResultData) { updateIsDrawerEnabled() }
            addSource(broadcastStatusLive) { updateIsDrawerEnabled() }
            addSource(isDrawerOpenedData) { updateIsDrawerEnabled() }
            addSource(isBottomSheetShowingData) { updateIsDrawerEnabled() }
            addSource(isLandscapeData) { updateIsDrawerEnabled() }
            addSource(isModalWebViewShowingData) { updateIsDrawerEnabled() }
            addSource(isChatInputShowingData) { updateIsDrawerEnabled() }
            addSource(isProductListShowingData) { updateIsDrawerEnabled() }
        }
    }

    private fun initIsViewNonePlayerVisible() {
        fun isViewNonePlayerVisible(): Boolean {
            // Reduces to: blind, or known non-blind with bottom space needed. A null status makes
            // it false, because both halves fail.
            val isStatusPossible = broadcastStatus?.isBlind().orFalse() ||
                (broadcastStatus?.isBlind() == false && isBottomSpaceNeeded)
            // Also waits until both the live-info and replay-extras calls have finished,
            // successfully or not, and no error view is showing.
            return isSelectedPage &&
                isLiveInfoApiFinished.value == true &&
                isReplayExtraApiFinished.value == true &&
                isStatusPossible &&
                isErrorViewShowingData.value.isNotTrue()
        }
        with(_isViewNonePlayerVisible) {
            addSource(isSelectedPageData) { setIsViewNonePlayerVisible(isViewNonePlayerVisible()) }
            addSource(isLiveInfoApiFinished) { setIsViewNonePlayerVisible(isViewNonePlayerVisible()) }
            addSource(isReplayExtraApiFinished) { setIsViewNonePlayerVisible(isViewNonePlayerVisible()) }
            addSource(broadcastStatusLive) { setIsViewNonePlayerVisible(isViewNonePlayerVisible()) }
            addSource(isBottomSpaceNeededData) { setIsViewNonePlayerVisible(isViewNonePlayerVisible()) }
            // The recompute runs in a coroutine. When the error view hides, it waits 300 ms first;
            // when the error view shows, it recomputes with no delay.
            addSource(isErrorViewShowingData) { isErrorViewShowing ->
                viewModelScope.launch {
                    if (!isErrorViewShowing) {
                        delay(300L)
                    }
                    setIsViewNonePlayerVisible(isViewNonePlayerVisible())
                }
            }
        }
    }

    private fun updateViewCount(viewCount: Long) {
        // Skips equal counts, so the mediator above is not re-triggered by repeated values.
        if (viewCount != _viewCount.value) {
            _viewCount.value = viewCount
        }
    }

    private fun initIsFaqVisible() {
        // Visible only when the reply/FAQ info exists and reports replies or FAQs. While that info
        // is null, the flag stays false.
        fun isFaqVisible(): Boolean =
            isSelectedPage && broadcastStatus?.isBlind() == false && replyAndFaqInfo.value?.isReplyOrFaqVisible() == true
        with(_isFaqVisible) {
            addSource(broadcastStatusLive) { setIsFaqVisible(isFaqVisible()) }
            addSource(isSelectedPageData) { setIsFaqVisible(isFaqVisible()) }
            addSource(replyAndFaqInfo) { setIsFaqVisible(isFaqVisible()) }
        }
    }

    private fun initIsWatermarkVisible() {
        // Non-external viewers get no watermark sources, so the flag is never computed for them.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return
        }
        // Requires the UI config to allow the watermark, a locked broadcast, visible controls, and
        // no ad playing.
        fun isWatermarkVisible(): Boolean =
            CalreDexViewerSdkUiConfigsManager.isSolutionWatermarkShow() &&
                broadcastStatus?.isLocked() == true &&
                isControllerVisible &&
                isAdPlayingData.value.isNotTrue()
        with(_isWatermarkVisible) {
            addSource(initConfigurationResultData) { setIsWatermarkVisible(isWatermarkVisible()) }
            addSource(broadcastStatusLive) { setIsWatermarkVisible(isWatermarkVisible()) }
            addSource(isBottomSheetShowingData) { setIsWatermarkVisible(isWatermarkVisible()) }
            addSource(isAdPlayingData) { setIsWatermarkVisible(isWatermarkVisible()) }
        }
    }

    internal fun handleLiveInfoResult(response: CalreDexViewerLiveInfoResult) {
        // Marked finished before anything else, so the none-player view can proceed even if a
        // later branch reports an error.
        setIsLiveInfoApiFinished(true)
        with(dataStore) {
            setLiveInfoResult(response)
            // A missing landscapeMode counts as false, here and for the landscape background
            // below.
            setHorizontalVideo(response.landscapeMode ?: false)
        }
        setLandscapeBgUrl(response.backgroundImageUrl)
        setIsLandscapeBgVisible(response.landscapeMode ?: false)
        setStandbyImageUrl(response.standByImage)
        // Offers the swipe guide on each live-info result. checkSwipeGuide itself decides whether
        // it appears.
        checkSwipeGuide(true)
        checkFirstLandscape(response)
        // Example: status ended and videoSaved false or null means replay is preparing. If
        // playback is non-blank, time machine plays it; otherwise REPLAY_PREPARING_ERROR is
        // reported.
        if (response.isReplayPreparing) {
            if (response.isTimeMachineAvailable) {
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "$TAG > 다시보기지만 라이브 타임머신으로 재생 > viewerId:${viewerRequestInfo.viewerId}"
                )
                // Set before initPlayerInfo, so onLoaded and onError already see time-machine
                // mode. Page release resets it.
                isPlayedWithTimeMachine = true
                // initPlayerInfo still requires isReplayAvailable. If it is false, no player info
                // is set and no error is reported.
                initPlayerInfo(response)
            } else {
                reportError(ErrorType.REPLAY_PREPARING_ERROR)
            }
        } else {
            // A result that is not preparing gets its stream from the HLS URL request instead of
            // using its own playback field.
            requestVideoHlsUrl(response)
        }
    }

    private fun checkFirstLandscape(response: CalreDexViewerLiveInfoResult) {
        // Runs only for the first viewer in the process, because the flag is shared and turned
        // false at the end.
        if (!isFirstLandscape) {
            return
        }
        if (viewerRequestInfo.isLandscapeScheme()) {
            // The parameter is removed after it is used once, so later reads of
            // isLandscapeScheme() on this request info no longer trigger landscape.
            viewerRequestInfo.consumeNotificationQuery("isLandscape")
            // Landscape applies only when the broadcast is not blind and the result marks
            // landscape mode. Otherwise the current orientation stays.
            if (!response.isPortraitFixed && response.landscapeMode == true) {
                setLandscape(true)
            }
        } else {
            // Without the landscape query, the first page is forced to portrait.
            setLandscape(false)
        }
        isFirstLandscape = false
    }

    private fun initIsLayoutUserActionVisible() {
        // The view shows only when none of the three overlays is up.
        fun isLayoutUserActionVisible(): Boolean =
            !isBottomSheetShowing && !isChatInputShowing && !isProductListShowing
        with(_isLayoutUserActionVisible) {
            addSource(isBottomSheetShowingData) { setIsLayoutUserActionVisible(isLayoutUserActionVisible()) }
            addSource(isChatInputShowingData) { setIsLayoutUserActionVisible(isLayoutUserActionVisible()) }
            addSource(isProductListShowingData) { setIsLayoutUserActionVisible(isLayoutUserActionVisible()) }
        }
    }

    private fun initPlayerForPreview(viewerRequestInfo: CalreDexViewerRequestInfo) {
        val vid = viewerRequestInfo.previewVid
        // Runs only for preview requests that carry a non-blank previewVid.
        if (viewerRequestInfo.isPreview && vid != null) {
            requestApi(
                { repository.getVideoHlsUrl(vid) },
                { response ->
                    val playback = response.value
                    ShoppingLiveViewerLogger.info(
                        TAG,
                        "API 응답(성공) : v2/video/hls-url - $TAG > initPlayerForPreview() : \n(1) 요청데이터 : liveId:$liveId > vid:$vid \n(2) 응답데이터 : playback == null:${playback == null}"
                    )
                    // The preview info is set only if the page is still unselected when the
                    // response arrives. A page selected in the meantime keeps the player info its
                    // own start flow sets.
                    if (!isSelectedPage && playback != null) {
                        setPlayerInfo(
                            CalreDexPlayerInfo(
                                liveId.toString(),
                                "",
                                playback = playback,
                                isPreview = true
                            )
                        )
                    }
                },
                {
                    ShoppingLiveViewerLogger.error(
                        TAG,
                        "API 응답(실패) :  v2/video/hls-url - $TAG > initPlayerForPreview() : \n(1) 요청데이터 : liveId:$liveId > vid:$vid \n(2) 응답에러 : errorCode=${it.errorCode}, message=${it.message}",
                        it.throwable
                    )
                }
            )
        }
    }

    /**
     * The defaults send a 30000 ms duration without the collect flag. onPollingType passes true
     * and the polling interval.
     */
    internal fun requestDt(collectDurationTime: Boolean = false, durationTimeMillis: Long = 30000L) {
        val statUniqueId = statUniqueId
        val status = broadcastStatus?.name
        // Both the broadcast status name and statUniqueId must be non-empty. Otherwise nothing is
        // sent and the warning below is logged.
        if (!status.isNullOrEmpty() && !statUniqueId.isNullOrEmpty()) {
            // A logged-out user returns here silently, without the warning log.
            if (!CalreDexViewerSdkConfigsManager.isNaverLoggedIn()) {
                return
            }
            // Example: 30000 ms becomes the Int 30000, and the server gets that value in
            // milliseconds.
            val durationTime = durationTimeMillis.toInt()
            ShoppingLiveViewerLogger.info(
                TAG,
                "$TAG > 시청보상 API 요청 - liveId=$liveId, durationTime=$durationTime, collectDurationTime=$collectDurationTime, statUniqueId=$statUniqueId, livestatus=$status, 로그인여부=${CalreDexViewerSdkConfigsManager.isNaverLoggedIn()}, userId=${CalreDexViewerSdkConfigsManager.getUserResultId()}, CalreDexViewerSdkConfigsManager.isExternalViewer()=${CalreDexViewerSdkConfigsManager.isExternalViewer()}, requestDt() 폴링 호출됨"
            )
            requestApi(
                {
                    repository.sendDt(
                        liveId,
                        durationTime,
                        statUniqueId,
                        status,
                        CalreDexViewerSdkConfigsManager.getViewerServiceId(),
                        collectDurationTime
                    )
                },
                {
                    ShoppingLiveViewerLogger.info(
                        TAG,
                        "API 응답(성공) : API = v1/broadcast/{id}/events/duration-time 데이터확인 - $TAG > requestDt() : \n(1) 요청데이터 : liveId:$liveId > durationTime=$durationTime, > status=$status, > collectDurationTime=$collectDurationTime, > statUniqueId=$statUniqueId   \n"
                    )
                    // A successful call clears the renew helper. The next token failure then
                    // builds a fresh one with that failure's own error and retry.
                    setRequestExternalRenewAccessTokenOnlyOneHelper(null)
                },
                { error ->
                    val currentStatus = broadcastStatus?.name
                    ShoppingLiveViewerLogger.error(
                        TAG,
                        "API 응답(실패) : API = v1/broadcast/{id}/events/duration-time 데이터확인 - $TAG > requestDt() : \n(1) 요청데이터 : liveId:$liveId > durationTime=$durationTime, > status=$currentStatus, > collectDurationTime=$collectDurationTime, > 로그인여부=${CalreDexViewerSdkConfigsManager.isNaverLoggedIn()} > userId=${CalreDexViewerSdkConfigsManager.getUserResultId()} > statUniqueId=$statUniqueId   \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                        error.throwable
                    )
                    // The retry repeats the same call with identical arguments once the token
                    // manager reports a renewal.
                    requestExternalRenewAccessToken(error) {
                        requestDt(collectDurationTime, durationTimeMillis)
                    }
                }
            )
            // Returns so the warning below is logged only when the request was skipped.
            return
        }
        ShoppingLiveViewerLogger.warn(
            TAG,
            "$TAG > requestDt 요청안함 > liveId:$liveId  status:$broadcastStatus  statUniqueId:$statUniqueId > ${viewerRequestInfo.viewerInfoForLog}"
        )
    }

    private fun getAllQueryUrl(): String {
        val info = replyAndFaqInfo.value
        // Example: info null, or zero replies and no FAQs, opens the write page. Any reply or any
        // FAQ opens the list page.
        return if (info?.replyCount.orZero() == 0 && info?.hasFaqs() != true) {
            ViewerUrls.getQueryWriteUrl(liveId)
        } else {
            ViewerUrls.getQueryListUrl(liveId)
        }
    }

    internal fun initPlayerInfo(response: CalreDexViewerLiveInfoResult) {
        // Replays that are not available leave the player info unchanged.
        if (response.isReplayAvailable) {
            setPlayerInfo(toCalreDexPlayerInfo(response, true))
        }
    }

    private fun initStartTitleMarquee() {
        with(_isStartTitleMarquee) {
            fun updateIsStartTitleMarquee() {
                // Cancelling first means each update restarts the wait.
                titleMarqueeJob?.cancel()
                // Rapid changes therefore never turn the marquee on before a full quiet 2000 ms.
                if (isSelectedPage && title.value != null) {
                    titleMarqueeJob = viewModelScope.launch {
                        delay(2000L)
                        // Sets the mediator's own value; this block runs with the mediator as
                        // receiver.
                        value = true
                    }
                } else {
                    // Unselected pages or a missing title stop the marquee at once, with no delay.
                    value = false
                }
            }
            addSource(title) { updateIsStartTitleMarquee() }
            addSource(isSelectedPageData) { updateIsStartTitleMarquee() }
        }
    }

    private fun requestLcs(reason: RequestLcsReason) {
        // The LCS info is built from the request info and the reason, and sent as a URL string.
        // The helper logs both outcomes.
        val lcsInfo = viewerRequestInfo.makeLcsInfo(reason)
        requestApi(
            { repository.sendLcs(lcsInfo.getLcsUrlString()) },
            { lcsRequestHelper.logSuccess(lcsInfo) },
            { error -> lcsRequestHelper.logFailure(error, lcsInfo) }
        )
    }

    private fun requestLiveInfo() {
        val tr = viewerRequestInfo.tr
        // A missing tr is sent as an empty string.
        requestApi(
            { repository.getLiveInfo(liveId, tr.orEmpty()) },
            {
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v1/broadcast/{id}?needTimeMachine=true - $TAG > requestLiveInfo() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId}, tr=$tr \n(2) 응답데이터 : response=${it.toJsonElement("playback")}, (playback==null):${it.playback == null}"
                )
                handleLiveInfoResult(it)
            },
            { error ->
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API 응답(실패) : v1/broadcast/{id}?needTimeMachine=true - $TAG > requestLiveInfo() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId}, tr=$tr \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                    error.throwable
                )
                // Marked finished even on failure, so the none-player view does not wait forever.
                setIsLiveInfoApiFinished(true)
                val errorType = ErrorType.fromErrorWithReplay(error)
                // Errors that fromErrorWithReplay cannot map end with the log and no error view.
                if (errorType != null) {
                    reportError(errorType)
                }
            }
        )
    }

    private fun requestPv() {
        // Preview pages never send a page view.
        if (viewerRequestInfo.isPreview) {
            return
        }
        // The action is built only while the field is null. Every onLiveInfoChanged after the
        // first does nothing until release.
        if (requestPvOnlyOneAction == null) {
            val action = OneShotAction<String> { statUniqueId ->
                val status = broadcastStatus?.name
                // Skips live ids already in the stored "pvStatistics" set, and requires a status
                // name and a non-empty unique id.
                val liveIdListSentPv = SharedPrefs.getStringSet("pvStatistics")
                if (!liveIdListSentPv.contains(liveId.toString()) &&
                    !status.isNullOrEmpty() &&
                    statUniqueId.isNotEmpty()
                ) {
                    // The id is stored before the request is made, so a failed request is not
                    // retried by this check.
                    SharedPrefs.putStringSet("pvStatistics", setOf(liveId.toString()))
                    requestApi(
                        {
                            repository.sendPv(
                                liveId,
                                viewerRequestInfo.from.orEmpty(),
                                viewerRequestInfo.isReplay,
                                viewerRequestInfo.srk.orEmpty(),
                                statUniqueId,
                                status,
                                CalreDexViewerSdkConfigsManager.getViewerServiceId(),
                                viewerRequestInfo.eventBroadcast ?: false
                            )
                        },
                        {
                            ShoppingLiveViewerLogger.info(
                                TAG,
                                "$TAG > requestPv() > liveId:$liveId > statUniqueId:$statUniqueId"
                            )
                        },
                        { error ->
                            ShoppingLiveViewerLogger.error(
                                TAG,
                                "$TAG > requestPv() > liveId:$liveId > statUniqueId:$statUniqueId > errorCode=${error.errorCode}, message=${error.message}",
                                error.throwable
                            )
                        }
                    )
                } else {
                    ShoppingLiveViewerLogger.warn(
                        TAG,
                        "$TAG > requestPv 요청안함 > liveId:$liveId  liveIdListSentPv:$liveIdListSentPv  status:$status  statUniqueId:$statUniqueId > ${viewerRequestInfo.viewerInfoForLog}"
                    )
                }
            }
            setRequestPvOnlyOneAction(action)
            // A missing unique id becomes an empty string, which fails the isNotEmpty check and
            // takes the warning branch.
            action.accept(liveInfo?.statUniqueId ?: "")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // An LCS call is sent only when returning from a stop, on the selected page, with no error
        // showing.
        if (isStopped && isSelectedPage && !hasError) {
            requestLcs(RequestLcsReason.FROM_BG_TO_FG)
        }
        // Cleared on every start, so the sound-on button can update again.
        isStopped = false
    }

    fun onPageReleased() {
        // Clears the dataStore values that onPageSelected and its start flow fill in, so the next
        // selection starts from scratch.
        with(dataStore) {
            setUserResult(null)
            setBeforeStartingFinished(false)
            setControllerVisible(false)
            setLiveInfoResult(null)
            setSwipeGuideVisible(false)
        }
        NetworkCallbackHelper.removeListener(this)
        // Polling stops here and restarts in onPageSelected. The manager itself is released only
        // in onCleared.
        pollingManager.setPollingEnabled(false)
        nudgeHelper.resetNudgeShown()
        setPlayerInfo(null)
        // Clears the recorded states so onError on the next selection does not count states from
        // this one.
        stateChanges.clear()
        isPlayedWithTimeMachine = false
        setStandbyImageUrl(null)
        setIsLayoutProfileVisible(false)
        setServiceLogo(null)
        setIsServiceLogoVisible(false)
        setSeasonalLogoUrl(null)
        setReplyAndFaqInfo(null)
        setLandscapeBgUrl(null)
        setIsSubTitlePossible(false)
        // Clearing both one-shot fields lets the next selection send a page view and renew a token
        // again.
        setRequestPvOnlyOneAction(null)
        setRequestExternalRenewAccessTokenOnlyOneHelper(null)
        setIsLandscapeBgVisible(false)
        // Resetting both finished flags keeps the none-player view hidden until the next
        // selection's requests finish.
        setIsReplayExtraApiFinished(false)
        setIsLiveInfoApiFinished(false)
        setIsRecommendVisible(false)
        setIsWatermarkVisible(false)
    }

    /**
     * Only DT polling is handled here. The interval sent equals the polling period:
     * liveInfo's value, or 30000 ms when there is no result.
     */
    override fun onPollingType(pollingType: PollingMode) {
        // Runs on viewModelScope. Every polling type other than LIVE_DURATION_TIME is ignored.
        viewModelScope.launch {
            if (pollingType == PollingMode.LIVE_DURATION_TIME) {
                requestDt(true, dtPollingIntervalInMillis)
            }
        }
    }

    fun isPlayerGestureEnabled(): Boolean {
        // A null status disables gestures. So does any modal web view showing, even on a non-blind
        // broadcast.
        val status = broadcastStatusLive.value
        return status?.isBlind() == false && !WebViewProviders.isAnyModalShowing()
    }

    fun updateIsPagerEnabled(isEnabled: Boolean) {
        // Unselected pages ignore the call and keep their last value.
        if (!isSelectedPage) {
            return
        }
        // Example: enabled is requested, but in landscape or PIP, with a modal web view, from
        // JalvoVan, or with swipe disabled in config, the pager stays disabled.
        _isPagerEnabled.value = isEnabled && !viewerRequestInfo.isFromJalvoVan && !isInPipMode &&
            !isModalWebViewShowing && !isLandscape &&
            CalreDexViewerSdkUiConfigsManager.isSwipeEnable()
    }

    override fun onLost(network: Network?) {
        ShoppingLiveViewerLogger.info(TAG, "$TAG > liveId:$liveId > Network onLost")
        // The network snackbar is skipped while an error is already showing.
        if (!hasError) {
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNetworkInfo())
        }
    }

    override fun onStartingSucceeded() {
        // Marks the start finished first. The five requests then run independently, and their
        // results arrive in any order.
        dataStore.setBeforeStartingFinished(true)
        requestLiveInfo()
        requestReplayExtras()
        requestReplyAndFaqList()
        requestSubtitleValid()
        requestWatched()
        // Replays the direction stored by onPageSelected now that the start has succeeded.
        setCheckSwipe(lastFlickingDirection)
        updateIsPagerEnabled(CalreDexViewerSdkUiConfigsManager.isSwipeEnable())
    }

    fun isStartPipPossible(): Boolean {
        val liveStatus = broadcastStatus
        val playerState = dataStore.playbackEvents.value
        val statUniqueId = statUniqueId
        val hasStatUniqueId = statUniqueId != null
        // A null status means no PIP. A blind broadcast needs only the unique id. Otherwise the
        // player must be playing or paused and the id must exist.
        val result = when {
            liveStatus == null -> false
            liveStatus.isBlind() -> hasStatUniqueId
            else -> playerState?.isPlayingOrPaused() == true && hasStatUniqueId
        }
        // Only refusals are logged.
        if (!result) {
            ShoppingLiveViewerLogger.info(
                TAG,
                "$TAG > isStartPipPossible() > liveId:$liveId > result:$result > liveStatus:$liveStatus  > playerState:$playerState > statUniqueId:$statUniqueId"
            )
        }
        return result
    }

    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult) {
        // requestPv sends at most once until release. The polling manager gets each new result.
        requestPv()
        pollingManager.updateLiveInfo(value)
    }

    fun setIsSoundOnButtonVisible(isVisible: Boolean) {
        if (!isSelectedPage) {
            return
        }
        // While the app is stopped, writes are dropped, so the button keeps the value it had
        // before stopping.
        if (isStopped) {
            return
        }
        _isSoundOnButtonVisible.value = isVisible
    }

    override fun onProductChanged(value: CalreDexReplayExtraResult) {
        ShoppingLiveViewerDevLogger.log(TAG, "$TAG > onUpdateReplayExtraResult > liveId:$liveId > value:$value")
        val viewCount = value.viewerTotalCount
        // A null total leaves the current count, and the badge visibility, unchanged.
        if (viewCount != null) {
            updateViewCount(viewCount)
        }
    }

    override fun onBeforeStartingResponse(response: UserResult) {
        dataStore.setUserResult(response)
        // The user result is stored before the agreement check runs, so that check can read it.
        agreementManager.requestAgreementIsAccepted(TAG)
    }

    fun checkSwipeGuide(isShow: Boolean) {
        // Once the session marks the guide as shown, no later call shows or hides it.
        if (SlSessionPreferences.isSwipeGuideShown()) {
            return
        }
        if (isShow) {
            // The guide is offered only when the request is not a landscape link, no error is
            // showing, and swipe is enabled.
            if (!viewerRequestInfo.isLandscapeScheme() && !hasError &&
                CalreDexViewerSdkUiConfigsManager.isSwipeEnable()
            ) {
                dataStore.setSwipeGuideVisible(true)
            }
        } else if (isSwipeGuideShowing) {
            SlSessionPreferences.setSwipeGuideShown(true)
            dataStore.setSwipeGuideVisible(false)
        }
    }

    fun goBackToJalvoVanIfPossible(): Boolean {
        val jalvoVanUrl = viewerRequestInfo.jalvoVanUrl
        // Returns whether it navigated. It needs the JalvoVan origin and a non-null URL; a blank
        // URL still navigates.
        return if (viewerRequestInfo.isFromJalvoVan && jalvoVanUrl != null) {
            goBackToJalvoVan(jalvoVanUrl)
            true
        } else {
            false
        }
    }

    fun onClickBackToJalvoVan() {
        EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_BACK_TO_SHORT)
        val jalvoVanUrl = viewerRequestInfo.jalvoVanUrl
        // This click ignores the isFromJalvoVan flag and checks only the URL. A null or blank URL
        // closes the viewer instead.
        if (jalvoVanUrl.isNullOrBlank()) {
            emitFinishTrigger()
        } else {
            goBackToJalvoVan(jalvoVanUrl)
        }
    }

    fun onClickBrandDay() {
        val url = liveInfo?.brandDayUrl
        // Without a usable URL, the click is only logged, and no event is sent.
        if (url.isNullOrBlank()) {
            ShoppingLiveViewerLogger.warn(TAG, "$TAG > onClickBrandDay() > url = \"$url\"")
            return
        }
        EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_BRAND_DAY)
        // External viewers open the page in a modal web view, other viewers in a full web view.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            showModalWebView(ModalWebViewRequestInfo(url = url))
        } else {
            openWebView(CalreDexViewerWebViewRequestInfo(url))
        }
    }

    fun onClickClose() {
        val jalvoVanUrl = viewerRequestInfo.jalvoVanUrl
        // Same check as goBackToJalvoVanIfPossible, with closing the viewer as the fallback.
        if (viewerRequestInfo.isFromJalvoVan && jalvoVanUrl != null) {
            goBackToJalvoVan(jalvoVanUrl)
        } else {
            emitFinishTrigger()
        }
    }

    fun onClickAllQuery() {
        EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_ALL_QUERY_BT)
        // Landscape opens the expanded modal, portrait the half-height one.
        val requestInfo = ModalWebViewRequestInfo(
            if (isLandscape) ModalViewType.ExpandedViewType else ModalViewType.HalfViewType,
            ModalWebViewHeaderType.DefaultHeaderType(),
            getAllQueryUrl()
        )
        showModalWebView(requestInfo)
    }

    fun onClickNudge() {
        EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_LAYER_OPEN)
        // Opens the right layer through the nudge controller rather than setting drawer state
        // directly.
        nudgeHelper.requestShow()
    }

    /**
     * Leaving PIP hides the standby image and, while an overlay PIP is held, rechecks the sound-on
     * button.
     */
    fun onPipModeChanged(isInPip: Boolean) {
        // Entering PIP does nothing here.
        if (!isInPip) {
            if (_isStandbyImageVisible.value.isTrue()) {
                setIsStandbyImageVisible(false)
            }
            val backInfo = OverlayPipBackInfoHolder.getInfo()
            if (backInfo != null) {
                setIsSoundOnButtonVisible(checkSoundOnButtonVisible())
            }
            // Every exit from PIP reports an LCS call, whether or not the standby image was
            // showing.
            requestLcs(RequestLcsReason.FROM_PIP_TO_FULL_VIEWER)
        }
    }

    fun onClickPip() {
        EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_PIP_BT)
        // The click event is always sent, even when PIP is then refused.
        if (isStartPipPossible()) {
            _startPip.value = Unit
        }
    }

    fun onOverlayPipModeChanged(isInPip: Boolean) {
        // Entering overlay PIP hides the swipe guide and, if it was visible, records it as shown.
        if (isInPip) {
            checkSwipeGuide(false)
        } else {
            requestLcs(RequestLcsReason.FROM_PIP_TO_FULL_VIEWER)
        }
    }

    fun onClickRotate() {
        // Toggles orientation and sends the event for the new one.
        if (isLandscape) {
            EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_PORTRAIT)
            setLandscape(false)
        } else {
            EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_LANDSCAPE)
            setLandscape(true)
        }
    }

    fun onClickServiceLogo() {
        EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_LOGO)
        // External viewers hand the click to the host through the UI config manager. Others open
        // the service home page.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            CalreDexViewerSdkUiConfigsManager.onServiceLogClicked()
        } else {
            openWebView(CalreDexViewerWebViewRequestInfo(ViewerUrls.getServiceHomeUrl()))
        }
    }

    fun onClickInfo() {
        val url = ViewerUrls.getLiveInfoUrl(liveId)
        EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_INFO)
        val requestInfo = ModalWebViewRequestInfo(
            if (isLandscape) ModalViewType.ExpandedViewType else ModalViewType.HalfViewType,
            ModalWebViewHeaderType.DefaultHeaderType(),
            url
        )
        showModalWebView(requestInfo)
    }

    override fun onStatusResponse(response: CalreDexInitConfigurationResult) {
        // The same result goes to both SDK managers and to dataStore. Mediators sourced from the
        // configuration LiveData recompute from the dataStore write.
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(response.customConfig)
        CalreDexViewerSdkConfigsManager.setCalreDexInitConfigurationResult(liveId, response)
        dataStore.setInitConfigurationResult(response)
    }

    fun onPageSelected(lastFlickingDirection: FlickingDirection) {
        // The direction is stored before the start runs, so onStartingSucceeded can replay it.
        EventLogger.updateRequestInfo(viewerRequestInfo)
        this.lastFlickingDirection = lastFlickingDirection
        // Passes this object as callback, so the start results come back through
        // onBeforeStartingResponse, onStatusResponse, onStartingSucceeded and the error hooks.
        ViewerStartingPointU(
            viewerRequestInfo,
            disposables,
            CalreDexRepositoryImpl(),
            this
        ).start()
        with(pollingManager) {
            // Targets are collected on each selection, since the tab list may differ between
            // pages.
            updatePollingTargets(getPollingTargets())
            setPollingEnabled(true)
        }
        setIsRecommendVisible(viewerRequestInfo.isRecommendVisible ?: false)
        NetworkCallbackHelper.addListener(this)
        // Preview pages skip the page-selected LCS call.
        if (!viewerRequestInfo.isPreview) {
            requestLcs(RequestLcsReason.PAGE_SELECTED)
        }
        updateInitConfigurationIfNeeded()
    }

    fun onReceiveDataFromWeb(
        json: String,
        actionAfterWebDataReceived: (() -> Unit)?,
        provider: ModalWebViewProvider,
    ) {
        // Gson throws on malformed JSON inside the coroutine. The handler logs the text, and the
        // after-action is then not run.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            ShoppingLiveViewerLogger.error(TAG, "$TAG > onReceiveDataFromWeb > json:$json", throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            val webDataResult = Gson().fromJson(json, CalreDexViewerWebDataResult::class.java)
            // A navigate payload takes priority; a message is shown only when navigate is null.
            if (webDataResult.navigate != null) {
                onBridgeGoToButtonInWebClicked(webDataResult)
            } else {
                showWebMessage(webDataResult)
            }
            actionAfterWebDataReceived?.invoke()
        }
    }

    override fun onError(e: PlayerError) {
        // Every player error shows the standby image, whatever the mode.
        setIsStandbyImageVisible(true)
        if (isPlayedWithTimeMachine) {
            // Example: in time-machine mode, an error after only BUFFERING and READY since the
            // last IDLE reports SERVICE_ERROR. If PLAYING was seen, only the image shows.
            val hasPlayed = stateChanges.any {
                it == Player.PlayerState.PAUSED || it == Player.PlayerState.PLAYING
            }
            if (!hasPlayed) {
                reportError(ErrorType.SERVICE_ERROR)
            }
        }
    }

    override fun onLoaded() {
        // Only time-machine playback is asked to jump to its first frame.
        if (isPlayedWithTimeMachine) {
            _seekToFirstFrame.value = Unit
        }
    }

    override fun onStateChanged(state: Player.PlayerState) {
        dataStore.setPlaybackState(state)
        // IDLE is added and then cleared at once, so the set holds only the states since the last
        // IDLE.
        stateChanges.add(state)
        if (state == Player.PlayerState.IDLE) {
            stateChanges.clear()
        }
    }

    override fun onCleared() {
        // Releases polling before the base class clears its own state.
        pollingManager.release()
        super.onCleared()
    }

    override fun reportError(value: ErrorType) {
        // The polling manager also receives every reported error type.
        super.reportError(value)
        pollingManager.applyPollingEvent(value)
    }

    fun onDrawerClosed() {
        // Closing the drawer always requests the pager enabled; updateIsPagerEnabled still applies
        // its other conditions.
        dataStore.setDrawerOpened(false)
        updateIsPagerEnabled(true)
    }

    override fun onPlayerChanged(value: CalreDexInitConfigurationResult) {
        // Pending logs are sent once the configuration has arrived.
        setIsLayoutProfileVisible(CalreDexViewerSdkUiConfigsManager.isChannelProfileShow())
        ShoppingLiveViewerLogger.sendPendingLogs()
        updateServiceLogo(value)
        // The seasonal logo is set only for non-external viewers with the logo enabled and not
        // opened from JalvoVan. Other pages keep their current value.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer() &&
            CalreDexViewerSdkUiConfigsManager.getHasNaverLogo() &&
            !viewerRequestInfo.isFromJalvoVan
        ) {
            setSeasonalLogoUrl(value.seasonalLogoUrl)
        }
        updateIsPagerEnabled(true)
    }

    fun onDrawerOpened() {
        dataStore.setDrawerOpened(true)
        updateIsPagerEnabled(false)
    }

    fun onFlickingRight() {
        // Flicking right opens the layer only while the drawer is enabled, and only then sends the
        // event.
        if (_isDrawerEnabled.value == true) {
            EventLogger.send(LiveButton.LIVE_LIVE_REPLAY_FLICKING_RIGHT)
            nudgeHelper.requestShow()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // onStart reads this flag to decide on an LCS call; setIsSoundOnButtonVisible reads it to
        // drop writes.
        isStopped = true
    }

    fun onLayerVisibilityChanged(isVisible: Boolean) {
        // A visible layer disables the pager and hides the landscape background; hiding the layer
        // reverses both.
        updateIsPagerEnabled(!isVisible)
        setIsLandscapeBgVisible(!isVisible)
    }

    private fun requestSubtitleValid() {
        requestApi(
            { repository.getSubtitleValid(liveId) },
            {
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v1/broadcast/{broadcastId}/subtitles-info - $TAG > requestSubtitleValid() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답데이터 : response=$it"
                )
                // Only a successful response changes the flag. A failure leaves the value set on
                // release.
                setIsSubTitlePossible(it.isSubtitleAvailable)
            },
            {
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API 응답(실패) : v1/broadcast/{broadcastId}/subtitles-info - $TAG > requestSubtitleValid() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답에러 : errorCode=${it.errorCode}, message=${it.message}",
                    it.throwable
                )
            }
        )
    }

    private fun requestWatched() {
        // Only logs the outcome; nothing in this class depends on the result.
        requestApi(
            { repository.markWatched(liveId) },
            {
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v1/broadcast/{broadcastId}/watched - $TAG > requestWatched() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답데이터 : 없음"
                )
            },
            {
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API 응답(실패) : v1/broadcast/{broadcastId}/watched - $TAG > requestWatched() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답에러 : errorCode=${it.errorCode}, message=${it.message}",
                    it.throwable
                )
            }
        )
    }

    private fun setCheckSwipe(direction: FlickingDirection) {
        _checkSwipe.value = direction
    }

    private fun setIsBackJalvoVanVisible(value: Boolean) {
        _isBackJalvoVanVisible.value = value
    }

    private fun setIsFaqVisible(value: Boolean) {
        _isFaqVisible.value = value
    }

    private fun setIsLayoutProfileVisible(value: Boolean) {
        _isLayoutProfileVisible.value = value
    }

    private fun setIsLayoutUserActionVisible(value: Boolean) {
        _isLayoutUserActionVisible.value = value
    }

    private fun goBackToJalvoVan(jalvoVanUrl: String) {
        viewModelScope.launch {
            // Switches to portrait and waits 200 ms before submitting the new request.
            setLandscape(false)
            delay(200L)
            // The new request reuses the JalvoVan URL with swipe parameters appended, tags the
            // JalvoVan inflow values, and marks isBackToJalvoVan.
            submitRequestInfo(
                CalreDexViewerRequestInfo(
                    jalvoVanUrl.appendSwipeParameter(viewerRequestInfo),
                    inflowSource = ShoppingLiveInflow.JalvoVan.SOURCE,
                    inflowMedium = ShoppingLiveInflow.JalvoVan.MEDIUM,
                    inflowCampaign = ShoppingLiveInflow.JalvoVan.CAMPAIGN,
                    inflowContent = ShoppingLiveInflow.JalvoVan.CONTENT,
                    isBackToJalvoVan = true
                )
            )
        }
    }

    internal fun setIsLiveInfoApiFinished(value: Boolean) {
        isLiveInfoApiFinished.value = value
    }

    private fun setIsRecommendVisible(value: Boolean) {
        _isRecommendVisible.value = value
    }

    internal fun setIsReplayExtraApiFinished(value: Boolean) {
        isReplayExtraApiFinished.value = value
    }

    private fun setIsRotateViewVisible(value: Boolean) {
        _isRotateViewVisible.value = value
    }

    private fun setIsServiceLogoVisible(value: Boolean) {
        _isServiceLogoVisible.value = value
    }

    private fun setIsSpaceBottomVisible(value: Boolean) {
        _isSpaceBottomVisible.value = value
    }

    internal fun setIsStandbyImageVisible(value: Boolean) {
        _isStandbyImageVisible.value = value
    }

    fun onSingleTapStandbyImage() {
        // Toggles the image. A null value counts as hidden, so the first tap shows it.
        _isStandbyImageVisible.value = _isStandbyImageVisible.value != true
    }

    fun onSwipeStandbyImage() {
        _isStandbyImageVisible.value = false
    }

    internal fun setIsSubTitlePossible(value: Boolean) {
        _isSubTitlePossible.value = value
    }

    private fun setIsTvBlindVisible(value: Boolean) {
        _isTvBlindVisible.value = value
    }

    private fun setIsViewCountAndBadgeVisible(value: Boolean) {
        _isViewCountAndBadgeVisible.value = value
    }

    internal fun setIsViewNonePlayerVisible(value: Boolean) {
        _isViewNonePlayerVisible.value = value
    }

    private fun setLandscapeBgUrl(url: String?) {
        _landscapeBgUrl.value = url
    }

    internal fun setPlayerInfo(playerInfo: CalreDexPlayerInfo?) {
        _playerInfo.value = playerInfo
    }

    internal fun setReplyAndFaqInfo(info: CalreDexReplyAndFaqInfo?) {
        replyAndFaqInfo.value = info
    }

    internal fun setRequestExternalRenewAccessTokenOnlyOneHelper(helper: OneShotAction<Unit>?) {
        requestExternalRenewAccessTokenOnlyOneHelper = helper
    }

    private fun setRequestPvOnlyOneAction(action: OneShotAction<String>?) {
        requestPvOnlyOneAction = action
    }

    private fun setSeasonalLogoUrl(url: String?) {
        _seasonalLogoUrl.value = url
    }

    private fun setServiceLogo(url: String?) {
        _serviceLogo.value = url
    }

    private fun setStandbyImageUrl(url: String?) {
        // Null stays null. Only non-null URLs get the thumbnail type appended.
        _standbyImageUrl.value = url?.appendThumbnailType()
    }

    override fun onAudioTrackChanged(audioTrack: AudioQuality) {
        // Each track change resets the flag, so only the latest track counts.
        isDolbyAudio = audioTrack.mimeType in DOLBY_AUDIO_MIME_TYPES
    }

    private fun checkDolbyAndHideStandbyImage() {
        viewModelScope.launch {
            // When the last audio track matched the MIME set, hiding waits 500 ms. Otherwise it
            // hides at once, still in a coroutine.
            if (isDolbyAudio) {
                delay(500L)
            }
            setIsStandbyImageVisible(false)
        }
    }

    private fun requestReplayExtras() {
        requestApi(
            { repository.getReplayExtras(liveId) },
            {
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v2/broadcast/{broadcastId}/replays/extras - $TAG > requestReplayExtras() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId} \n(2) 응답데이터 : response=$it"
                )
                // The result is stored before the finished flag is set, so the mediators see the
                // extras when they recompute.
                dataStore.setReplayExtraResult(it)
                setIsReplayExtraApiFinished(true)
            },
            {
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API 응답(실패) : v2/broadcast/{broadcastId}/replays/extras - $TAG > requestReplayExtras() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewerRequestInfo.externalServiceId}  \n(2) 응답에러 : errorCode=${it.errorCode}, message=${it.message}",
                    it.throwable
                )
                // Marked finished even on failure, so the none-player view can still appear.
                setIsReplayExtraApiFinished(true)
            }
        )
    }

    override fun onControlsVisibilityChanged(visible: Boolean) {
        // Stores the player's control visibility in dataStore. The rules that read
        // isControllerVisible pick it up from there.
        dataStore.setControllerVisible(visible)
    }

    override fun onChatVisibilityChanged(isVisible: Boolean) {
        // While chat is visible, the pager is disabled; hiding chat requests it enabled again.
        updateIsPagerEnabled(!isVisible)
    }

    override fun onBeforeStartingError(e: Throwable?) {
        // A failed start only clears the seasonal logo here.
        setSeasonalLogoUrl(null)
    }

    fun onDrawerSlide(isDrawerSlided: Boolean) {
        // Drawer slide state feeds the nudge controller, which updates the manual visibility used
        // by the nudge rule.
        nudgeHelper.updateVisibility(isDrawerSlided)
    }

    override fun onPlayStarted() {
        // The standby image hides once playback starts, after the audio-dependent wait.
        checkDolbyAndHideStandbyImage()
    }

    fun onClickPlayerArea() {
        // Each tap on the player toggles the controller visibility stored in dataStore.
        dataStore.setControllerVisible(!isControllerVisible)
    }

    override fun onAvailable(network: Network?) {
        ShoppingLiveViewerLogger.info(TAG, "$TAG > liveId:$liveId > Network onAvailable")
    }

    fun runAfterAgreement(action: (() -> Unit)?) {
        // A null action returns before any agreement check.
        action ?: return
        agreementManager.checkAgreement(ChatActionType.PROMOTION, action, tag = TAG)
    }

    fun onShowStandbyImage() {
        setIsStandbyImageVisible(true)
    }

    override fun onStartingFinished() {
        // A finished start reports NETWORK_ERROR, which also reaches the polling manager through
        // reportError.
        reportError(ErrorType.NETWORK_ERROR)
    }
}

/** The video a preview page plays before it is selected (`previewVid` query). */
private val CalreDexViewerRequestInfo.previewVid: String?
    get() = Uri.parse(url).getQueryParameter("previewVid")?.takeIf { it.isNotBlank() }

/**
 * True exactly when previewVid yields a non-blank value, so a blank parameter counts as not a
 * preview.
 */
private val CalreDexViewerRequestInfo.isPreview: Boolean
    get() = previewVid != null

/** An ended broadcast whose recording is not saved yet. */
private val CalreDexViewerLiveInfoResult.isReplayPreparing: Boolean
    get() = status?.isEnded() == true && videoSaved != true

/** The live stream is still served (`needTimeMachine=true`), so it can be played meanwhile. */
private val CalreDexViewerLiveInfoResult.isTimeMachineAvailable: Boolean
    get() = !playback.isNullOrBlank()

/** A blind broadcast keeps the portrait layout, as it shows no rotate button. */
private val CalreDexViewerLiveInfoResult.isPortraitFixed: Boolean
    get() = status?.isBlind() == true
