package viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.live.SessionIoNoticeResult
import coupon.ExtraRequestType
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.LiveViewerViewModel
import calredex.liveinfo.CalreDexViewerLiveInfoResult

class CalreDexViewModel(viewerRequestInfo: CalreDexViewerRequestInfo) :
    LiveViewerViewModel(viewerRequestInfo),
    DeliveryFeePayType, DeliveryItem,
    ViewerDataStore, ViewerGroupLiveInfoResult, DeliveryTypeSection, ExtraCount,
    ViewerDataStore2, LoungeViewerState {
    private val mutableLiveInfo = MutableLiveData<CalreDexViewerLiveInfoResult?>()
    override val liveInfoData: LiveData<CalreDexViewerLiveInfoResult?> = mutableLiveInfo

    private var viewType: BroadcastStatus? = null

    private val mutableViewType = MutableLiveData<BroadcastStatus?>()
    /**
     * Repeated equal statuses are not re-emitted. chatEnabledData and liveInfoData have no such
     * filter and emit every set.
     */
    override val viewTypeData: LiveData<BroadcastStatus?> = mutableViewType.distinctUntilChanged()

    private val mutableRequest = MutableLiveData<CalreDexExtraResult?>()
    override val requestData: LiveData<CalreDexExtraResult?> = mutableRequest.distinctUntilChanged()

    private val mutableChatEnabled = MutableLiveData<Boolean>()
    override val chatEnabledData: LiveData<Boolean> = mutableChatEnabled

    private val mutableAudioEnabled = MutableLiveData<Boolean>()
    override val audioEnabledData: LiveData<Boolean> = mutableAudioEnabled.distinctUntilChanged()

    private val mutableNotified = MutableLiveData<Boolean>()
    /**
     * Backed by mutableNotified, so setNotified feeds audioEnabledFlag, not audioEnabledData.
     */
    override val audioEnabledFlag: LiveData<Boolean> = mutableNotified.distinctUntilChanged()

    private val mutableLoungeRegistered = MutableLiveData<SessionIoNoticeResult?>()
    override val loungeRegisteredData: LiveData<SessionIoNoticeResult?> = mutableLoungeRegistered.distinctUntilChanged()

    private val mutableLoungeStatus = MutableLiveData<SessionIoNoticeResult?>()
    override val loungeStatusData: LiveData<SessionIoNoticeResult?> = mutableLoungeStatus.distinctUntilChanged()

    private val mutableMuted2 = MutableLiveData<Boolean>()
    override val mutedData: LiveData<Boolean> = mutableMuted2.distinctUntilChanged()

    private val mutableViewerState = MutableLiveData<CalreDexPromotionsResult>()
    override val viewerStateData: LiveData<CalreDexPromotionsResult> =
        mutableViewerState.distinctUntilChanged()

    private val mutablePlayerVisible = MutableLiveData<Boolean>()
    /**
     * Backed by mutablePlayerVisible, which only setLoungeReadyFlag writes. setPlayerVisible
     * forwards to children and does not touch it.
     */
    override val notifiedData: LiveData<Boolean> = mutablePlayerVisible.distinctUntilChanged()

    override fun setAudioEnabled(flag: Boolean) {
        mutableAudioEnabled.value = flag
        // Only tabs that are CalreDexChildViewModel receive the flag. Other tab types are
        // skipped here and in every forwarding method below.
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setAudioEnabled(flag)
            }
        }
    }

    override fun setViewType(type: BroadcastStatus?) {
        // Only stores the value privately. Nothing is emitted; use setViewTypeValue to notify
        // observers.
        storeViewType(type)
    }

    override fun getViewType(): BroadcastStatus? = viewType

    fun storeViewType(type: BroadcastStatus?) {
        viewType = type
    }

    override fun setViewTypeValue(type: BroadcastStatus?) {
        // Keeps the value being replaced, so getViewType() returns the status from before this
        // call, not the one now emitted. Reading mutableViewType after the assignment below would
        // make the two equal.
        setViewType(mutableViewType.value)
        mutableViewType.value = type
    }

    override fun setViewerState(value: CalreDexPromotionsResult) {
        mutableViewerState.value = value
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setPromotions(value)
            }
        }
    }

    override fun setViewerStatus(value: LiveChatUser) {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setViewerStatus(value)
            }
        }
    }

    override fun setPlayerVisible(flag: Boolean) {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setPlayerVisible(flag)
            }
        }
    }

    override fun setNotified(flag: Boolean) {
        mutableNotified.value = flag
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setNotified(flag)
            }
        }
    }

    /**
     * The callback is registered on each child tab. Tabs added after this call do not get it.
     */
    override fun onLoungeRegistered(doOnLoungeRegistered: () -> Unit) {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.addOnLoungeRegistered(doOnLoungeRegistered)
            }
        }
    }

    override fun setTitle(value: String) {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setTitle(value)
            }
        }
    }

    override fun setOnReady(action: (() -> Unit)?) {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setOnReady(action)
            }
        }
    }

    /**
     * No sources are added, so this behaves as a plain mutable value set by setLoungeReady.
     */
    private val mutableLoungeReady2 = MediatorLiveData<Boolean>()
    override val loungeReadyData2: LiveData<Boolean> = mutableLoungeReady2.distinctUntilChanged()

    override fun setLoungeReady(flag: Boolean) {
        mutableLoungeReady2.value = flag
    }

    override fun setChatEnabled2(flag: Boolean) {
        mutableChatEnabled.value = flag
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setChatEnabled2(flag)
            }
        }
    }

    override fun updateRequest(
        result: CalreDexExtraResult?,
        params: CalreDexExtraRequestParams?,
        flag: Boolean,
        num: Long?
    ) {
        // A missing result or params clears the stored request and returns early. Children are not
        // notified of the clear.
        if (result == null || params == null) {
            mutableRequest.value = null
            return
        }
        // Merges into the existing result when there is one. Children receive the merged value,
        // not the raw result.
        mutableRequest.value = mutableRequest.value?.mergeFrom(result, params) ?: result
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.updateRequest(mutableRequest.value, params, flag, num)
            }
        }
    }

    override fun notifyRefresh() {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.notifyRefresh()
            }
        }
    }

    override fun setRequestParamsType(requestParamsType: ExtraRequestType) {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.setRequestParamsType(requestParamsType)
            }
        }
    }

    override fun setMutedFlag(flag: Boolean) {
        mutableMuted2.value = flag
    }

    override fun setSessionId(sessionId: Long?) {
        this.sessionId = sessionId
    }

    /**
     * Holds only what setSessionId last wrote. It is null until then.
     */
    private var sessionId: Long? = null
    override fun getSessionId() = sessionId

    override fun setLiveInfo(liveInfo: CalreDexViewerLiveInfoResult?) {
        // Checked before mutableLiveInfo is overwritten. It is true only for the first non-null
        // info, so a later null followed by non-null counts as a first load again.
        val isFirstLoad = mutableLiveInfo.value == null && liveInfo != null
        // A new info without a status keeps the previously emitted status3, so a partial update
        // does not blank the broadcast status.
        val liveInfoNew = liveInfo?.withStatusIfAbsent(liveInfoData.value?.status3)
        // The SDK config is updated before observers of liveInfoData are notified, so observers
        // reading the config see the new info.
        CalreDexViewerSdkConfigsManager.setLiveInfo(liveInfoNew)
        mutableLiveInfo.value = liveInfoNew

        // A blind display type overrides the broadcast status. For example, a live status with a
        // blind display yields BLIND.
        val viewType = if (liveInfoNew?.displayType?.isBlind().isTrue())
            BroadcastStatus.BLIND
        else
            liveInfoNew?.status3

        setViewTypeValue(viewType)
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                // When liveInfo is null, children are not told. The parent still emits null and a
                // null view type.
                it.updateLiveInfo(liveInfoNew ?: return@forEach, isFirstLoad)
            }
        }
    }

    override fun setLoungeReadyFlag(flag: Boolean) {
        mutablePlayerVisible.value = flag
    }

    override fun setLoungeStatus(status: SessionIoNoticeResult?) {
        mutableLoungeStatus.value = status
    }

    override fun setLoungeRegistered(status: SessionIoNoticeResult?) {
        mutableLoungeRegistered.value = status
    }

    override fun refreshChat() {
        tabList.forEach {
            if (it is CalreDexChildViewModel) {
                it.refreshChat()
            }
        }
    }
}
