/*
 * Decides which tooltips (related live, landscape, alarm, rebate) to show on top of the live
 * viewer and feeds them one at a time to the view through tooltip. Each override callback from the
 * base view model stores one piece of viewer state, often returns early when the value is
 * unchanged, and then calls refreshTooltips. refreshTooltips re-checks every tooltip's conditions,
 * and each one that passes is put in pendingQueue. The queue is kept sorted by priority, and
 * showNextTooltip pops its head when nothing is showing. The view must call
 * startTooltipUpdate(false) when a tooltip ends, so the busy flag is cleared and the next queued
 * tooltip is shown.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import viewer.ViewerDataSource
import app.resources.ResourceIds
import app.live.button.LiveButton
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import debug.DebugLog
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmCategory
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ToolTipInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerStateFlag
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue

/**
 * 라이브 화면 상단 Banner 및 ToolTip 표시 VM
 *
 */
class CalreDexViewerLiveToolTipViewModel(
    private val dataStore: ViewerDataSource
) : CalreDexViewerLiveBaseViewModel() {

    companion object {
        private val TAG = CalreDexViewerLiveToolTipViewModel::class.java.simpleName
    }

    /**
     * Orders by ascending tooltipType.priority, so the tooltip with the smaller priority value is
     * polled and shown first.
     */
    private class TooltipPriorityComparator : Comparator<ToolTipInfo> {
        override fun compare(o1: ToolTipInfo, o2: ToolTipInfo): Int {
            return compareValues(o1.tooltipType.priority, o2.tooltipType.priority)
        }
    }

    // Original Data
    private var alarmOn: Boolean? = null
    /**
     * The three shown flags make each of these tooltips queue at most once per live, until reset
     * or onSoundChanged overwrites them.
     */
    private var rebateTooltipShown: Boolean = false
    private var landscapeTooltipShown: Boolean = false
    private var relatedLiveTooltipShown: Boolean = false
    /**
     * Stays null until the first onWriteChatModeChanged call, so that call always gets past its
     * equality check.
     */
    private var writeChatMode: Boolean? = null
    /**
     * Starts at false, but reset sets it to null. So after a reset, the first
     * onChatVisibilityChanged(false) is no longer skipped as unchanged.
     */
    private var toggled: Boolean? = false
    /**
     * Holds the last value.isHiddenDisplayType seen by onLiveInfoChanged, not an on-air flag.
     */
    private var lastOnAir: Boolean = false
    private var landscapePossible: Boolean? = null
    private var pageSelected: Boolean? = null
    /**
     * Latest extra result. Only the rebate tooltip reads it, for availability, type and text.
     */
    private var firstExtraResult: CalreDexExtraResult? = null

    /**
     * Fixed at construction from requestInfo. It decides whether only the related-live tooltip can
     * appear (true) or only the other three (false).
     */
    private val relatedLive: Boolean
    /**
     * FIFO queue that sortQueue reorders by priority after every insert. Holds tooltips waiting
     * while another is showing or while a blocking state is active.
     */
    private val pendingQueue: Queue<ToolTipInfo>

    // Derived Data
    private var pipMode: Boolean = false
    /**
     * True when the request asked for landscape. A hidden display type or reset clears it, which
     * blocks the landscape tooltip while true.
     */
    private var landscapeScheme: Boolean = false
    /**
     * Compared by reference in onLiveInfoChanged, so a new status object with the same content
     * still counts as a change.
     */
    private var liveStatusLocal: BroadcastStatus? = null
    /**
     * Null while playerStatus2 is null. The landscape check needs an explicit false here, while
     * the rebate check also accepts null.
     */
    private val liveBlindState: Boolean?
        get() = playerStatus2?.isHiddenDisplayType


    // etc
    private var tooltipBusy: Boolean = false
    /**
     * The tooltip last taken from the queue. It is never cleared here, so notifyLandscapeIfChanged
     * keeps acting on it afterwards.
     */
    private var currentTooltip: ToolTipInfo? = null
    /**
     * Set by onDimmedChanged. It blocks the landscape tooltip and is compared with landscapeScheme
     * for the related-live tooltip.
     */
    private var landscape: Boolean = false
    /**
     * Holds at most one deferred showFromQueue call. A newer deferral overwrites the older one,
     * and onFullscreenChanged(false) runs and clears it.
     */
    private var pendingAction: (() -> Unit)? = null


    // Live Data
    private val tooltipMutable = MutableLiveData<ToolTipInfo>()
    val tooltip: LiveData<ToolTipInfo> = tooltipMutable

    private val landscapeMutable = MutableLiveData<Unit>()
    /**
     * Emits Unit as a signal with no payload. The view decides what to do when it fires.
     */
    val landscapeEvents: LiveData<Unit> = landscapeMutable

    private val relatedLiveMutable = MutableLiveData<Unit>()
    val relatedLiveEvents: LiveData<Unit> = relatedLiveMutable

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the LiveData fields
     * declared above already exist when bindViewer runs.
     */
    init {
        relatedLive = requestInfo.isRelatedLive()
        pendingQueue = LinkedList()

        bindViewer()
        initLandscapeScheme()
    }

    /**
     * Does nothing when no tooltip has been shown yet. A null argument always emits. Otherwise it
     * emits only when the current tooltip's autoHide equals the argument. For example, true emits
     * only for an autoHide tooltip.
     */
    private fun notifyLandscapeIfChanged(active: Boolean?) {
        val tooltip = currentTooltip ?: return
        if (active == null) {
            landscapeMutable.value = Unit
        } else if (tooltip.autoHide == active) {
            landscapeMutable.value = Unit
        }
    }

    private fun reset() {
        // Emits a replacement tooltip built from three positional flags and a null message, so the
        // view drops whatever it was showing.
        tooltipMutable.value = ToolTipInfo(true, false, false, message = null)
        setRebateTooltipShown(false)
        setLandscapeTooltipShown(false)
        setRelatedLiveTooltipShown(false)
        landscapeScheme = false
        writeChatMode = null
        firstExtraResult = null
        alarmOn = null
        liveStatusLocal = null
        toggled = null
        pageSelected = null
        landscapePossible = null
        clearPending()
    }

    /**
     * Sends the landscape event before dropping everything still queued. Queued tooltips are
     * discarded, not shown later.
     */
    private fun clearPending() {
        notifyLandscapeIfChanged(null)
        if (pendingQueue.isNotEmpty()) {
            pendingQueue.clear()
        }
    }

    /**
     * Every display goes through here. While the swipe guide has not been shown and swipe is
     * enabled, the pop is deferred into pendingAction until fullscreen ends.
     */
    private fun showNextTooltip() {
        /*
         * Tooltip 순환 표시
         */
        fun showFromQueue() {
            // Each guard returns without popping, so the tooltip stays queued. A later
            // showNextTooltip call (from chat hidden, write mode off or startTooltipUpdate(false))
            // tries again.
            if (pendingQueue.size <= 0) {
                return
            }
            if (tooltipBusy) {
                return
            }

            if (toggled == true) {
                return
            }

            if (writeChatMode == true) {
                return
            }

            if (pageSelected.isNullOrFalse()) {
                return
            }

            // Marks the view as busy before emitting, so another enqueue during display only
            // queues. peek and poll return the same head, so currentTooltip matches what is
            // emitted.
            startTooltipUpdate(true)

            currentTooltip = pendingQueue.peek()
            tooltipMutable.value = pendingQueue.poll()
        }

        val fragmentTooltipPending = !SlSessionPreferences.isSwipeGuideShown() && CalreDexViewerSdkUiConfigsManager.isSwipeEnable()
        val showAction: () -> Unit = ::showFromQueue
        if (fragmentTooltipPending) {
            pendingAction = showAction
        } else {
            showAction()
        }
    }

    /**
     * Unlike the other three checks, no shown flag is set here, so the alarm tooltip can be queued
     * again on a later refresh once it has left the queue. Its type is left to the ToolTipInfo
     * default.
     */
    private fun updateAlarmTooltip() {
        /*
         * 방송예정 알람 신청 유도 ToolTip
         */
        val isShowAlarmToolTip =
            !relatedLive && pageSelected.isTrue() && !isAuthRequired() && alarmOn.isFalse() && liveStatusLocal?.isShowAlarmTooltip() == true &&
                    toggled.isFalse() && writeChatMode.isNullOrFalse() && !ViewerStateFlag.INSTANCE.enabled &&
                    landscapePossible.isFalse() && CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()

        DebugLog.log(
            TAG, "${requestInfo.liveId} ALARM show:${isShowAlarmToolTip}, " +
                    "isAlarmOnLocal.isFalse()=${alarmOn.isFalse()}, " +
                    "isPageSelectedLocal.isTrue()=${pageSelected.isTrue()}, " +
                    "isPipMode.not()=${isAuthRequired().not()}, " +
                    "liveStatusLocal?.isShowAlarmTooltip().isTrue()=${liveStatusLocal?.isShowAlarmTooltip().isTrue()}, " +
                    "isToggledLocal.isFalse()=${toggled.isFalse()}, " +
                    "isWriteChatModeLocal.isNullOrFalse()=${writeChatMode.isNullOrFalse()}, " +
                    "isVisibleAlarmToolTipAppLaunchOnce.not()=${ViewerStateFlag.INSTANCE.enabled.not()}, " +
                    "isLandscapePossibleLocal.isFalse()=${landscapePossible.isFalse()}, " +
                    "CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()=${CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()}"
        )

        if (isShowAlarmToolTip) {
            val alarm = ToolTipInfo(
                visible = true, message = notifyMessage(liveStatusLocal)
            )
            enqueueTooltip(alarm)
        }
    }

    private fun updateLandscapeTooltip() {
        /*
         * 가로 보기 지원 ToolTip
         */
        val isValidStatus = liveStatusLocal?.isOpenOrRestricted().isTrue()
        // Needs landscapePossible to be true, while the alarm and rebate checks need it false, so
        // landscape never shares a refresh with those two.
        val isShow: Boolean =
            landscapePossible.isTrue() && pageSelected.isTrue() && !relatedLive &&
                    !landscapeTooltipShown && isValidStatus && !landscape && !landscapeScheme &&
                    liveBlindState.isFalse()

        DebugLog.log(
            TAG, "[${requestInfo.liveId}] LANDSCAPE show:${isShow} " +
                    "isLandscapePossibleLocal.isTrue()=${landscapePossible.isTrue()}, " +
                    "isPageSelectedLocal.isTrue()=${pageSelected.isTrue()}, " +
                    "isRelatedLive.not()=${relatedLive.not()}, " +
                    "isVisibleLandscapeToolTipEachLiveOnce.not()=${landscapeTooltipShown.not()}, " +
                    "isValidStatus=${isValidStatus}, " +
                    "isLandscapeLocal.not()=${landscape.not()}, " +
                    "isLandscapeScheme.not()=${landscapeScheme.not()}, " +
                    "isLiveBlind.isFalse()=${liveBlindState.isFalse()}"
        )

        if (isShow) {
            // The flag is set before enqueueing, so a refresh triggered while this tooltip waits
            // cannot queue a second one.
            setLandscapeTooltipShown(true)
            val landscape = ToolTipInfo(
                autoHide = true,
                visible = true,
                tooltipType = AlarmCategory.LANDSCAPE,
                message = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.landscapeTooltip).applyColorResource(ResourceIds.StringIds.tooltipHighlight, 0, 4),
                isSupportToggleHide = true,
            )
            enqueueTooltip(landscape)
        }
    }

    /**
     * alarmOn != null means onLoadingChanged must have run at least once before a rebate tooltip
     * can appear.
     */
    private fun updateRebateTooltip() {
        /*
         * 리베이트 ToolTip
         */
        val isShow = !CalreDexViewerSdkConfigsManager.isExternalViewer() && !rebateTooltipShown && pageSelected.isTrue() &&
                !relatedLive && firstExtraResult?.isRebateAvailable() == true && alarmOn != null &&
                !isPipActive2() && liveStatusLocal?.isActiveOrTemporary() == true &&
                toggled.isFalse() && writeChatMode.isNullOrFalse() &&
                landscapePossible.isFalse() && liveBlindState.isNullOrFalse()

        DebugLog.log(
            TAG, "${requestInfo.liveId} REBATE isShow:${isShow} " +
                    "isVisibleRebateToolTipEachLiveOnce.not()=${rebateTooltipShown.not()}, " +
                    "isPageSelectedLocal.isTrue()=${pageSelected.isTrue()}, " +
                    "isRelatedLive.not()=${relatedLive.not()}, " +
                    "isFirstExtraResultLocal?.isShareRebateEnabled().isTrue()=${firstExtraResult?.isRebateAvailable() == true}, " +
                    "isAlarmOnLocal != null=${alarmOn != null}, " +
                    "isPipMode.not()=${isPipActive2().not()}, " +
                    "liveStatusLocal?.isLiveOnAir().isTrue()=${liveStatusLocal?.isActiveOrTemporary() == true}, " +
                    "isToggledLocal.isFalse()=${toggled.isFalse()}, " +
                    "isWriteChatModeLocal.isNullOrFalse()=${writeChatMode.isNullOrFalse()}, " +
                    "isLandscapePossibleLocal.isFalse()=${landscapePossible.isFalse()}, " +
                    "isLiveBlind.isNullOrFalse()=${liveBlindState.isNullOrFalse()}"
        )

        if (isShow) {
            setRebateTooltipShown(true)
            val rebate = ToolTipInfo(
                autoHide = true,
                visible = true,
                tooltipType = if (firstExtraResult?.isRebateLimited() == true) {
                    AlarmCategory.REBATE_KING
                } else {
                    AlarmCategory.REBATE_ONLY_LIVE
                },
                message = firstExtraResult?.shareRebatePolicy?.getRebateText(),
            )
            enqueueTooltip(rebate)
        }
    }

    private fun updateRelatedLiveTooltip() {
        /*
         * 연관 Tooltip
         */
        val isBlindOrLandScape: Boolean = liveBlindState.isTrue() || landscapeScheme == landscape
        val show: Boolean = !relatedLiveTooltipShown && pageSelected.isTrue() &&
                relatedLive && isBlindOrLandScape

        DebugLog.log(
            TAG, "[${requestInfo.liveId}] RelatedLive show:$show " +
                    "isVisibleRelatedLiveToolTipEachLiveOnce.not()=${relatedLiveTooltipShown.not()}, " +
                    "isPageSelectedLocal.isTrue()=${pageSelected.isTrue()}, " +
                    "isRelatedLive=${relatedLive}, " +
                    "isBlindOrLandScape=${isBlindOrLandScape} ||||| isLandscapeLocal=${landscape}, " +
                    "(isLandscapeScheme == isLandscapeLocal)=${landscapeScheme == landscape}, " +
                    "liveInfoResultValue?.displayType?.isLiveBlind().isTrue()=${playerStatus2?.displayType?.isBlind().isTrue()}, "
        )


        if (show) {
            setRelatedLiveTooltipShown(true)
            val relatedLive = ToolTipInfo(
                autoHide = true,
                visible = true,
                tooltipType = AlarmCategory.RELATED_LIVE,
                message = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.relatedLiveTooltip).applyColorResource(ResourceIds.StringIds.tooltipHighlight, 0, 3),
                isSupportToggleHide = false,
                isLandscape = landscape
            )
            enqueueTooltip(relatedLive)
        }
    }

    /**
     * Duplicates are found with ToolTipInfo.equals against items still waiting. A tooltip already
     * polled and shown is not in the queue and can be added again.
     */
    private fun enqueueTooltip(tooltip: ToolTipInfo) {
        if (pendingQueue.contains(tooltip)) {
            return
        }
        pendingQueue.offer(tooltip)
        sortQueue()
        showNextTooltip()
    }

    /**
     * Each update call may enqueue and show at once. When idle, the first tooltip to qualify in
     * this order is shown before later ones are sorted in, so this order can matter more than
     * priority.
     */
    private fun refreshTooltips() {
        updateRelatedLiveTooltip()
        updateLandscapeTooltip()
        updateAlarmTooltip() // 알림 설정 안내
        updateRebateTooltip()
    }

    override fun onLandscapePossibleChanged(possible: Boolean) {
        if (landscapePossible == possible) {
            return
        }
        landscapePossible = possible

        refreshTooltips()
    }

    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult, isChatConnected: Boolean) {
        // Skips the refresh only when both the hidden flag and the status object are unchanged.
        if (lastOnAir == value.isHiddenDisplayType && liveStatusLocal === value.status) {
            return
        }

        if (value.isHiddenDisplayType) {
            landscapeScheme = false
        }

        lastOnAir = value.isHiddenDisplayType
        liveStatusLocal = value.status

        if (value.isHiddenDisplayType) {
            landscapeScheme = false

            emitRelatedLiveEvent()

            // Passing the current tooltip's own autoHide always matches in
            // notifyLandscapeIfChanged, so this emits whenever any tooltip has been shown.
            notifyLandscapeIfChanged(currentTooltip?.autoHide)
        }

        refreshTooltips()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The loading flag is stored in alarmOn. The null start value lets the first call through
        // either way.
        if (alarmOn == isLoading) {
            return
        }

        // Emits only while the tooltip last shown has the ALARM type.
        if (isLoading && currentTooltip?.tooltipType === AlarmCategory.ALARM) {
            notifyLandscapeIfChanged(null)
        }

        alarmOn = isLoading

        refreshTooltips()
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        if (!isFullscreen) {
            // Runs the showFromQueue call deferred by showNextTooltip, which then re-checks all
            // its guards.
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    override fun onScreenOnChanged(isScreenOn: Boolean) {
        super.onScreenOnChanged(isScreenOn)
        // On the way off, refreshTooltips enqueues nothing because every check needs pageSelected
        // true. reset then clears the state and the queue.
        if (pageSelected == isScreenOn) {
            return
        }
        pageSelected = isScreenOn
        refreshTooltips()
        if (!isScreenOn) {
            reset()
        }
    }

    override fun onSoundChanged(isSoundOn: Boolean) {
        if (isSoundOn) {
            return
        }
        // When sound turns off, the shown flags come back from the PiP holder if it holds info.
        // The related-live flag is always forced to true, and the alarm flag is written to the
        // global ViewerStateFlag.
        val pip = OverlayPipBackInfoHolder.getInfo() ?: return
        setRebateTooltipShown(pip.rebateTipShown)
        ViewerStateFlag.INSTANCE.enabled = pip.isVisibleAlarmToolTipAppLaunchOnce
        setLandscapeTooltipShown(pip.landscapeTipShown)
        setRelatedLiveTooltipShown(true)
    }

    override fun onChatVisibilityChanged(isChatVisible: Boolean) {
        if (toggled == isChatVisible) {
            return
        }
        toggled = isChatVisible

        // Showing chat emits the landscape event only for an autoHide current tooltip. Hiding chat
        // retries the queue, since toggled no longer blocks it.
        if (isChatVisible) {
            notifyLandscapeIfChanged(true)
        } else {
            showNextTooltip()
        }

        refreshTooltips()
    }

    override fun onExtraResultChanged(result: CalreDexExtraResult, params: CalreDexExtraRequestParams, sharableOnPersistenceChat: Boolean, requestTime: Long?) {
        // Stored on every call, with no change check, so each extra result triggers a full
        // refresh.
        this.firstExtraResult = result

        refreshTooltips()
    }

    override fun onWriteChatModeChanged(writeChatMode: Boolean) {
        if (this.writeChatMode == writeChatMode) {
            return
        }
        this.writeChatMode = writeChatMode

        // Entering write mode emits both events. Leaving it retries the queue before refreshing.
        if (writeChatMode) {
            notifyLandscapeIfChanged(null)
            emitRelatedLiveEvent()
        } else {
            showNextTooltip()
        }

        refreshTooltips()
    }

    override fun onDimmedChanged(isDimmed: Boolean) {
        // Stored on every call. The refresh runs only when dimmed, so undimming waits for another
        // callback before the landscape tooltip is re-checked.
        landscape = isDimmed

        if (isDimmed) {
            notifyLandscapeIfChanged(null)

            refreshTooltips()
        }
    }


    /**
     * Emits straight to the view without going through the queue, the busy flag or the blocking
     * states, and leaves currentTooltip unchanged.
     */
    fun showRecommendTooltip() {
        EventLogger.logEvent(LiveButton.LIVE_LIVE_RECOMM_INFO)
        tooltipMutable.value = ToolTipInfo(
            autoHide = true,
            visible = true,
            tooltipType = AlarmCategory.RECOMMEND,
            message = requestInfo.getRecommendMessage(),
            isSupportToggleHide = false,
        )
    }


    /**
     * The view calls this with true when a tooltip appears and false when it goes away. Only false
     * schedules showNextTooltip, from a coroutine on viewModelScope.
     */
    fun startTooltipUpdate(isShow: Boolean) {
        tooltipBusy = isShow

        viewModelScope.launch {
            if (isShow.not()) {
                showNextTooltip()
            }
        }
    }

    private fun notifyMessage(status: BroadcastStatus?): String {
        return when {
            // A null status gives an empty message. Any status other than none or standby uses the
            // general alarm text.
            status == null -> ""
            status.isNoneOrStandby -> ResourceUtil.getResourceString(ResourceIds.IdsPrimary.alarmTooltipStandby)
            else -> ResourceUtil.getResourceString(ResourceIds.IdsPrimary.alarmTooltip)
        }
    }

    private fun sortQueue() {
        // sortedWith is stable, so tooltips with equal priority keep their insertion order after
        // the queue is rebuilt.
        val list = pendingQueue.sortedWith(TooltipPriorityComparator())

        pendingQueue.clear()
        pendingQueue.addAll(list)
    }

    private fun initLandscapeScheme() {
        landscapeScheme = requestInfo.isLandscapeScheme()
    }

    fun getIsPipMode(): Boolean {
        return pipMode
    }

    fun setPipMode(value: Boolean) {
        this.pipMode = value
    }

    fun getIsLandscapeTooltipShown(): Boolean {
        return landscapeTooltipShown
    }

    fun getIsRebateTooltipShown(): Boolean {
        return rebateTooltipShown
    }

    fun getIsRelatedLiveTooltipShown(): Boolean {
        return relatedLiveTooltipShown
    }

    private fun emitRelatedLiveEvent() {
        relatedLiveMutable.value = Unit
    }

    private fun setLandscapeTooltipShown(shown: Boolean) {
        this.landscapeTooltipShown = shown
    }

    private fun setRebateTooltipShown(shown: Boolean) {
        this.rebateTooltipShown = shown
    }

    private fun setRelatedLiveTooltipShown(shown: Boolean) {
        this.relatedLiveTooltipShown = shown
    }

    /**
     * Reads the base class's isAuthRequired, which is also one of the alarm tooltip conditions.
     */
    private fun isPipActive2(): Boolean {
        return isAuthRequired()
    }

    /**
     * Gives the base view model the data source passed to the constructor.
     */
    override val liveState: ViewerDataSource
        get() = dataStore
}
