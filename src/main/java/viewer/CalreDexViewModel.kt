/*
 * Holds a live-broadcast viewer's state in LiveData and pushes each change to the tabs in tabList
 * that implement LiveEventState or LiveViewerListener. Most setters write a private
 * MutableLiveData and then call the matching tab method, while the ViewerDataStore overrides hand
 * out read-only, mostly distinctUntilChanged views of the same holders. setLiveInfo is the main
 * entry point: it merges the status, publishes the info to the SDK config manager, derives the
 * view type and notifies tabs. The view type is tracked twice, with mutableViewType holding the
 * current value and viewType holding the one before it.
 */
package viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.naver.zentemex.player.Player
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
    ViewerDataStore {
    private val mutableLiveInfo = MutableLiveData<CalreDexViewerLiveInfoResult?>()
    val liveInfoData: LiveData<CalreDexViewerLiveInfoResult?> = mutableLiveInfo

    /**
     * Plain field, never observed; set only through setViewType or storeViewType and read back by
     * getPreviousLiveStatus.
     */
    private var viewType: BroadcastStatus? = null

    private val mutableViewType = MutableLiveData<BroadcastStatus?>()
    /**
     * Observers see a status only when it differs from the last one, so setting LIVE twice emits
     * once.
     */
    val viewTypeData: LiveData<BroadcastStatus?> = mutableViewType.distinctUntilChanged()

    private val mutableRequest = MutableLiveData<CalreDexExtraResult?>()
    /**
     * Not wrapped in distinctUntilChanged, so every assignment reaches observers, including a
     * repeat of the same merged result.
     */
    val requestData: LiveData<CalreDexExtraResult?> = mutableRequest

    private val mutableChatEnabled = MutableLiveData<Boolean>()
    val chatEnabledData: LiveData<Boolean> = mutableChatEnabled

    private val mutableAudioEnabled = MutableLiveData<Boolean>()
    val audioEnabledData: LiveData<Boolean> = mutableAudioEnabled.distinctUntilChanged()

    private val mutableNotified = MutableLiveData<Boolean>()
    /**
     * Fed by setNotified, not by setAudioEnabled; isLiked exposes it.
     */
    val audioEnabledFlag: LiveData<Boolean> = mutableNotified.distinctUntilChanged()

    private val mutableLoungeRegistered = MutableLiveData<SessionIoNoticeResult?>()
    val loungeRegisteredData: LiveData<SessionIoNoticeResult?> = mutableLoungeRegistered.distinctUntilChanged()

    private val mutableLoungeStatus = MutableLiveData<SessionIoNoticeResult?>()
    val loungeStatusData: LiveData<SessionIoNoticeResult?> = mutableLoungeStatus.distinctUntilChanged()

    private val mutableMuted2 = MutableLiveData<Boolean>()
    val mutedData: LiveData<Boolean> = mutableMuted2.distinctUntilChanged()

    private val mutableViewerState = MutableLiveData<CalreDexPromotionsResult>()
    val viewerStateData: LiveData<CalreDexPromotionsResult> =
        mutableViewerState.distinctUntilChanged()

    private val mutablePlayerVisible = MutableLiveData<Boolean>()
    /**
     * Fed only by setLoungeReadyFlag; setPlayerVisible does not touch it.
     */
    val notifiedData: LiveData<Boolean> = mutablePlayerVisible.distinctUntilChanged()

    /**
     * Tabs are called on every call even when the flag is unchanged, while audioEnabledData
     * observers see only changes.
     */
    fun setAudioEnabled(flag: Boolean) {
        mutableAudioEnabled.value = flag
        // Only tabs that are LiveEventState receive the flag. Other tab types are
        // skipped here and in every forwarding method below.
        tabList.forEach {
            if (it is LiveEventState) {
                it.onViewerActiveChanged(flag)
            }
        }
    }

    /**
     * Writes only the plain field and emits nothing to observers or tabs.
     */
    fun setViewType(type: BroadcastStatus?) {
        storeViewType(type)
    }

    fun getViewType(): BroadcastStatus? = viewType

    fun storeViewType(type: BroadcastStatus?) {
        viewType = type
    }

    /**
     * The current value must be copied into viewType before it is overwritten. Example: current
     * LIVE, call with BLIND, giving previous LIVE and current BLIND. Passing the current value
     * again makes previous equal current.
     */
    fun setViewTypeValue(type: BroadcastStatus?) {
        setViewType(mutableViewType.value)
        mutableViewType.value = type
    }

    override fun setViewerState(value: CalreDexPromotionsResult) {
        mutableViewerState.value = value
        tabList.forEach {
            if (it is LiveEventState) {
                it.onUpdatePromotionsResult(value)
            }
        }
    }

    /**
     * Keeps no state and only forwards the user to listener tabs.
     */
    internal fun setViewerStatus(value: LiveChatUser) {
        tabList.forEach {
            if (it is LiveViewerListener) {
                it.showWinnerPopup(value)
            }
        }
    }

    /**
     * Stores nothing, so a tab that queries later cannot recover the last flag.
     */
    fun setPlayerVisible(flag: Boolean) {
        tabList.forEach {
            if (it is LiveEventState) {
                it.onOverlayVisibilityChanged(flag)
            }
        }
    }

    fun setNotified(flag: Boolean) {
        mutableNotified.value = flag
        tabList.forEach {
            if (it is LiveViewerListener) {
                it.setMuted(flag)
            }
        }
    }

    /**
     * The callback is handed to the tabs present now and is not kept, so tabs added afterwards
     * never receive it.
     */
    override fun onLoungeRegistered(doOnLoungeRegistered: () -> Unit) {
        tabList.forEach {
            if (it is LiveViewerListener) {
                it.setOnLoungeRegistered(doOnLoungeRegistered)
            }
        }
    }

    fun setTitle(value: String) {
        tabList.forEach {
            if (it is LiveViewerListener) {
                it.showMessage(value)
            }
        }
    }

    fun setOnReady(action: (() -> Unit)?) {
        tabList.forEach {
            if (it is LiveViewerListener) {
                it.setOnDismissed(action)
            }
        }
    }

    /**
     * A MediatorLiveData with no sources added, so it behaves as a plain mutable holder.
     */
    private val mutableLoungeReady2 = MediatorLiveData<Boolean>()
    val loungeReadyData2: LiveData<Boolean> = mutableLoungeReady2.distinctUntilChanged()

    /**
     * setEnabled and setFollowing also route here, so all three share one LiveData and one tab
     * callback.
     */
    fun setLoungeReady(flag: Boolean) {
        mutableLoungeReady2.value = flag
        tabList.forEach {
            if (it is LiveEventState) {
                it.onFocusChanged(flag)
            }
        }
    }

    fun setChatEnabled2(flag: Boolean) {
        mutableChatEnabled.value = flag
        tabList.forEach {
            if (it is LiveEventState) {
                it.onWriteChatModeChanged(flag)
            }
        }
    }

    /**
     * The result accumulates across calls: the first non-null result is stored as is, and later
     * ones are merged into it through mergeFrom. Tabs receive the merged value, not the raw
     * result.
     */
    fun updateRequest(
        result: CalreDexExtraResult?,
        params: CalreDexExtraRequestParams?,
        flag: Boolean,
        num: Long?
    ) {
        // A missing result or params clears the stored value and returns before any tab is told.
        if (result == null || params == null) {
            mutableRequest.value = null
            return
        }
        mutableRequest.value = mutableRequest.value?.mergeFrom(result, params) ?: result
        tabList.forEach {
            if (it is LiveEventState) {
                it.onExtraResultChanged(mutableRequest.value ?: return@forEach, params, flag, num)
            }
        }
    }

    /**
     * Unlike the other forwarders, this calls every tab regardless of its type.
     */
    fun notifyRefresh() {
        tabList.forEach { it.onDataRefreshed() }
    }

    override fun setRequestParamsType(requestParamsType: ExtraRequestType) {
        tabList.forEach {
            if (it is LiveViewerListener) {
                it.setRequestParamsType(requestParamsType)
            }
        }
    }

    fun setMutedFlag(flag: Boolean) {
        mutableMuted2.value = flag
    }

    /**
     * setSelectedDate writes the same field, so getLiveId returns whichever of the two was called
     * last.
     */
    fun setSessionId(sessionId: Long?) {
        this.sessionId = sessionId
    }

    private var sessionId: Long? = null
    fun getSessionId() = sessionId

    fun setLiveInfo(liveInfo: CalreDexViewerLiveInfoResult?) {
        // True only when nothing is stored and a non-null info arrives, so after clearing with
        // null the next info counts as a first load again.
        val isFirstLoad = mutableLiveInfo.value == null && liveInfo != null
        // A new info without a status keeps the previously emitted status, so a partial update
        // does not blank the broadcast status.
        val liveInfoNew = liveInfo?.withStatusIfAbsent(liveInfoData.value?.status)
        // The config manager receives the same merged value before observers do.
        CalreDexViewerSdkConfigsManager.setLiveInfo(liveInfoNew)
        mutableLiveInfo.value = liveInfoNew

        // A blind display type overrides the status; when liveInfo is null the derived type is
        // null and the current view type is cleared.
        val viewType = if (liveInfoNew?.displayType?.isBlind().isTrue())
            BroadcastStatus.BLIND
        else
            liveInfoNew?.status

        setViewTypeValue(viewType)
        // A null info clears the stored LiveData but notifies no tab; a missing landscapeMode
        // counts as false.
        tabList.forEach {
            if (it is LiveEventState) {
                it.onLiveInfoChanged(liveInfoNew ?: return@forEach, isFirstLoad)
                it.onLandscapePossibleChanged(liveInfoNew.landscapeMode == true)
            }
        }
    }

    fun setLoungeReadyFlag(flag: Boolean) {
        mutablePlayerVisible.value = flag
    }

    fun setLoungeStatus(status: SessionIoNoticeResult?) {
        mutableLoungeStatus.value = status
    }

    fun setLoungeRegistered(status: SessionIoNoticeResult?) {
        mutableLoungeRegistered.value = status
    }

    override fun refreshChat() {
        tabList.forEach {
            if (it is LiveViewerListener) {
                it.onLoungeStarted()
            }
        }
    }

    /**
     * The casts only relabel the type, so a cleared null value still reaches observers.
     */
    override fun getProductList(): LiveData<SessionIoNoticeResult> = nonNull(loungeRegisteredData)
    override fun getProductDetailLiveData(): LiveData<SessionIoNoticeResult> = nonNull(loungeStatusData)
    // The status now shown (the view models' currentStatus); viewType keeps the one before it.
    override fun getStreamInfo(): BroadcastStatus? = mutableViewType.value
    override fun getLiveId(): Long? = sessionId
    /**
     * Each call builds a new mapped LiveData that is true only in the PLAYING state.
     */
    override fun isPlaying(): LiveData<Boolean> = playbackEvents.map { it == Player.PlayerState.PLAYING }
    override fun getUserInfo(): LiveData<CalreDexPromotionsResult> = viewerStateData
    override fun isLiked(): LiveData<Boolean> = audioEnabledFlag
    override fun getStreamStatus(): LiveData<BroadcastStatus> = nonNull(viewTypeData)
    override fun isConnected(): LiveData<Boolean> = chatEnabledData
    override fun isMuted(): LiveData<Boolean> = mutedData
    override fun isLoading(): LiveData<Boolean> = loading
    override fun getChatState(): LiveData<CalreDexExtraResult> = nonNull(requestData)
    override fun getLiveInfoResult(): LiveData<CalreDexViewerLiveInfoResult> = nonNull(liveInfoData)
    override fun isVisible(): LiveData<Boolean> = notifiedData
    // The agreement state, apart from the viewer-active one: nothing sets it, so it stays unset (not checked).
    private val alarmPending = MutableLiveData<Boolean>()
    override fun getAlarmPending(): LiveData<Boolean> = alarmPending
    override fun getIsViewerActive(): LiveData<Boolean> = audioEnabledData
    override fun getAlarmReady(): LiveData<Boolean> = loungeReadyData2

    /**
     * These duplicate getLiveInfoResult and getStreamStatus, so both names observe the same
     * holders.
     */
    override fun getLiveInfo(): LiveData<CalreDexViewerLiveInfoResult> = nonNull(liveInfoData)
    override fun getBroadcastStatus(): LiveData<BroadcastStatus> = nonNull(viewTypeData)
    /**
     * Returns the type that was current before the latest setViewTypeValue call, not the one now
     * shown.
     */
    override fun getPreviousLiveStatus(): BroadcastStatus? = getViewType()
    /**
     * The notice accessors are aliases: chat notice reads and writes the lounge-registered holder,
     * and fixed notice reads and writes the lounge-status holder.
     */
    override fun getChatNotice(): LiveData<SessionIoNoticeResult> = getProductList()
    override fun getFixedNotice(): LiveData<SessionIoNoticeResult> = getProductDetailLiveData()
    override fun setChatNotice(notice: SessionIoNoticeResult?) = setLoungeRegistered(notice)
    override fun setFixedNotice(notice: SessionIoNoticeResult?) = setLoungeStatus(notice)

    private val chatListCollapsed = MutableLiveData<Boolean>()
    /**
     * Deduplicated, so repeated collapse calls with the same value emit once.
     */
    private val chatListCollapsedData: LiveData<Boolean> = chatListCollapsed.distinctUntilChanged()
    override fun isChatListCollapsed(): LiveData<Boolean> = chatListCollapsedData
    override fun setChatListCollapsed(collapsed: Boolean) {
        chatListCollapsed.value = collapsed
    }

    /** The chat's visibility is the one getChatVisibility reads, which setMuted writes. */
    override fun setChatVisible(visible: Boolean) = setMuted(visible)
    // The tabs hear the alarm state as their loading change.
    override fun setAlarmVisible(visible: Boolean) = setViewerVisible(visible)
    /**
     * Both the coupon-modal flag and the following flag feed the lounge-ready state and the tabs'
     * onFocusChanged.
     */
    override fun setEnabled(isFromCouponModal: Boolean) = setLoungeReady(isFromCouponModal)
    /**
     * The callback goes to each listener tab's setOnDismissed.
     */
    override fun setClearBannerCallback(callback: (() -> Unit)?) = setOnReady(callback)
    /**
     * Reward messages reach tabs through the same showMessage path as setTitle.
     */
    override fun showRewardNotice(message: String) = setTitle(message)

    private var nextBroadcastId: Long? = null
    override fun setNextBroadcastId(nextBroadcastId: Long?) {
        this.nextBroadcastId = nextBroadcastId
    }

    /**
     * Another sourceless MediatorLiveData without deduplication, so every set reaches observers.
     */
    private val groupLiveLoaded = MediatorLiveData<Boolean>()
    override fun getIsGroupLiveLoaded(): LiveData<Boolean> = groupLiveLoaded
    override fun setGroupLiveLoaded(loaded: Boolean) {
        groupLiveLoaded.value = loaded
    }

    private val liveTimeMachineFinishViewShown = MutableLiveData<Boolean>()
    /**
     * Not deduplicated, so each set emits even when the value is unchanged.
     */
    override fun getIsLiveTimeMachineFinishViewShown(): LiveData<Boolean> = liveTimeMachineFinishViewShown
    override fun setLiveTimeMachineFinishViewShown(shown: Boolean) {
        liveTimeMachineFinishViewShown.value = shown
    }

    override fun setSelectedDate(selectedDate: Long?) = setSessionId(selectedDate)
    override fun setFollowing(isFollowing: Boolean) = setLoungeReady(isFollowing)
    /**
     * Clears the current view type and, through setViewTypeValue, moves the old one into the
     * previous slot.
     */
    override fun showEmptyState() = setViewTypeValue(null)

    /** The source's readers take a cleared value as no value. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> nonNull(data: LiveData<T?>): LiveData<T> = data as LiveData<T>
}
