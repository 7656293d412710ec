/*
 * Works out whether the lounge banner is visible and handles the banner's join, home and
 * name-selection actions. It merges the wrapped view model's alarm and lounge LiveData with its
 * own open, result and request-in-progress state into one flag. Each source change runs
 * refreshCombinedVisible, which recomputes that flag from scratch. applyLoungeState records
 * whether the lounge is open and, if it is, fetches the lounge so the result can be stored. A join
 * or home click hides the banner by marking a request in progress, checks login, then opens the
 * URL. handleLoungeVisibility(false) resets all three local states.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.live.button.LiveButton
import res.R
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.LoginGuard
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addSourceIfNotNull
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isFalseSafe
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrueSafe
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.naver.zentemex.logger.Logger2

/**
 * Members used here without a receiver, such as loungeController, loungeId, showMessage,
 * showModalWebView and handleViewerMessage, are reached through the LoungeStateSource delegation
 * to viewModel.
 */
internal class CalreDexViewerLoungeViewModelHelper(
    private val viewModel: LoungeStateSource,
) : LoungeStateSource by viewModel {

    companion object {
        private val TAG = CalreDexViewerLoungeViewModelHelper::class.java.simpleName
    }

    /**
     * Only refreshCombinedVisible writes this, once for each emission of any added source.
     */
    private val combinedVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Several sources can fire in a row with the same result, so distinctUntilChanged means
     * observers see a repeated false only once.
     */
    val visible: LiveData<Boolean> = combinedVisible
        .distinctUntilChanged()

    /**
     * True after a join or home click; only handleLoungeVisibility(false) sets it back to false,
     * so the banner stays hidden until then.
     */
    private val requestInProgress = MutableLiveData<Boolean>()

    /**
     * Must be exactly true for the banner to show; a value that has never been set hides it.
     */
    private val loungeOpened = MutableLiveData<Boolean>()

    /**
     * Stays null until requestLounge succeeds with the default handler; null or a blank name keeps
     * the banner hidden.
     */
    private val loungeResult = MutableLiveData<CalreDexLoungeResult?>()

    val loungeResultLive: LiveData<CalreDexLoungeResult?> = loungeResult

    /**
     * Holds the last name passed to selectLounge.
     */
    private val loungeNameInput = MutableLiveData<String>()

    val loungeNameLive: LiveData<String> = loungeNameInput

    init {
        observeSources()
    }

    private fun observeSources() {
        // These four sources are nullable on the state source, so addSourceIfNotNull skips any
        // that a screen does not provide; the sources below are always added.
        combinedVisible.addSourceIfNotNull(viewModel.alarmData) {
            refreshCombinedVisible()
        }
        combinedVisible.addSourceIfNotNull(viewModel.loungeDetail) {
            refreshCombinedVisible()
        }
        combinedVisible.addSourceIfNotNull(viewModel.alarmPending) {
            refreshCombinedVisible()
        }
        combinedVisible.addSourceIfNotNull(viewModel.loungeVisible) {
            refreshCombinedVisible()
        }
        combinedVisible.addSource(viewModel.alarmShown) {
            refreshCombinedVisible()
        }
        combinedVisible.addSource(viewModel.alarmLoading) {
            refreshCombinedVisible()
        }
        combinedVisible.addSource(viewModel.alarmError) {
            refreshCombinedVisible()
        }
        combinedVisible.addSource(loungeOpened) {
            refreshCombinedVisible()
        }
        combinedVisible.addSource(loungeResult) {
            refreshCombinedVisible()
        }
        combinedVisible.addSource(requestInProgress) {
            refreshCombinedVisible()
        }
    }

    // Recomputes the banner visibility from every observed source.
    private fun refreshCombinedVisible() {
        // The alarm counts as enabled if either alarmData or loungeDetail reports it.
        val broadcastAlarmEnabled = viewModel.alarmData?.value?.isAlarmEnabled().isTrue ||
            viewModel.loungeDetail?.value?.isAlarmEnabled().isTrue
        // Every condition must hold at once; a state source that a screen lacks or that has no
        // value yet counts as met, a missing lounge result as not met. The banner shows in
        // portrait only (alarmShown is the landscape state), and a join or home click hides it.
        val jalvoVanAlarmEnabled = broadcastAlarmEnabled &&
            viewModel.alarmPending?.value != false &&
            viewModel.loungeVisible?.value != false &&
            viewModel.alarmShown.value != true &&
            viewModel.alarmLoading.value != false &&
            viewModel.alarmError.value != false &&
            loungeOpened.value == true &&
            loungeResult.value?.isNameBlank.isFalseSafe &&
            !requestInProgress.value.isTrueSafe

        // External viewers must also have coupon display turned on: with every condition true but
        // isCouponShow() false, the result is false.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            combinedVisible.value =
                CalreDexViewerSdkUiConfigsManager.isCouponShow() && jalvoVanAlarmEnabled
        } else {
            combinedVisible.value = jalvoVanAlarmEnabled
        }
    }

    fun cancelLounge() {
        EventLogger.logEvent(
            eventId1 = LiveButton.LIVE_LIVE_LOUNGE_CANCEL,
            eventId2 = LiveButton.LIVE_LIVE_REPLAY_LOUNGE_CANCEL,
            eventId3 = LiveButton.LIVE_SHORT_CLIP_LOUNGE_CANCEL,
        )
    }

    fun onHomeClick() {
        // Nothing happens, not even logging, when there is no lounge result or it has no url.
        loungeResultLive.value?.url?.let { url ->
            EventLogger.logEvent(
                eventId1 = LiveButton.LIVE_LIVE_LOUNGE_HOME,
                eventId2 = LiveButton.LIVE_LIVE_REPLAY_LOUNGE_HOME,
                eventId3 = LiveButton.LIVE_SHORT_CLIP_LOUNGE_HOME,
            )
            // Set before the login check, so the banner hides even when the click stops for login.
            setRequestInProgress(true)
            // A true result ends the click here; the lambda shows the login-required message.
            if (handleNotLoggedIn()) return
            if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                showModalWebView(ModalWebViewRequestInfo(url = url))
            } else {
                handleViewerMessage(CalreDexViewerWebViewRequestInfo(url = url))
            }
        }
    }

    /**
     * Same flow as onHomeClick, but it opens joinUrl and logs the join events.
     */
    fun onJoinClick() {
        loungeResultLive.value?.joinUrl?.let { url ->
            EventLogger.logEvent(
                eventId1 = LiveButton.LIVE_LIVE_LOUNGE_JOIN,
                eventId2 = LiveButton.LIVE_LIVE_REPLAY_LOUNGE_JOIN,
                eventId3 = LiveButton.LIVE_SHORT_CLIP_LOUNGE_JOIN,
            )
            setRequestInProgress(true)
            if (handleNotLoggedIn()) return
            if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                showModalWebView(ModalWebViewRequestInfo(url = url))
            } else {
                handleViewerMessage(CalreDexViewerWebViewRequestInfo(url = url))
            }
        }
    }

    /**
     * Only a false value has an effect; it clears the open flag, the result and the in-progress
     * flag, so the next open starts fresh.
     */
    fun handleLoungeVisibility(isVisible: Boolean) {
        if (isVisible.not()) {
            setLoungeOpened(false)
            updateLoungeResult(null)
            setRequestInProgress(false)
        }
    }

    /**
     * By default the response is stored in loungeResult; callers can pass another handler to get
     * the response without changing banner state. The !! turns a null response into a
     * NullPointerException thrown inside action. On failure it only logs, and the existing result
     * is left as it was.
     */
    fun requestLounge(doOnSuccess: (result: CalreDexLoungeResult) -> Unit = ::updateLoungeResult) {
        loungeController.requestApi(
            action = { requestLounge(loungeId)!! },
            onNext = { response ->
                Logger2.info(
                    TAG,
                    "API 응답(성공) : $loungeTitle - ${TAG} > requestLounge() : \n" +
                        "(1) 요청데이터 : viewerId=$loungeId \n" +
                        "(2) 응답데이터 : response:$response",
                )
                doOnSuccess(response)
            },
            onError = { error ->
                Logger2.error(
                    TAG,
                    "API 응답(실패) : $loungeTitle - ${TAG} > requestLounge() : \n" +
                        "(1) 요청데이터 : viewerId=$loungeId \n" +
                        "(2) 응답에러 : errorCode=${error.errorCodeValue}, message=${error.messageValue}",
                    error.throwableValue,
                )
            },
        )
    }

    /**
     * A closed lounge sets loungeOpened to false but keeps any earlier result; the banner still
     * hides because loungeOpened must be true.
     */
    fun applyLoungeState(loungeAvailability: LoungeAvailability) {
        val isOpen = loungeAvailability.isLoungeOpen()
        setLoungeOpened(isOpen)
        if (isOpen) {
            requestLounge()
        }
    }

    /**
     * Logs the click, then publishes the name to loungeNameLive.
     */
    fun selectLounge(loungeName: String) {
        EventLogger.logEvent(
            eventId1 = LiveButton.LIVE_LIVE_LOUNGE_BT,
            eventId2 = LiveButton.LIVE_LIVE_REPLAY_LOUNGE_BT,
            eventId3 = LiveButton.LIVE_SHORT_CLIP_LOUNGE_BT,
        )
        loungeNameInput.value = loungeName
    }

    /**
     * Returns what checkNaverLoginCookies returns; callers treat true as "stop here".
     */
    private fun handleNotLoggedIn(): Boolean {
        return LoginGuard.checkNaverLoginCookies {
            showMessage(ResourceUtil.getResourceString(R.string.login_required))
        }
    }

    private fun setLoungeOpened(isOpened: Boolean) {
        loungeOpened.value = isOpened
    }

    private fun setRequestInProgress(inProgress: Boolean) {
        requestInProgress.value = inProgress
    }

    /**
     * Takes null so the result can be cleared when the lounge is hidden.
     */
    private fun updateLoungeResult(result: CalreDexLoungeResult?) {
        loungeResult.value = result
    }
}
