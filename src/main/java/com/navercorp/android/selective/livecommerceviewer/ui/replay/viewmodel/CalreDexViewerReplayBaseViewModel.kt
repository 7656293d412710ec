/*
 * Exposes a replay viewer's state to the UI by reading every value from the dataStore a subclass
 * supplies, pairing each LiveData with a getter for its current value. Agreement checks and
 * updates go through a lazily built AgreementManager. Its callbacks call the repository through
 * requestApi and report each outcome back to that manager. The observer and polling overrides only
 * forward to their interface defaults. viewerModel hands the same store to the base view model, so
 * both share one state source.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calredex.CalreDexInitConfigurationResult
import app.viewer.state.DataStoreOwner
import app.viewer.state.ViewerStateObserver
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingListener
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.ui.common.agreement.AgreementManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import data.repository.CalreDexRepository
import shopping.live.replay.CalreDexReplayExtraResult
import calredex.liveinfo.CalreDexViewerLiveInfoResult

/**
 * Every state getter reads through dataStore, so subclasses must supply a store before any
 * getter is used.
 */
abstract class CalreDexViewerReplayBaseViewModel :
    CalreDexViewerBaseViewModel(), ViewerStateObserver, PollingListener {

    /**
     * Only setFlag writes this, and flag exposes it read-only; it is separate from flagLive, which
     * reads the store.
     */
    private val mutableFlag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = mutableFlag

    /**
     * Built on first use, so a view model that never calls the repository never creates one.
     */
    internal val repository: CalreDexRepository by lazy { CalreDexRepository() }

    /**
     * The callbacks below refer back to agreementManager only when a request runs, not while the
     * manager is being constructed.
     */
    val agreementManager: AgreementManager by lazy { createAgreementManager() }

    // Routes agreement requests to the repository and UI actions to the base view model.
    private fun createAgreementManager() = AgreementManager(object : AgreementManager.AgreementViewModel {

        // Asks the repository whether the agreement is accepted and passes either the result or
        // the error to agreementManager with the same tag the request carried.
        override fun requestAgreementCheck(tag: String) {
            this@CalreDexViewerReplayBaseViewModel.requestApi(
                action = { repository.getAgreementIsAccepted() },
                onNext = { agreementManager.onAgreementAccepted(tag, it) },
                onError = { agreementManager.onIsAcceptedFailed(tag, it) },
            )
        }

        // onSuccess is not invoked here; in both outcomes it goes back to agreementManager
        // together with the tag and the types that were sent to the repository.
        override fun requestAgreementUpdate(
            tag: String,
            types: Array<String>,
            onSuccess: (() -> Unit)?
        ) {
            this@CalreDexViewerReplayBaseViewModel.requestApi(
                action = { repository.updateNoneNaverAuthAgreement(types) },
                onNext = {
                    agreementManager.onNoneNaverAuthUpdateSuccess(
                        tag,
                        types,
                        onSuccess
                    )
                },
                onError = {
                    agreementManager.onNoneNaverAuthUpdateFailed(
                        tag,
                        types,
                        onSuccess,
                        it
                    )
                },
            )
        }

        // The qualified this reaches the view model's showModalWebView rather than a member of the
        // anonymous object.
        override fun showWebView(value: ModalWebViewRequestInfo) {
            this@CalreDexViewerReplayBaseViewModel.showModalWebView(value)
        }

        override val isExpanded: Boolean
            get() = isMuted()

        // A login request only calls needsLogin(), which asks for a missing login; no other
        // login step is taken here.
        override fun requestLogin() {
            needsLogin()
        }

        // A cancelled agreement is forwarded as a player event carrying the snack bar info.
        override fun cancelAgreement(value: CalreDexViewerSnackBarInfo) {
            onPlayerEvent(value)
        }

        // Read on each access, so the manager always gets the view model's current request info.
        override val requestInfo: CalreDexViewerRequestInfo
            get() = this@CalreDexViewerReplayBaseViewModel.getRequestInfo()

    })

    /**
     * No backing field: each read asks dataStore again, so a replaced store is seen at once.
     */
    val liveInfoLive: LiveData<CalreDexViewerLiveInfoResult>
        get() = dataStore.liveInfoLive()
    /**
     * Null until the store's LiveData holds a value; the same holds for broadcastStatus and
     * replayExtra below.
     */
    val liveInfo: CalreDexViewerLiveInfoResult?
        get() = liveInfoLive.value

    val broadcastStatusLive: LiveData<BroadcastStatus>
        get() = dataStore.broadcastStatusLive()
    val broadcastStatus: BroadcastStatus?
        get() = broadcastStatusLive.value

    val replayExtraLive: LiveData<CalreDexReplayExtraResult>
        get() = dataStore.replayExtraLive()
    val replayExtra: CalreDexReplayExtraResult?
        get() = replayExtraLive.value

    /**
     * A null status compares unequal to BLIND, so this is false before any status arrives.
     */
    fun isBlind(): Boolean {
        return broadcastStatus == BroadcastStatus.BLIND
    }

     /**
      * Reads the store's swipe-guide LiveData through secondFlagLive; a null value compares
      * unequal to true and gives false.
      */
     fun isSecondFlagSet(): Boolean {
        return secondFlagLive().value == true
    }

    /**
     * Backed by the store's horizontal-video LiveData, not by mutableFlag, so setFlag does not
     * change what isFlagTrue returns.
     */
    val flagLive: LiveData<Boolean>
        get() = dataStore.horizontalVideoLive()
    fun isFlagTrue(): Boolean {
        return flagLive.value == true
    }
    fun hasReplayExtra(): Boolean {
        return replayExtra != null
    }

    /**
     * Taken from the store's request info, whereas viewerRequestInfo comes from getRequestInfo();
     * liveId returns this same value.
     */
    fun broadcastId(): Long {
        return dataStore.requestInfo().broadcastId
    }

    val liveId: Long
        get() = broadcastId()

    val viewerRequestInfo: CalreDexViewerRequestInfo
        get() = getRequestInfo()

    /**
     * The qualified super picks PollingListener's default implementation; nothing else is added.
     */
    override fun onPollingType(event: PollingMode) {
       super<PollingListener>.onPollingType(event)
    }
    fun setFlag(flag: Boolean) {
        mutableFlag.value = flag
    }

    /**
     * This and the next four overrides each only call ViewerStateObserver's default for the same
     * event.
     */
    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult) {
        super<ViewerStateObserver>.onLiveInfoChanged(value)
    }

    override fun onProductChanged(value: CalreDexReplayExtraResult) {
        super<ViewerStateObserver>.onProductChanged(value)
    }

    override fun onHorizontalVideoChanged(value: Boolean) {
        super<ViewerStateObserver>.onHorizontalVideoChanged(value)
    }

    override fun onSwipeGuideShowingChanged(value: Boolean) {
        super<ViewerStateObserver>.onSwipeGuideShowingChanged(value)
    }

    override fun onCallback(callback: (() -> Unit)?) {
        super<ViewerStateObserver>.onCallback(callback)
    }

    fun secondFlagLive(): LiveData<Boolean> = dataStore.swipeGuideShowingLive()

    val isSelectedPageData: LiveData<Boolean> get() = dataStore.isSelectedPageData
    /**
     * Each Boolean getter here reads the current value of the LiveData beside it through isTrue().
     */
    val isSelectedPage: Boolean get() = isSelectedPageData.value.isTrue()
    val isControllerVisible: Boolean get() = dataStore.isControllerVisibleData.value.isTrue()
    val isDrawerOpenedData: LiveData<Boolean> get() = dataStore.isDrawerOpenedData
    val isDrawerOpened: Boolean get() = isDrawerOpenedData.value.isTrue()
    val isLandscapeData: LiveData<Boolean> get() = dataStore.isLandscapeData
    val isLandscape: Boolean get() = isLandscapeData.value.isTrue()
    val isHorizontalVideoData: LiveData<Boolean> get() = dataStore.isHorizontalVideoData
    val isHorizontalVideo: Boolean get() = isHorizontalVideoData.value.isTrue()
    val isInPipModeData: LiveData<Boolean> get() = dataStore.isInPipModeData
    val isInPipMode: Boolean get() = isInPipModeData.value.isTrue()
    val isChatInputShowingData: LiveData<Boolean> get() = dataStore.isChatInputShowingData
    val isChatInputShowing: Boolean get() = isChatInputShowingData.value.isTrue()
    val isProductListShowingData: LiveData<Boolean> get() = dataStore.isProductListShowingData
    val isProductListShowing: Boolean get() = isProductListShowingData.value.isTrue()
    val isBottomSheetShowingData: LiveData<Boolean> get() = dataStore.isBottomSheetShowingData
    val isBottomSheetShowing: Boolean get() = isBottomSheetShowingData.value.isTrue()
    val isModalWebViewShowingData: LiveData<Boolean> get() = dataStore.isModalWebViewShowingData
    val isModalWebViewShowing: Boolean get() = isModalWebViewShowingData.value.isTrue()
    val isSwipeGuideShowingData: LiveData<Boolean> get() = dataStore.isSwipeGuideShowingData
    val isSwipeGuideShowing: Boolean get() = isSwipeGuideShowingData.value.isTrue()
    val isBottomSpaceNeededData: LiveData<Boolean> get() = dataStore.isBottomSpaceNeededData
    val isBottomSpaceNeeded: Boolean get() = isBottomSpaceNeededData.value.isTrue()
    val isErrorViewShowingData: LiveData<Boolean> get() = dataStore.isErrorViewShowingData
    /**
     * Named differently from its LiveData: it reports whether the error view is showing.
     */
    val hasError: Boolean get() = isErrorViewShowingData.value.isTrue()
    val isAdPlayingData: LiveData<Boolean> get() = dataStore.isAdPlayingData
    /**
     * The LiveData's type is nullable, so initConfigurationResult can be null even after a value
     * has been posted.
     */
    val initConfigurationResultData: LiveData<CalreDexInitConfigurationResult?>
        get() = dataStore.initConfigurationResultData
    val initConfigurationResult: CalreDexInitConfigurationResult?
        get() = initConfigurationResultData.value

    /**
     * Landscape state is written to the store rather than held in this view model.
     */
    fun setLandscape(value: Boolean) {
        dataStore.setLandscape(value)
    }

    /**
     * Subclasses provide this; every state getter and viewerModel resolve through it.
     */
    protected abstract val dataStore: DataStoreOwner

    /**
     * The base view model receives the same store as its ViewerBaseState, so both read one state.
     */
    override val viewerModel: ViewerBaseState
        get() = dataStore

}
