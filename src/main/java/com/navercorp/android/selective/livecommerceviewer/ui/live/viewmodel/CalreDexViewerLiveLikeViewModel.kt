/*
 * Batches a viewer's like taps into throttled API calls and exposes like state as LiveData for the
 * live screen. Each tap in onLikeButtonClicked adds to pendingLikeCount and emits into
 * likeClickSubject. The subscription made on screen-on lets through at most one emission per
 * LIKE_THROTTLE_MS and calls requestLike, which sends the pending total and zeroes it. The shown
 * count is fed by socket pushes and extra results through one guarded setter. Enabled and
 * available flags are recomputed from base-class sources through MediatorLiveData, and screen-off
 * drops pending taps, the step counter and the effect list.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.live.button.LogEvent
import app.resources.ResourceIds
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isPositive
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isGreaterThan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getLottieAnimations
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import app.event2.ViewerEvents
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import logger.ViewerLogger
import viewer.ViewerDataSource
import app.event2.EventBus

class CalreDexViewerLiveLikeViewModel(private val dataStore: ViewerDataSource) :
    CalreDexViewerLiveBaseViewModel() {
    override val liveState: ViewerDataSource
        get() = dataStore


    /**
     * Taps not yet sent: each tap adds one, requestLike reads it and zeroes it, and screen-off
     * zeroes it too.
     */
    private var pendingLikeCount = 0
    /**
     * Taps counted since the last screen-off, used only for the step milestones in bumpLikeStep.
     */
    private var likeBatchCount = 0
    private var pendingLikeRequest: OneShotAction<Unit>? = null

    private val likeEnabledData = MediatorLiveData<Boolean>()
    /**
     * distinctUntilChanged keeps observers from getting the same enabled value twice when several
     * sources emit in a row.
     */
    val likeEnabled: LiveData<Boolean> = likeEnabledData.distinctUntilChanged()

    private val likeAvailableData = MediatorLiveData<Boolean>()
    val likeAvailable: LiveData<Boolean> = likeAvailableData.distinctUntilChanged()

    private val likeCountData = MutableLiveData<Long?>()
    /**
     * Null until the first count arrives, and changed only through updateLikeCount.
     */
    val likeCount: LiveData<Long?> = likeCountData.distinctUntilChanged()

    private val likeClickedData = MutableLiveData<Unit>()
    /**
     * Not de-duplicated: each tap sets Unit again, so observers are notified once per tap.
     */
    val likeClicked: LiveData<Unit> = likeClickedData

    private val likeCountStepData = MutableLiveData<Int>()
    val likeCountStep: LiveData<Int> = likeCountStepData

    private val bannerListData = MutableLiveData<List<LottieTask<LottieComposition>>?>()
    val bannerList: LiveData<List<LottieTask<LottieComposition>>?> = bannerListData

    private val shoppingListData = MutableLiveData<List<LottieTask<LottieComposition>>?>()
    val shoppingList: LiveData<List<LottieTask<LottieComposition>>?> = shoppingListData

    /**
     * Created on first use; each tap emits Unit here, and the throttled subscription from
     * subscribeLikeClicks consumes it.
     */
    private val likeClickSubject by lazy { PublishSubject.create<Unit>() }

    init {
        bindViewer()
        observeLikeAvailable()
        observeLikeEnabled()
    }

    private fun requestLike() {
        // The count is read once, so the request and both log messages use the same value even if
        // more taps arrive.
        val amount = pendingLikeCount
        val liveStatus = playerStatus2?.status
        // With nothing pending or no player status nothing is sent, e.g. when an earlier request
        // or a screen-off already zeroed the count.
        if (!amount.isPositive() || liveStatus == null) {
            resetLikeCount()
            return
        }

        requestApi(
            action = { agreementService.sendLike(playerPosition, amount, liveStatus.toString()) },
            onNext = { response ->
                ViewerLogger.info(
                    TAG,
                    "API 응답(성공) : v1/broadcast/{id}/like - $TAG > requestLike() : \n" +
                            "(1) 요청데이터 : liveId=$playerPosition, externalServiceId=${requestInfo.externalServiceId}, count=$amount, status=${liveStatus}" +
                            " \n" +
                            "(2) 응답데이터 : response=$response"
                )
                agreementHelper.clearRetryRequest()
            },
            onError = { errorWithData ->
                ViewerLogger.error(
                    TAG,
                    "API 응답(실패) : v1/broadcast/{id}/like - $TAG > requestLike() : \n" +
                            "(1) 요청데이터 : liveId=$playerPosition, externalServiceId=${requestInfo.externalServiceId}, count=$amount, status=${liveStatus}" +
                            " \n" +
                            "(2) 응답에러 : errorCode=${errorWithData.errorCode}, message=${errorWithData.errorMessage}",
                    errorWithData.throwable
                )
                agreementHelper.retryAfterError(errorWithData) {
                    // The retry calls requestLike again, so it sends whatever count is pending
                    // when it runs, not the amount that failed; with none pending it only resets.
                    requestLike()
                }
            }
        )
        // Zeroed right after the request is issued rather than on response, so taps made while it
        // is in flight start the next batch; e.g. 5 taps in one window send amount 5, and the
        // sixth tap counts from 0.
        resetLikeCount()
    }

    override fun onUpdateSocketLikeCount(likeCount: Long) {
        // viewModelScope runs on the main dispatcher, where setting likeCountData's value is
        // allowed.
        viewModelScope.launch {
            updateLikeCount(likeCount)
        }
    }

    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult, cacheAvailable: Boolean) {
        // Icons from live info go to shoppingList through updateBannerList; null entries are
        // removed, and a null result clears the list.
        updateBannerList(
            value.loadLikeEffectIcons(CalreDexViewerSdkManager.applicationContext)?.filterNotNull()
        )
    }

    override fun onExtraResultChanged(
        value: CalreDexExtraResult,
        requestParams: CalreDexExtraRequestParams,
        isViewerInject: Boolean,
        viewerCount: Long?
    ) {
        // A null extraCount or likeCount leaves the shown count as it is.
        value.extraCount?.likeCount?.let { updateLikeCount(it) }
    }

    override fun onScreenOnChanged(isScreenOn: Boolean) {
        super.onScreenOnChanged(isScreenOn)
        if (isScreenOn) {
            // A new click subscription is made on each screen-on and added to disposables.
            subscribeLikeClicks()
            loadBannerList()
        } else {
            // Because both counters are reset, taps made before screen-off are not sent by a later
            // throttled emission.
            updateBannerList(null)
            likeBatchCount = 0
            resetLikeCount()
        }
    }

    private fun loadBannerList() {
        // Fills bannerList from the bundled like animations, whereas updateBannerList writes
        // shoppingList.
        bannerListData.value =
            getLottieAnimations(
                CalreDexViewerSdkManager.applicationContext, ResourceIds.DeliveryItem.likeAnimations
            )?.filterNotNull()
    }

    private fun updateLikeCount(newLikeCount: Long) {
        // The count is replaced only when newLikeCount passes isGreaterThan against the current
        // value, which is null before the first update.
        if (newLikeCount.isGreaterThan(likeCountData.value)) {
            likeCountData.value = newLikeCount
        }
    }

    private fun resetLikeCount() {
        pendingLikeCount = 0
    }

    private fun updateLikeEnabled(value: Boolean) {
        likeEnabledData.value = value
    }

    private fun updateLikeAvailable(value: Boolean) {
        likeAvailableData.value = value
    }

    private fun emitLikeClicked() {
        likeClickedData.value = Unit
    }

    // Publishes the running click count on every LIKE_COUNT_STEP-th click
    private fun bumpLikeStep() {
        // With LIKE_COUNT_STEP at 10, taps 10, 20 and 30 publish 10, 20 and 30 while tap 15
        // publishes nothing; after screen-off the count starts again from 0.
        likeBatchCount += 1
        if (likeBatchCount % LIKE_COUNT_STEP == 0) {
            likeCountStepData.value = likeBatchCount
        }
    }

    private fun updateBannerList(value: List<LottieTask<LottieComposition>>?) {
        shoppingListData.value = value
    }

    private fun observeLikeEnabled() {
        // All four sources run the same recomputation, so the flag reflects current state
        // whichever one changed.
        likeEnabledData.addSource(alarmData) {
            updateLikeEnabled(computeLikeEnabled())
        }

        likeEnabledData.addSource(startedFlag) {
            updateLikeEnabled(computeLikeEnabled())
        }

        likeEnabledData.addSource(alarmPending) {
            updateLikeEnabled(computeLikeEnabled())
        }

        likeEnabledData.addSource(alarmReady) {
            updateLikeEnabled(computeLikeEnabled())
        }
    }

    private fun computeLikeEnabled(): Boolean {
        // Needs login and live streaming, as availability does, plus isStartedFlagSet() and
        // isAgreementChecked both false, so the button can be available while not enabled.
        return CalreDexViewerSdkConfigsManager.isLoggedIn() &&
                liveStatus?.isLiveStreaming() == true &&
                !isStartedFlagSet() &&
                !isAgreementChecked
    }

    private fun observeLikeAvailable() {
        likeAvailableData.addSource(alarmData) {
            updateLikeAvailable(computeLikeAvailable())
        }

        likeAvailableData.addSource(alarmReady) {
            updateLikeAvailable(computeLikeAvailable())
        }
    }

    private fun computeLikeAvailable(): Boolean {
        // Recomputed only when the live status or the alarm-ready source emits.
        return CalreDexViewerSdkConfigsManager.isLoggedIn() &&
                liveStatus?.isLiveStreaming() == true
    }

    private fun subscribeLikeClicks() {
        likeClickSubject
            .throttleLast(LIKE_THROTTLE_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A new batch clears any pending retry before it is sent.
                agreementHelper.clearRetryRequest()
                requestLike()
            }
            .addTo(disposables)
    }

    fun onLikeButtonClicked() {
        // When likes require login and needsLogin() returns true, the tap is dropped entirely: no
        // log event, no count and no events.
        if (CalreDexViewerSdkUiConfigsManager.isLikeNeedToLogin && needsLogin()) {
            return
        }
        EventLogger.sendEvent(LogEvent.LIVE_LIKE)
        // Incremented before onNext so the count is already in place when the throttled emission
        // reaches requestLike.
        pendingLikeCount += 1
        likeClickSubject.onNext(Unit)
        EventBus.post(ViewerEvents.LikeEvent())
        bumpLikeStep()
        emitLikeClicked()
    }

    companion object {
        private val TAG = CalreDexViewerLiveLikeViewModel::class.java.simpleName
        const val LIKE_THROTTLE_MS = 1_000L
        const val LIKE_COUNT_STEP = 10
    }

}
