/*
 * Exposes lounge membership state and actions for the live viewer, mostly by delegating to a
 * CalreDexViewerLoungeViewModelHelper built with this view model. This class also serves as the
 * helper's LoungeDataSource and LoungeDetailState, supplying requestLounge, loungeId, loungeToken
 * and the lounge response, while the helper's LiveData are re-exposed here. Live info updates,
 * screen changes and dialog buttons are forwarded to the helper, and the register page opens from
 * the latest lounge result's url. At construction a listener is added to the data store, so other
 * screens can run code after a lounge check or open the register page.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeDataSource
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeDetailState
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.CalreDexViewerLoungeViewModelHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import viewer.ViewerDataSource
import logger.ViewerLogger

class CalreDexViewerLoungeViewModel(
    private val dataStore: ViewerDataSource
) : CalreDexViewerLiveBaseViewModel(), LoungeDetailState, LoungeDataSource {
    override val liveState: ViewerDataSource
        get() = dataStore

    /**
     * Declared before the properties below because Kotlin runs initializers in order; moving it
     * later would leave loungeHandler null when they read its LiveData.
     */
    private val loungeHandler = CalreDexViewerLoungeViewModelHelper(this)

    override val loungeJoined: LiveData<Boolean> = loungeHandler.visible
    private val _loungeResult: LiveData<CalreDexLoungeResult?> = loungeHandler.loungeResultLive
    val loungeName: LiveData<String> = loungeHandler.loungeNameLive
    private val _promotionMessage = MutableLiveData<String?>()
    val promotionMessage: LiveData<String?> = _promotionMessage

    init {
        bindViewer()
    }

    override val loungeController: ViewModel = this

    private val loungeApi = "v1/broadcast/{broadcastId}/lounge"
    override val loungeTitle: String get() = loungeApi
    /**
     * playerPosition from the base view model serves as the lounge id.
     */
    override val loungeId: Long get() = this.playerPosition
    override val loungeResponse: LiveData<CalreDexLoungeResult?> get() = _loungeResult

    override suspend fun requestLounge(liveId: Long): CalreDexLoungeResult {
        // Suspends on agreementService.getLounge, and any exception it throws reaches the caller.
        return agreementService.getLounge(liveId)
    }

    override val loungeToken: String get() = requestInfo.loungeToken

    override fun setLoungeName(loungeName: String) {
        loungeHandler.selectLounge(loungeName)
    }

    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult, cacheAvailable: Boolean) {
        // Without a usable cache the live info is ignored, and the helper keeps its previous
        // lounge state.
        if (!cacheAvailable) return
        loungeHandler.applyLoungeState(value)
    }

    fun cancelLounge() {
        loungeHandler.cancelLounge()
    }

    fun onJoinClick() {
        loungeHandler.onJoinClick()
    }

    fun onHomeClick() {
        loungeHandler.onHomeClick()
    }

    /**
     * The dialog's confirm and cancel buttons do the same as a direct join or cancel.
     */
    fun onBodyDialogConfirm() = onJoinClick()

    fun onBodyDialogCancel() = cancelLounge()

    fun onBodyDialogDismiss() {
        // A closed dialog is not shown again when the view observes anew.
        _promotionMessage.value = null
    }

    fun reloadLounge() {
        loungeHandler.requestLounge()
    }

    fun onLoungeRegistered(doOnLoungeRegistered: () -> Unit) {
        loungeHandler.requestLounge { result ->
            // Only a registered member has a lounge name, so a blank name opens the register page
            // instead of running the callback.
            if (result.isNameBlank) {
                showLoungeRegisterWebView()
            } else {
                doOnLoungeRegistered()
            }
        }
    }

    /**
     * The coupon list asks the store to run its download once the lounge is checked, and its
     * lounge snackbar's action to open the register page.
     */
    private val loungeRegisteredRequester = object : viewer.LiveViewerListener {
        // Created with also at construction, so this listener is added to dataStore once for each
        // view model.
        override fun setOnLoungeRegistered(doOnLoungeRegistered: () -> Unit) = onLoungeRegistered(doOnLoungeRegistered)
        override fun onLoungeStarted() = showLoungeRegisterPage()
    }.also(dataStore::addTab)

    fun showLoungeRegisterPage() {
        showLoungeRegisterWebView()
    }

    private fun showLoungeRegisterWebView() {
        // The url comes from the last lounge result, so a page opens only after a lounge request
        // has returned one.
        val url = loungeResponse.value?.url
        if (url == null)
            // A missing url is only logged, and no page opens.
            ViewerLogger.error(TAG, "$TAG > showLoungeRegisterWebView() > invalid url, loungeResult.value = ${loungeResponse.value}")
        else {
            // External viewers open a modal web view; otherwise the request goes through
            // handleViewerMessage.
            if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                showModalWebView(ModalWebViewRequestInfo(url = url))
            } else {
                handleViewerMessage(CalreDexViewerWebViewRequestInfo(url = url))
            }
        }
    }

    override fun onScreenOnChanged(isScreenOn: Boolean) {
        super.onScreenOnChanged(isScreenOn)

        loungeHandler.handleLoungeVisibility(isScreenOn)
    }

    companion object {
        private val TAG = CalreDexViewerLoungeViewModel::class.java.simpleName
    }
}
