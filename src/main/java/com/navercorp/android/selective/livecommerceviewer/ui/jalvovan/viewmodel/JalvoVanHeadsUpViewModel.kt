/*
 * Turns clip results and search keywords into heads-up layers and shows them one at a time through
 * a FIFO queue and the headsUp LiveData. onClipResult checks the status, the maintenance notice,
 * the layer notice and product changes in that order, and each check may enqueue a layer.
 * enqueueHeadsUp drops the layer while auth is required; otherwise it queues it and tries to
 * dequeue. A layer is emitted only when none is showing, and only after the swipe guide was shown;
 * until then the dequeue is parked and runs when fullscreen ends. The view must call
 * updateCurrentHeadsUpShowing(false) after a dismissal to release the next layer, and turning the
 * screen off resets the state.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.utils.UrlUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList
import java.util.Queue
import log.DebugLog
import com.naver.zentemex.logger.Logger2
import app.calredex.jalvovan.JalvoVanNoticeResult
import jalvovan.JalvoVanNoticeType
import app.calredex.jalvovan.JalvoVanProductResult
import jalvovan.CalreDexViewerJalvoVanResult
import app.calredex.jalvovan.JalvoVanStatus
import urls.ViewerUrls
import app.viewer.ui.JalvoVanDataStore

class JalvoVanHeadsUpViewModel(override val dataStore: JalvoVanDataStore) : BaseJalvoVanViewModel() {
    companion object {
        private val TAG = JalvoVanHeadsUpViewModel::class.java.simpleName
    }

    /**
     * Last notices enqueued, compared by equality so a repeated notice in later clip results is
     * not shown again.
     */
    private var maintenanceNotice: JalvoVanNoticeResult? = null
    private var layerNotice: JalvoVanNoticeResult? = null

    private var currentHeadsUp: HeadsUpLayer? = null
    private var isHeadsUpShowing: Boolean = false
    /**
     * Holds one dequeue parked until fullscreen ends; a newer park replaces it, which is harmless
     * because the action reads the queue when it runs.
     */
    private var pendingDismissAction: (() -> Unit)? = null

    private val queue: Queue<HeadsUpLayer> = LinkedList()
    private val mutableHeadsUp = MutableLiveData<HeadsUpLayer?>()
    internal val headsUp: LiveData<HeadsUpLayer?> = mutableHeadsUp

    private var prevProducts: List<JalvoVanProductResult> = ArrayList()

    init {
        bindViewer()
    }

    override fun getViewerState(): ViewerBaseState = dataStore

    /**
     * The action re-checks isHeadsUpShowing and the queue when it runs, so a parked copy cannot
     * emit over a layer that is already visible.
     */
    private fun dequeuePopupLayerIfNeeded() {
        val dequeueAction = {
            val isShowNextPopupLayerAvailable = !isHeadsUpShowing && queue.size > 0
            if (isShowNextPopupLayerAvailable) {
                val popupLayer = queue.peek()
                // Marked as showing before emitting, so nested dequeue calls see a busy state and
                // do not emit a second layer.
                updateCurrentHeadsUpShowing(true)
                Logger2.log(
                    TAG,
                    TAG +
                            " > dequeuePopupLayerIfNeeded > popupLayer=${popupLayer.javaClass.simpleName}" +
                            ", isShowNextPopupLayerAvailable=$isShowNextPopupLayerAvailable"
                )
                this.currentHeadsUp = popupLayer
                mutableHeadsUp.value = queue.poll()
            }
        }
        if (SlSessionPreferences.isSwipeGuideShown()) {
            dequeueAction()
        } else {
            pendingDismissAction = dequeueAction
        }
    }

    private fun enqueueHeadsUp(popupLayer: HeadsUpLayer) {
        val type = popupLayer.javaClass.simpleName
        Logger2.log(
            TAG,
            "CalreDexViewerJalvoVanHeadsUpViewModel" +
                    " > enqueueHeadsUp > popupLayer=${type}" +
                    ", lastPopupLayer=${currentHeadsUp?.javaClass?.simpleName} "
        )
        // Layers arriving while auth is required are discarded, not kept for later.
        if (isAuthRequired()) return
        queue.offer(popupLayer)
        dequeuePopupLayerIfNeeded()
    }

    /**
     * On screen off, the remembered notices and previous products are forgotten, so the same
     * notices can show again and the next product list only seeds a new baseline.
     */
    override fun onScreenOnChanged(screenOn: Boolean) {
        super.onScreenOnChanged(screenOn)
        if (screenOn.not()) {
            maintenanceNotice = null
            layerNotice = null
            queue.clear()
            mutableHeadsUp.value = null
            isHeadsUpShowing = false
            prevProducts = listOf()
        }
    }

    /**
     * Leaving fullscreen runs the parked dequeue once.
     */
    override fun onFullscreenChanged(fullscreen: Boolean) {
        if (fullscreen.not()) {
            pendingDismissAction?.invoke()
            pendingDismissAction = null
        }
    }

    /**
     * The order of these calls sets the queue order: daily layer, maintenance, layer notice, then
     * out-of-stock.
     */
    override fun onClipResult(result: CalreDexViewerJalvoVanResult) {
        handleStatusNotice(result.status)
        val maintenance = result.getNotice(JalvoVanNoticeType.MAINTENANCE)
        handleMaintenanceNotice(maintenance)
        val layer = result.getNotice(JalvoVanNoticeType.LAYER)
        handleLayerNotice(result.status, layer)
        handleProducts(result)
    }

    override fun onSearchKeyword(keyword: String) {
        enqueueRewardsStart(keyword)
    }

    /**
     * Until the DailyData callback sets the flag, every clip result that is not hidden enqueues
     * another DailyData.
     */
    private fun handleStatusNotice(status: JalvoVanStatus?) {
        if (status?.isHeadsUpHidden.orFalse()) {
            return
        }
        if (SlSessionPreferences.isFeatureFlagSet()) {
            return
        }
        val item = HeadsUpLayer.DailyData(
            callback = {
                SlSessionPreferences.setFeatureFlag(true)
            }
        )
        enqueueHeadsUp(item)
    }


    private fun handleLayerNotice(status: JalvoVanStatus?, notice: JalvoVanNoticeResult?) {
        if (status?.isLayerHidden.orFalse()) {
            return
        }
        // A null notice leaves layerNotice unchanged, so the same notice reappearing later is
        // still deduplicated.
        notice ?: return
        if (layerNotice == notice) {
            return
        }
        this.layerNotice = notice
        val item = HeadsUpLayer.Notice(
            imageUrl = this.dataStore.getLayerImageUrl().value,
            title = notice.message
        )
        enqueueHeadsUp(item)
    }

    private fun handleMaintenanceNotice(notice: JalvoVanNoticeResult?) {
        notice ?: return
        if (maintenanceNotice == notice) {
            return
        }
        this.maintenanceNotice = notice
        val item = HeadsUpLayer.MaintenanceNotice(notice.noticeId, notice.message)
        enqueueHeadsUp(item)
    }

    /**
     * Detects products that were not live-only in the previous result but are live-only now. For
     * example, previous [A(key 1, not live-only)] and now [A(key 1, live-only)] give an OutOfStock
     * layer built from the previous A.
     */
    private fun handleProducts(value: CalreDexViewerJalvoVanResult) {
        if (value.status?.isMaintenanceHidden.orFalse()) {
            return
        }
        val products = value.products ?: return
        // Compare with the previous product list to find items whose flag has just turned on
        val currentProducts = prevProducts.map { it.copy() }.toList()
        prevProducts = products

        // The first list after start or screen off only sets the baseline.
        if (currentProducts.isEmpty()) {
            return
        }

        val changedProducts = ArrayList<JalvoVanProductResult>()
        val liveOnly = products
            .filter { it.isLiveOnly() }

        // Every previous non-live-only item with the same key as a current live-only item is
        // collected.
        val all = liveOnly.map { liveOnlyItem ->
            val sameKey = currentProducts
                .filter {
                    it.isLiveOnly().not() && (it.key == liveOnlyItem.key)
                }
            sameKey.map {
                changedProducts.add(it)
            }
        }
        // Only the first match produces a layer, even when several products changed in one result.
        val item = changedProducts.firstOrNull() ?: return
        val headsUp = HeadsUpLayer.OutOfStock(
            message = item.name,
            imageUrl = item.imageUrl,
        )
        enqueueHeadsUp(headsUp)
    }

    private fun enqueueRewardsStart(message: String) {
        val item = HeadsUpLayer.RewardsStart(message = message)
        enqueueHeadsUp(item)
    }

    /**
     * Takes the first URL found in the text. If the text is null or has no URL, nothing opens;
     * otherwise a half-height modal web view opens after a 200 ms wait on the Default dispatcher.
     */
    fun onClickLayerHeadsUpWithUrl(url: String?, headerType: ModalWebViewHeaderType = ModalWebViewHeaderType.SimpleHeaderType()) {
        val validUrl = UrlUtils.findFirstUrl(url ?: "")
        Logger2.log(TAG, "$TAG > onClickLayerHeadsUpWithUrl() : url=$url, validUrl=$validUrl")
        validUrl ?: return

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                delay(200)
            }

            showModalWebView(
                ModalWebViewRequestInfo(
                    viewType = ModalViewType.HalfViewType,
                    headerType = headerType,
                    url = ViewerUrls.resolveViewerUrl(validUrl)
                )
            )
        }
    }

    /**
     * Passing false releases the next queued layer 16 ms later. Passing true only records the
     * state.
     */
    fun updateCurrentHeadsUpShowing(isShowing: Boolean) {
        isHeadsUpShowing = isShowing
        viewModelScope.launch {
            delay(16)
            if (isShowing.not()) {
                DebugLog.log(
                    TAG,
                    "$TAG > updateCurrentHeadsUpShowing > isShowing=$isShowing"
                )
                dequeuePopupLayerIfNeeded()
            }
        }
    }
}
