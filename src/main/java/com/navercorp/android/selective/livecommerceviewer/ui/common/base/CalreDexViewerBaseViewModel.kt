/*
 * Holds the UI state of a viewer screen as private MutableLiveData fields, each exposed as
 * read-only LiveData, for web-view requests, messages, titles, errors, request info and one-shot
 * triggers. Subclasses supply viewerModel, and most properties and predicates below forward to its
 * LiveData or test whether its current value is true. Rx subscriptions gather in disposables and
 * coroutines run in viewModelScope; both are dropped when the screen turns off and torn down in
 * onCleared, which also releases viewerModel. Login checks go through LoginGuard and show their
 * prompt through showMessage.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.base

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.tools.ConsumableValue
import com.navercorp.android.selective.livecommerceviewer.tools.LoginGuard
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.pager.PagerStateFlags
import com.naver.zentemex.logger.Logger2
import resources.R
import app.calredex.CalreDexInitConfigurationResult
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelChildren

abstract class CalreDexViewerBaseViewModel : ViewModel(), LiveViewerListener {

    companion object {
        private val TAG: String = CalreDexViewerBaseViewModel::class.java.simpleName
        /**
         * Passed as the message of the CancellationException in onScreenOnChanged, so a coroutine
         * that catches it can tell this cancellation apart from others.
         */
        const val CANCEL_REASON_PAGE_NOT_SELECTED = "PAGE_NOT_SELECTED"
    }

    /**
     * Created on first use; clear() on screen-off keeps it usable, while dispose() in onCleared
     * makes RxJava dispose anything added afterwards at once.
     */
    val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Every setter in this class writes through .value, so each must be called on the main thread,
     * as LiveData.setValue requires.
     */
    private val mutableModalWebViewState = MutableLiveData<ModalWebViewRequestInfo?>()
    val modalWebViewState: LiveData<ModalWebViewRequestInfo?> = mutableModalWebViewState

    private val mutableViewerState = MutableLiveData<CalreDexViewerSnackBarInfo?>()
    val viewerState: LiveData<CalreDexViewerSnackBarInfo?> = mutableViewerState

    private val mutableProductState = MutableLiveData<CalreDexViewerWebViewRequestInfo?>()
    val productState: LiveData<CalreDexViewerWebViewRequestInfo?> = mutableProductState

    private val mutablePageTitle = MutableLiveData<String?>()
    val pageTitle: LiveData<String?> = mutablePageTitle

    /**
     * Written only by setRequestInfo, which only submitRequestInfo calls.
     */
    private val mutableRequestInfo = MutableLiveData<CalreDexViewerRequestInfo>()
    val requestInfo2: LiveData<CalreDexViewerRequestInfo> = mutableRequestInfo

    private val mutableErrorInfo = MutableLiveData<ErrorType?>()
    val errorInfo: LiveData<ErrorType?> = mutableErrorInfo

    private val mutablePendingRequestInfo = MutableLiveData<CalreDexViewerRequestInfo?>()
    val pendingRequestInfo: LiveData<CalreDexViewerRequestInfo?> = mutablePendingRequestInfo
    private val mutableReloadTrigger = MutableLiveData<Unit?>()
    val reloadTrigger: LiveData<Unit?> = mutableReloadTrigger

    private val mutableSelectedProduct = MutableLiveData<CalreDexViewerWebViewRequestInfo?>()
    val selectedProduct: LiveData<CalreDexViewerWebViewRequestInfo?> = mutableSelectedProduct

    private val mutableFinishTrigger = MutableLiveData<Unit?>()
    val finishTrigger: LiveData<Unit?> = mutableFinishTrigger
    private val mutableDismissTrigger = MutableLiveData<Unit?>()
    val dismissTrigger: LiveData<Unit?> = mutableDismissTrigger

    private val mutableShowEvent = MutableLiveData<ConsumableValue<Unit>?>()
    val showEvent: LiveData<ConsumableValue<Unit>?> = mutableShowEvent

    /**
     * Backs onCleared, getRequestInfo and most getters below, so it must be ready before any of
     * them run.
     */
    protected abstract val viewerModel: ViewerBaseState

    fun openWebView(value: CalreDexViewerWebViewRequestInfo) {
        mutableSelectedProduct.value = value
    }

    /**
     * Null and false both count as not true: controlsVisible null with muteState true gives true;
     * both null gives false.
     */
    fun isAuthRequired(): Boolean {
        return with(viewerModel) {
            controlsVisible.value == true || muteState.value == true
        }
    }

    fun showModalWebView(value: ModalWebViewRequestInfo) {
        mutableModalWebViewState.value = value
    }

    @CallSuper
    override fun onScreenOnChanged(screenOn: Boolean) {
        // Only a screen-off event does anything here; turning the screen on leaves state as it is.
        if (!screenOn) {
            disposables.clear()
            // Cancels only the running children of the viewModelScope job, so launches made after
            // the screen comes back on still run.
            viewModelScope.coroutineContext.cancelChildren(CancellationException(CANCEL_REASON_PAGE_NOT_SELECTED))
            OverlayPipBackInfoHolder.clear()
        }
    }

    fun onPlayerEvent(value: CalreDexViewerSnackBarInfo) {
        mutableViewerState.value = value
    }

    /**
     * 로그인 상태 확인하여, 로그인이 필요하면(미로그인) 안내 후 true return
     */
    fun needsLogin(): Boolean {
        // Returns whatever LoginGuard returns; the external-viewer branch uses the configured
        // dialog text, the other a string resource, and both show it through showMessage.
        return if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            LoginGuard.checkAuthAccount(onUnAuthenticated = {
                showMessage(value = CalreDexViewerSdkConfigsManager.getLoginDialogText())
            })
        } else {
            LoginGuard.checkNaverLogin(onNotLoggedIn = {
                showMessage(value = ResourceUtil.getResourceString(R.string.login_required_message))
            })
        }
    }

    fun handleViewerMessage(value: CalreDexViewerWebViewRequestInfo) {
        mutableProductState.value = value
    }

    fun requestLoginIfNeeded(): Boolean {
        var loggedOut = false
        // Only where the config demands login is a missing login asked for and reported.
        if (CalreDexViewerSdkUiConfigsManager.isExternalProductDetailNeedToLogin()) {
            loggedOut = needsLogin()
        }
        // Stays false when the config does not demand login, so callers then go ahead without a
        // check.
        return loggedOut
    }

    fun submitRequestInfo(value: CalreDexViewerRequestInfo) {
        // pendingRequestInfo receives every value, but requestInfo2 only those submitted while
        // isAuthRequired is true, so the two can differ.
        if (isAuthRequired()) setRequestInfo(value)
        mutablePendingRequestInfo.value = value
    }

    /**
     * Posts the text to pageTitle, the same stream the login prompts of needsLogin use.
     */
    fun showMessage(value: String) {
        mutablePageTitle.value = value
    }

    @CallSuper
    override fun onCleared() {
        // Rx subscriptions are disposed before viewerModel is released, and the framework hook
        // runs last.
        disposables.dispose()
        viewerModel.release()
        super.onCleared()
    }

    @CallSuper
    open fun reportError(value: ErrorType) {
        // Only logs, for a failure while PagerStateFlags reports loading; the error is posted
        // either way.
        if (PagerStateFlags.isLoading()) {
            Logger2.log(
                TAG, TAG + " > updateShowErrorDialog() > 스와이프중에 뷰어 이탈 발생 > error:" + value +
                        " > viewerId:${getRequestInfo().viewerId}" +
                        " > type:${getRequestInfo().viewerType}"
            )
        }
        mutableErrorInfo.value = value
    }

    /**
     * Read from viewerModel, not from requestInfo2, so it can differ from the last value
     * submitted.
     */
    fun getRequestInfo(): CalreDexViewerRequestInfo {
        return viewerModel.requestInfo
    }

    private fun setRequestInfo(info: CalreDexViewerRequestInfo) {
        mutableRequestInfo.value = info
    }

    /**
     * Reads overlayLiveData, which is viewerModel.captionState, and is null until that holds a
     * value.
     */
    val overlayInfo: CalreDexInitConfigurationResult?
        get() = overlayLiveData.value

    val playerStatus: LiveData<Player.PlayerState?>
        get() = viewerModel.playbackEvents

    /**
     * Falls back to IDLE while no state has been posted, so callers never get null.
     */
    val playerStatusValue: Player.PlayerState
        get() = playerStatus.value ?: Player.PlayerState.IDLE

    val alarmVisible: LiveData<Boolean?>
        get() = viewerModel.loading

    fun isPlayerReadyAndReady(): Boolean {
        // True only when the current state, possibly null, is in the set readyStates() returns.
        return CalreDexZenteMexManager.readyStates().contains(playerStatus.value)
    }

    val productInfo: LiveData<CalreDexViewerUserResult?>
        get() = viewerModel.channelInfo

    val chatEnabled: LiveData<Boolean?>
        get() = viewerModel.fullscreen

    /**
     * Only FINISHED counts; every other state, including null, gives false.
     */
    fun isFinished(): Boolean {
        return playerStatus.value == Player.PlayerState.FINISHED
    }

    val alarmLoading: LiveData<Boolean?>
        get() = viewerModel.chatEnabled

    val alarmError: LiveData<Boolean?>
        get() = viewerModel.eventState

    /**
     * Reads viewerModel.isSeeking and is true only when its value is true.
     */
    fun isPlaying(): Boolean {
        return viewerModel.isSeeking.value == true
    }

    val alarmShown: LiveData<Boolean?>
        get() = viewerModel.landscape

    val alarmFinished: LiveData<Boolean?>
        get() = viewerModel.muteState

    val zenteMexState: LiveData<LatencyMode?>
        get() = viewerModel.playerEvent

    val overlayLiveData: LiveData<CalreDexInitConfigurationResult>
        get() = viewerModel.captionState

    val bufferingState: LiveData<Boolean>
        get() = viewerModel.loadingOverlay

    val playingState: LiveData<Boolean>
        get() = viewerModel.controlsVisible

    val readyState: LiveData<Boolean>
        get() = viewerModel.subtitleVisible

    val finishedFlag: LiveData<Boolean>
        get() = viewerModel.errorState

    fun isFinishedFlagSet(): Boolean {
        return finishedFlag.value == true
    }

    val liveFlag: LiveData<Boolean>
        get() = viewerModel.ready

    fun isLiveFlagSet(): Boolean {
        return liveFlag.value == true
    }

    val startedFlag: LiveData<Boolean>
        get() = viewerModel.pipMode

    fun isStartedFlagSet(): Boolean {
        return startedFlag.value == true
    }

    /**
     * Reads landscape directly, the same source as alarmShown; enabledFlagValue below returns this
     * same value.
     */
    val enabledFlag: Boolean
        get() = viewerModel.landscape.value == true

    val enabledFlagValue: Boolean
        get() = enabledFlag


    val pausedFlag: LiveData<Boolean>
        get() = viewerModel.buffering

    val seekingFlag: LiveData<Boolean>
        get() = viewerModel.keepScreenOn

    fun isSeekingFlagSet(): Boolean {
        return seekingFlag.value == true
    }

    /**
     * Each call posts a new ConsumableValue, so observers are notified every time even though the
     * payload is always Unit.
     */
    fun emitShowEvent() {
        mutableShowEvent.value = ConsumableValue(Unit)
    }

    fun emitFinishTrigger() {
        // LiveData dispatches every setValue, so repeated calls with Unit still reach active
        // observers each time.
        mutableFinishTrigger.value = Unit
    }

    fun emitDismissTrigger() {
        mutableDismissTrigger.value = Unit
    }

    fun bindViewer() {
        // Hands this ViewModel, which is a LiveViewerListener, to viewerModel.
        viewerModel.addTab(this)
    }

    fun emitReloadTrigger() {
        mutableReloadTrigger.value = Unit
    }

    fun isChatEnabled(): Boolean {
        return chatEnabled.value == true
    }

    fun isPlaybackReady(): Boolean {
        // isLive is a plain property, not LiveData, so it is read at call time with no null case.
        return viewerModel.isLive
    }

    val isEnabledFlag: Boolean
        get() = alarmError.value == true

    fun isMuted(): Boolean {
        return alarmLoading.value == true
    }

    fun isBuffering(): Boolean {
        return bufferingState.value == true
    }

    /**
     * True only for an explicit false; a null muteState gives false here and also fails the
     * muteState test in isAuthRequired.
     */
    fun isNotLive(): Boolean {
        return viewerModel.muteState.value == false
    }
}
