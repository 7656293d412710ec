package app.viewer.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.LiveViewerViewModel
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import shopping.live.replay.CalreDexReplayExtraResult
import calredex.liveinfo.CalreDexViewerLiveInfoResult

/**
 * 라이브 이벤트를 전파하는 뷰어 View Model입니다.
 */
class ViewerViewModel(
    viewerRequestInfo: CalreDexViewerRequestInfo
) : LiveViewerViewModel(viewerRequestInfo), LiveEventState, DataStore, ViewerStateSource, ViewerEventHandler {

    private val _liveInfo: MutableLiveData<CalreDexViewerLiveInfoResult> = MutableLiveData()
    override val liveInfo: LiveData<CalreDexViewerLiveInfoResult> = _liveInfo

    private val _product: MutableLiveData<CalreDexReplayExtraResult> = MutableLiveData()
    override val product: LiveData<CalreDexReplayExtraResult> = _product

    private val _flag: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * LiveData observers see only real changes, but setFlag still calls every tab on each call,
     * even with the same value.
     */
    override val flag: LiveData<Boolean> = _flag.distinctUntilChanged()

    private val _secondFlag: MutableLiveData<Boolean> = MutableLiveData()
    override val secondFlag: LiveData<Boolean> = _secondFlag.distinctUntilChanged()

    private val _thirdFlag: MutableLiveData<Boolean> = MutableLiveData()
    override val thirdFlag: LiveData<Boolean> = _thirdFlag.distinctUntilChanged()

    // A blinded broadcast is reported as BLIND regardless of its own status
    override val broadcastStatus: LiveData<BroadcastStatus> = liveInfo.map {
        // A blind display type overrides the status: a blinded live with any status maps to BLIND.
        if (it?.displayType?.blind.isTrue) BroadcastStatus.BLIND else it?.status
    }

    override fun setMuted(muted: Boolean) {
        // While the second flag is true, mute requests are dropped and the current mute state is
        // kept.
        if (secondFlag.value == true) return
        super.setMuted(muted)
    }

    override fun setSecondFlag(flag: Boolean) {
        _secondFlag.value = flag
        // Only tabs that implement ViewerStateObserver are told. Other tabs are skipped.
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onSecondFlagChanged(flag)
        }
    }

    override fun notifyCallback(callback: (() -> Unit)?) {
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onCallback(callback)
        }
    }

    override fun setProduct(product: CalreDexReplayExtraResult?) {
        // A null product is still stored, but tabs are not notified of it.
        _product.value = product
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onProductChanged(product ?: continue)
        }
    }

    override fun setFlag(flag: Boolean) {
        _flag.value = flag
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onFlagChanged(flag)
        }
    }

    override fun setLiveInfo(liveInfo: CalreDexViewerLiveInfoResult?) {
        // The SDK config is updated before the LiveData, so tabs reacting to the change read the
        // new live info there.
        CalreDexViewerSdkConfigsManager.setLiveInfo(liveInfo)
        _liveInfo.value = liveInfo
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            // A null live info clears the LiveData but reaches no tab.
            tab.onLiveInfoChanged(liveInfo ?: continue)
        }
    }

    /**
     * Unlike the other flags, this one is only published through LiveData and never pushed to
     * tabs.
     */
    override fun setThirdFlag(flag: Boolean) {
        _thirdFlag.value = flag
    }
}
