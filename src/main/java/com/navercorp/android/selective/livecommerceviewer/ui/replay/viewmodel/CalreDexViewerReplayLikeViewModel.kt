/*
 * Runs the like feature of a replay viewer. It counts the viewer's like taps and batches them
 * through a one-second throttle into one `sendLike` call, and it publishes the like total, click
 * animations and lottie task lists as LiveData. Two visibility flags are recomputed whenever any
 * of their source LiveData emit, using on-air state, the live-only flag, PiP, seeking and the
 * blind check. A periodic timer posts `LikeEvent` at a rate that spreads the replay's like total
 * over its duration. Product and timeline changes start that timer, and stop, screen-off and
 * player finish dispose it. Taps are only sent once `onScreenOnChanged(true)` has subscribed the
 * throttle.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.live.button.LiveButton
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getLottieAnimations
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isGreaterThan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import app.viewer.state.DataStoreOwner
import app.event2.EventBus
import app.event2.ViewerEvents
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.max
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import logging.Logger
import app.resources.ResourceIds
import shopping.live.replay.CalreDexReplayExtraResult

/**
 * Receives player state as a `PlayerEventListener` and host lifecycle as a
 * `DefaultLifecycleObserver`, so it must be registered with both for the interval timer to stop
 * and restart.
 */
internal class CalreDexViewerReplayLikeViewModel(
    override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel(),
    PlayerEventListener,
    DefaultLifecycleObserver {

    // region LiveData
    private val _isLikeLottieVisible = MediatorLiveData<Boolean>()
    /**
     * The check re-sets this value on every source emission, so `distinctUntilChanged` lets
     * observers see only real changes.
     */
    val isLikeLottieVisible = _isLikeLottieVisible.distinctUntilChanged()

    private val _isStartLikeVisible = MediatorLiveData<Boolean>()
    val isStartLikeVisible = _isStartLikeVisible.distinctUntilChanged()

    private val _likeCount = MutableLiveData<Long>()
    val likeCount = _likeCount.distinctUntilChanged()

    private val _showLikeButtonClickAnim = MutableLiveData<Unit>()
    /**
     * Emits a fresh `Unit` on every tap, with no deduplication, so each click replays the button
     * animation.
     */
    val showLikeButtonClickAnim: LiveData<Unit> = _showLikeButtonClickAnim

    private val _showLikeIncreaseAnim = MutableLiveData<Int>()
    /**
     * Receives the running tap count only on every tenth tap, for example 10, 20, 30.
     */
    val showLikeIncreaseAnim: LiveData<Int> = _showLikeIncreaseAnim

    private val _defaultLikeLottieTaskList = MutableLiveData<List<LottieTask<LottieComposition>>>()
    val defaultLikeLottieTaskList: LiveData<List<LottieTask<LottieComposition>>> = _defaultLikeLottieTaskList

    /**
     * Nullable because screen-off sets it to null to clear the special icons.
     */
    private val _specialLikeLottieTaskList = MutableLiveData<List<LottieTask<LottieComposition>>?>()
    val specialLikeLottieTaskList: LiveData<List<LottieTask<LottieComposition>>?> = _specialLikeLottieTaskList
    // endregion

    private val likeClickThrottle: Lazy<PublishSubject<Unit>> = lazy { PublishSubject.create() }
    /**
     * Non-null while the timer runs; `startLikeIntervalTimer` checks for null so a second timer is
     * never stacked.
     */
    private var likeLottieIntervalAnim: Disposable? = null
    private var requestExternalRenewAccessTokenOnlyOneHelper: OneShotAction<Unit>? = null

    /**
     * Set by `onStop`, so `onStart` restarts the timer only after a real stop and not on the first
     * start.
     */
    private var isStopped: Boolean = false
    /**
     * Taps not yet sent to the server; reset whenever `requestLike` runs.
     */
    private var likeClickCountForApi: Int = 0
    /**
     * Running tap count for the tenth-tap animation, kept apart from the API counter and reset
     * only on screen-off.
     */
    private var likeClickCountForAnim: Int = 0

    companion object {
        private val TAG: String = CalreDexViewerReplayLikeViewModel::class.java.simpleName
        /**
         * Lower bound in milliseconds for the timer period, so a large like total cannot make
         * events fire faster than this.
         */
        private const val MIN_LIKE_INTERVAL_MS = 350L
    }

    /**
     * MediatorLiveData only calls these source callbacks while the result has an active observer.
     */
    init {
        bindViewer()
        observeLikeLottieVisibility()
        observeStartLikeVisibility()
    }

    //region Init
    private fun observeLikeLottieVisibility() {
        // Each callback ignores the emitted value and re-reads the current state of every source,
        // so the result always reflects all of them together.
        _isLikeLottieVisible.addSource(liveInfoLive) { canShowLikeLottie() }
        _isLikeLottieVisible.addSource(dataStore.isPlayingData) { canShowLikeLottie() }
        _isLikeLottieVisible.addSource(broadcastStatusLive) { canShowLikeLottie() }
        _isLikeLottieVisible.addSource(isInPipModeData) { canShowLikeLottie() }
        _isLikeLottieVisible.addSource(dataStore.isSeeking) { canShowLikeLottie() }
    }

    private fun observeStartLikeVisibility() {
        _isStartLikeVisible.addSource(liveInfoLive) { showStartLikeIfNotNotice() }
        _isStartLikeVisible.addSource(broadcastStatusLive) { showStartLikeIfNotNotice() }
    }

    private fun canShowLikeLottie() {
        // `isLiveOnly() == false` is false when `liveInfoLive` has no value yet, so the lottie
        // stays hidden until live info arrives.
        if (isOnAir() && liveInfoLive.value?.isLiveOnly() == false && !isInPipMode && dataStore.isSeeking.value != true && !isBlind()) {
            setLikeLottieVisible(true)
        } else {
            setLikeLottieVisible(false)
        }
    }

    private fun showStartLikeIfNotNotice() {
        // As in the lottie check, a missing live info value hides the element.
        if (isOnAir() && liveInfoLive.value?.isLiveOnly() == false) {
            setStartLikeVisible(true)
        } else {
            setStartLikeVisible(false)
        }
    }

    private fun subscribeLikeClicks() {
        likeClickThrottle.value
            .throttleLast(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Any pending retry held by `agreementManager` is dropped before the new batch is
                // sent.
                agreementManager.clearRetryRequest()
                requestLike()
            }
            .addTo(disposables)
    }

    private fun loadDefaultLikeLotties() {
        // Becomes null when the application context is unset or no animations load;
        // `filterNotNull` drops entries that failed.
        _defaultLikeLottieTaskList.value = CalreDexViewerSdkManager.applicationContext?.let {
            getLottieAnimations(it, ResourceIds.DeliveryItem.likeAnimations)?.filterNotNull()
        }
    }
    //endregion

    //region Like
    private fun startLikeIntervalTimer() {
        val likeTotalCount = replayExtra?.likeTotalCount
        val duration = dataStore.getDuration()

        if (duration != 0L && likeTotalCount != null && likeTotalCount != 0L && likeLottieIntervalAnim == null) {
            // For example, a duration of 600000 and a total of 1000 give 600 ms, while a total of
            // 5000 gives 120, which is raised to 350.
            val interval = max(duration / likeTotalCount, MIN_LIKE_INTERVAL_MS)
            // The initial delay is 0, so the first event fires at once; `interval` runs on
            // RxJava's computation scheduler by default, and there is no `observeOn` here.
            likeLottieIntervalAnim = Observable.interval(0, interval, TimeUnit.MILLISECONDS)
                .subscribe { showLikeAnim(it) }
        }
    }

    internal fun requestLike() {
        // The tap count is snapshotted before the request starts, because the counter is reset
        // right after.
        val likeClickCount = likeClickCountForApi
        val broadcastStatus = liveInfo?.status

        // With no taps or no status, nothing is sent, but the counter is still reset.
        if (likeClickCount > 0 && broadcastStatus != null) {
            requestApi(
                action = {
                    requireNotNull(
                        repository.sendLike(
                            liveId,
                            likeClickCount,
                            broadcastStatus.toString()
                        )
                    )
                },
                onNext = { response ->
                    Logger.debug(
                        tag = TAG,
                        message = "API 응답(성공) : v1/broadcast/{id}/like - $TAG > requestLike() : " +
                                "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${viewerRequestInfo.externalServiceId}, count=$likeClickCount, status=$broadcastStatus" +
                                " \n(2) 응답데이터 : response=$response"
                    )

                    response.likeCount?.let { updateLikeCount(it) }
                    agreementManager.clearRetryRequest()
                },
                onError = { error ->
                    Logger.error(
                        tag = TAG,
                        message = "API 응답(실패) : v1/broadcast/{id}/like - $TAG > requestLike() : " +
                                "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${viewerRequestInfo.externalServiceId}, count=$likeClickCount, status=$broadcastStatus" +
                                " \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                        throwable = error.throwable
                    )

                    agreementManager.retryAfterError(error, ClearLikesAction(this@CalreDexViewerReplayLikeViewModel))
                }
            )
            // The counter resets as soon as the request is issued, so taps made while it is in
            // flight start a new batch.
            clearLikeCount()
        } else {
            clearLikeCount()
        }
    }

    private fun updateLikeCount(value: Long) {
        // 클라와 서버의 좋아요 갯수는 다를 수 있어서 값이 작아질 경우 처리 안함.
        val currentLikeCount = _likeCount.value
        if (value.isGreaterThan(currentLikeCount)) {
            _likeCount.value = value
        }
    }
    //endregion

    //region Lifecycle
    override fun onStart(owner: LifecycleOwner) {
        if (isStopped) {
            startLikeIntervalTimer()
            isStopped = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isStopped = true
        disposeLikeInterval()
    }
    //endregion

    //region root
    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult) {
        // Replaces the special lottie list with the icons from the new live info, or with null
        // when none load.
        setLikeLottieTasks(value.loadLikeEffectIcons(CalreDexViewerSdkManager.applicationContext)?.filterNotNull())
    }

    override fun onProductChanged(value: CalreDexReplayExtraResult) {
        // Seeds the displayed count from the replay's server total before the timer uses that
        // total for its period.
        value.likeTotalCount?.let { updateLikeCount(it) }
        startLikeIntervalTimer()
    }

    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)
        if (value) {
            subscribeLikeClicks()
            loadDefaultLikeLotties()
        } else {
            // Screen-off clears special lotties, the animation counter and unsent taps, and stops
            // the timer.
            setLikeLottieTasks(null)
            likeClickCountForAnim = 0
            clearLikeCount()
            disposeLikeInterval()
        }
    }

    override fun onTimelineChanged(hasChanged: Boolean) {
        startLikeIntervalTimer()
    }
    //endregion

    override fun onStateChanged(state: Player.PlayerState) {
        // Only `FINISHED` stops the timer; pause and other states leave it running.
        if(state == Player.PlayerState.FINISHED) {
            disposeLikeInterval()
        }
    }

    fun onLikeClicked() {
        // This returns when login is required and missing, so the click is not counted or
        // animated in that case.
        if (CalreDexViewerSdkUiConfigsManager.isLikeNeedToLogin && needsLogin()) {
            return
        }
        EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_LIKE)

        // The counter is raised before `onNext`, so the throttled `requestLike` includes this tap.
        likeClickCountForApi++
        likeClickThrottle.value.onNext(Unit)

        // Posts the same event the interval timer posts, so real taps and timed likes share one
        // display path.
        EventBus.post(ViewerEvents.LikeEvent())
        showLikeIncreaseAnim()
        showLikeButtonAnim()
    }

    private fun disposeLikeInterval() {
        likeLottieIntervalAnim?.dispose()
        likeLottieIntervalAnim = null
    }

    private fun showLikeIncreaseAnim() {
        likeClickCountForAnim++
        if (likeClickCountForAnim % 10 == 0) {
            _showLikeIncreaseAnim.value = likeClickCountForAnim
        }
    }

    private fun showLikeButtonAnim() {
        _showLikeButtonClickAnim.value = Unit
    }

    private fun showLikeAnim(count: Long) {
        EventBus.post(ViewerEvents.LikeEvent())
    }

    private fun setLikeLottieVisible(value: Boolean) {
        _isLikeLottieVisible.value = value
    }

    private fun setStartLikeVisible(value: Boolean) {
        _isStartLikeVisible.value = value
    }

    private fun setLikeLottieTasks(value: List<LottieTask<LottieComposition>>?) {
        _specialLikeLottieTaskList.value = value
    }

    /** The broadcast is still on air, its replay played through the time machine. */
    private fun isOnAir(): Boolean = broadcastStatus?.isOnAir() == true

    /**
     * Resets only the API counter; `likeClickCountForAnim` keeps counting for the tenth-tap
     * animation.
     */
    private fun clearLikeCount() {
        likeClickCountForApi = 0
    }
}
