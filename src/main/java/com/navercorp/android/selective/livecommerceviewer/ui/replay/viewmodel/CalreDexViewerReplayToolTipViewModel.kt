/*
 * Decides which replay-viewer tooltips to show, and when, from the viewer callbacks. Each callback
 * updates one nullable state flag, ignores repeated values and then re-checks the related-live,
 * landscape and alarm conditions in updateAllTooltips. Tooltips that pass are deduplicated into a
 * priority-sorted queue, and dispatchPendingTooltip posts the head only while no tooltip is
 * paused, the page is selected and chat is not toggled. Posting sets isTooltipPaused, so the UI
 * must call updateCurrentTooltipShowing(false) to release the next one. tooltipRefreshLiveData
 * tells the UI to hide the tooltip it is showing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.live.button.LiveButton
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmCategory
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ToolTipInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerStateFlag
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import app.viewer.state.DataStoreOwner
import kotlinx.coroutines.launch
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import logging.DebugLog
import shopping.live.replay.CalreDexReplayExtraResult
import app.resources.ResourceIds
import java.util.LinkedList
import java.util.Queue

class CalreDexViewerReplayToolTipViewModel(override val dataStore: DataStoreOwner) : CalreDexViewerReplayBaseViewModel() {
    companion object {
        private val TAG = CalreDexViewerReplayToolTipViewModel::class.java.simpleName

        /**
         * Orders by tooltipType.priority ascending, so smaller priority values are dispatched
         * first.
         */
        private class TooltipPriorityComparator : Comparator<ToolTipInfo> {
            override fun compare(o1: ToolTipInfo, o2: ToolTipInfo): Int {
                return compareValues(o1.tooltipType.priority, o2.tooltipType.priority)
            }
        }
    }
    /**
     * Set by onChatVisibilityChanged; while true, dispatch waits and a visible current tooltip is
     * hidden. It starts as false, but reset sets it to null.
     */
    private var isToggled: Boolean? = false
    private var isAlarmOn: Boolean? = null
    private var isPageSelected: Boolean? = null
    private var isLandscapePossible: Boolean? = null
    /**
     * Set by onBlockedChanged; going true hides the visible tooltip, and going false retries
     * dispatch.
     */
    private var isBackgrounded: Boolean = false
    private var isSuspended: Boolean = false
    var isReplayEnabled: Boolean = false
    var isLandscapeTooltipShown: Boolean = false
        private set
    var isRelatedTooltipShown: Boolean = false
        private set
    private var isFirstLoad: Boolean = true
    /**
     * Set to true when a queued tooltip is posted and cleared only through
     * updateCurrentTooltipShowing(false); while true, nothing else leaves the queue.
     */
    private var isTooltipPaused: Boolean = false
    /**
     * Comes from the request at init. It is cleared on reset or when new live info with a new
     * status reports a hidden display type.
     */
    private var isLandscapeScheme: Boolean = false
    private var playerState: CalreDexReplayExtraResult? = null
    private var liveStatus: BroadcastStatus? = null
    /**
     * The last tooltip taken from the queue; tooltips posted directly by showRecommendTooltip do
     * not change it.
     */
    private var currentTooltip: ToolTipInfo? = null
    /**
     * Holds only the most recent deferred dispatch, because each deferral overwrites it;
     * onFullscreenChanged(false) runs it.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set by onDimmedChanged; it blocks the landscape tooltip and is copied into the related-live
     * tooltip's isLandscape.
     */
    private var isLandscapeLocal = false

    private val mutableTooltip = MutableLiveData<ToolTipInfo>()
    val tooltipLiveData: LiveData<ToolTipInfo> = mutableTooltip

    private val mutableTooltipRefresh = MutableLiveData<Unit>()
    val tooltipRefreshLiveData: LiveData<Unit> = mutableTooltipRefresh

    /**
     * Property initializers run before the init block, so this is fixed once from
     * viewerRequestInfo when the object is built.
     */
    private val isRelatedLive: Boolean = viewerRequestInfo.isRelatedLive()

    private val tooltipQueue: Queue<ToolTipInfo> = LinkedList()

    init {
        bindViewer()
        initLandscapeScheme()
    }

    /**
     * Clears tooltip state when the page is deselected
     */
    private fun reset() {
        // Posting an invisible tooltip hides whatever the observer is showing before the flags
        // return to their unknown (null) state.
        postTooltip(ToolTipInfo(autoHide = true, isClickHide = false, visible = false, message = null))
        isLandscapeTooltipShown = false
        isRelatedTooltipShown = false
        isLandscapeScheme = false
        playerState = null
        liveStatus = null
        isToggled = null
        isAlarmOn = null
        isPageSelected = null
        isLandscapePossible = null
        isBackgrounded = false
        isFirstLoad = true
        isSuspended = false
        clearTooltipQueue()
    }

    private fun clearTooltipQueue() {
        // The refresh is posted even when the queue is already empty, so the UI always drops its
        // current tooltip.
        postTooltipRefresh()
        if (tooltipQueue.isNotEmpty()) {
            tooltipQueue.clear()
        }
    }

    private fun postTooltip(tooltip: ToolTipInfo) {
        mutableTooltip.value = tooltip
    }

    private fun postTooltipRefresh() {
        mutableTooltipRefresh.value = Unit
    }

    private fun dispatchPendingTooltip() {
        // The closure reads the queue and flags when it runs, not when it is built, so a deferred
        // run sees the state at that later time.
        val action = {
            if (tooltipQueue.size > 0) {
                if (isTooltipPaused) {
                    // a tooltip is currently showing
                } else if (isPageSelected.isNotTrue()) {
                    // wait until the page is selected
                } else if (isToggled == true) {
                    // wait until the toggle is released
                } else {
                    // Marks a tooltip as showing before it is posted, so a re-entrant dispatch
                    // triggered by the observer cannot post a second one.
                    updateCurrentTooltipShowing(true)
                    // peek and then poll take the same head element, so currentTooltip matches the
                    // posted tooltip.
                    currentTooltip = tooltipQueue.peek()
                    tooltipQueue.poll()?.let { postTooltip(it) }
                }
            }
        }

        // Deferred until onFullscreenChanged(false) while the swipe guide is pending
        if (!SlSessionPreferences.isSwipeGuideShown() && CalreDexViewerSdkUiConfigsManager.isSwipeEnable()) {
            // While the swipe guide has not been shown and swipe is enabled, dispatch waits for
            // the guide's fullscreen to close.
            pendingAction = action
        } else {
            action()
        }
    }

    private fun updateAlarmTooltip() {
        // All of these must hold: selected page, not a related live, not in PiP, alarm off, status
        // allows alarms, chat not toggled, the flag not set, a video that cannot go landscape, and
        // the channel profile shown.
        val isAlarmTooltipVisible =
            isPageSelected.isTrue() && !isRelatedLive && !isInPipMode &&
                    isAlarmOn.isFalse()
                    && liveStatus?.isAlarmEnabled().isTrue()
                    && isToggled.isFalse()
                    && !ViewerStateFlag.INSTANCE.enabled
                    && isLandscapePossible.isFalse()
                    && CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()
        DebugLog.log(
            TAG,
            "${viewerRequestInfo.broadcastId} ALARM show:$isAlarmTooltipVisible, isAlarmOnLocal.isFalse()=${isAlarmOn.isFalse()}, isPageSelectedLocal.isTrue()=${isPageSelected.isTrue()}, isPipMode.not()=${isInPipMode.not()}, liveStatusLocal?.isShowAlarmTooltip().isTrue()=${liveStatus?.isAlarmEnabled().isTrue()}, isToggledLocal.isFalse()=${isToggled.isFalse()}, isVisibleAlarmToolTipAppLaunchOnce.not()=${ViewerStateFlag.INSTANCE.enabled.not()}, isLandscapePossibleLocal.isFalse()=${isLandscapePossible.isFalse()}, CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()=${CalreDexViewerSdkUiConfigsManager.isChannelProfileShow()}"
        )
        // This tooltip has no shown-once flag, only the queue's duplicate check, so after it is
        // polled, a later update can enqueue an equal one again.
        if (isAlarmTooltipVisible) {
            val tooltip = ToolTipInfo(
                visible = true,
                message = alarmTooltipMessage()
            )
            enqueueTooltip(tooltip)
        }
    }

    private fun updateLandscapeTooltip() {
        // The landscape tooltip is offered only for an open or restricted broadcast.
        val isValidStatus = liveStatus?.isOpenOrRestricted.isTrue()
        val isLandscapeTooltipVisible =
            isLandscapePossible.isTrue() && isPageSelected.isTrue() && !isRelatedLive && !isLandscapeTooltipShown && isValidStatus
                    && !isLandscapeLocal && !isLandscapeScheme && isLiveBlind().isFalse()
        DebugLog.log(TAG, "[${viewerRequestInfo.broadcastId}] LANDSCAPE show:$isLandscapeTooltipVisible isLandscapePossibleLocal.isTrue()=${isLandscapePossible.isTrue()}, isPageSelectedLocal.isTrue()=${isPageSelected.isTrue()}, isRelatedLive.not()=${isRelatedLive.not()}, isVisibleLandscapeToolTipEachLiveOnce.not()=${isLandscapeTooltipShown.not()}, isValidStatus=$isValidStatus, isLandscapeLocal.not()=${isLandscapeLocal.not()}, isLandscapeScheme.not()=${isLandscapeScheme.not()}, isLiveBlind.isFalse()=${isLiveBlind().isFalse()}")
        if (isLandscapeTooltipVisible) {
            // Set before enqueueing, so the tooltip is offered once per page session even if it is
            // still waiting in the queue; reset or onSoundChanged can change it.
            isLandscapeTooltipShown = true
            val tooltip = ToolTipInfo(
                autoHide = true,
                visible = true,
                tooltipType = AlarmCategory.LANDSCAPE,
                message = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.landscape_tooltip).applyColorResource(
                    ResourceIds.StringIds.tooltip_highlight, 0, 4
                ),
                isSupportToggleHide = true
            )
            enqueueTooltip(tooltip)
        }
    }

    private fun updateRelatedLiveTooltip() {
        // True for a hidden-display live, or when isLandscapeScheme equals isLandscapeLocal. For
        // example, scheme false and dimmed false gives true, while scheme true and dimmed false
        // gives false unless the live is blind.
        val isBlindOrLandScape = isLiveBlind().isTrue() || isLandscapeScheme == isLandscapeLocal
        val isRelatedLiveTooltipVisible =
            !isRelatedTooltipShown && isPageSelected.isTrue() && isRelatedLive && isBlindOrLandScape
        DebugLog.log(TAG, "[${viewerRequestInfo.broadcastId}] RelatedLive show:$isRelatedLiveTooltipVisible isVisibleRelatedLiveToolTipEachLiveOnce.not()=${isRelatedTooltipShown.not()}, isPageSelectedLocal.isTrue()=${isPageSelected.isTrue()}, isRelatedLive=$isRelatedLive, isBlindOrLandScape=$isBlindOrLandScape ||||| isLandscapeLocal=$isLandscapeLocal, (isLandscapeScheme == isLandscapeLocal)=${isLandscapeScheme == isLandscapeLocal}, isLiveBlind.isTrue()=${isLiveBlind().isTrue()} ")
        if (isRelatedLiveTooltipVisible) {
            // Like the landscape flag, this limits the tooltip to once per page session.
            isRelatedTooltipShown = true
            val tooltip = ToolTipInfo(
                autoHide = true,
                visible = true,
                tooltipType = AlarmCategory.RELATED_LIVE,
                message = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.related_live_tooltip)
                    .applyColorResource(ResourceIds.StringIds.tooltip_highlight, 0, 3),
                isSupportToggleHide = false,
                isLandscape = isLandscapeLocal
            )
            enqueueTooltip(tooltip)
        }
    }

    private fun enqueueTooltip(tooltip: ToolTipInfo) {
        // Duplicates are detected with ToolTipInfo's equals, so an equal tooltip that is already
        // waiting is not queued twice.
        if (tooltipQueue.contains(tooltip)) return
        tooltipQueue.offer(tooltip)
        sortTooltipQueue()
        dispatchPendingTooltip()
    }

    /**
     * The call order only sets insertion order; the sort decides display order, and the stable
     * sort keeps insertion order among equal priorities.
     */
    private fun updateAllTooltips() {
        updateRelatedLiveTooltip()
        updateLandscapeTooltip()
        updateAlarmTooltip()
    }

    private fun sortTooltipQueue() {
        // A Queue cannot be sorted in place, so a sorted copy is made and the queue is refilled
        // from it.
        tooltipQueue.sortedWith(TooltipPriorityComparator()).also {
            tooltipQueue.clear()
            tooltipQueue.addAll(it)
        }
    }

    /**
     * Without a current tooltip this does nothing. With null, it always hides. Otherwise it hides
     * only when the current tooltip's visible flag equals the given value; callers pass true, so
     * only a visible tooltip is hidden.
     */
    private fun clearCurrentTooltipIf(value: Boolean? = null) {
        val tooltip = currentTooltip ?: return
        if (value == null) return postTooltipRefresh()
        if (tooltip.visible == value) postTooltipRefresh()
    }

    override fun onHorizontalVideoChanged(value: Boolean) {
        if (isLandscapePossible == value) return
        isLandscapePossible = value
        // This flag switches between the landscape tooltip (true) and the alarm tooltip (false).
        updateAllTooltips()
    }

    override fun onLoadingChanged(value: Boolean) {
        if (isAlarmOn == value) return
        // Turning on while the alarm tooltip is current hides it, because the alarm tooltip needs
        // this flag to be false.
        if (value) currentTooltip?.tooltipType.let { type ->
            if (type == AlarmCategory.ALARM) postTooltipRefresh()
        }
        isAlarmOn = value
        updateAllTooltips()
    }

    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult) {
        // Returns early when the status is unchanged, so a change to isHiddenDisplayType alone
        // does not clear isLandscapeScheme.
        if (liveStatus == value.status) return
        liveStatus = value.status
        if (value.isHiddenDisplayType) isLandscapeScheme = false
        updateAllTooltips()
    }

    override fun onProductChanged(value: CalreDexReplayExtraResult) {
        // There is no equality check here, so every update re-checks all tooltips.
        playerState = value
        updateAllTooltips()
    }

    override fun onSwipeGuideShowingChanged(value: Boolean) {
        if (isSuspended == value) return
        isSuspended = value
        // Only the visible tooltip is hidden; the queue is kept for when the guide ends.
        if (isSuspended) postTooltipRefresh()
        else updateAllTooltips()
    }

    override fun onFullscreenChanged(value: Boolean) {
        // Only leaving fullscreen releases a deferred dispatch; it runs once and is then dropped.
        if (value) return
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)
        if (isPageSelected == value) return
        isPageSelected = value
        // Re-checking before reset leaves the queue empty when value is false, because every
        // condition needs a selected page. After reset, isPageSelected is null, so a second false
        // is not treated as a repeat.
        updateAllTooltips()
        // Reset runs only when the page is deselected.
        if (!value) reset()
    }

    override fun onBlockedChanged(value: Boolean) {
        if (isBackgrounded == value) return
        isBackgrounded = value
        if (value) clearCurrentTooltipIf(true)
        else dispatchPendingTooltip()
        updateAllTooltips()
    }

    override fun onSoundChanged(value: Boolean) {
        if (value) return
        // Without saved back info from the overlay PiP, nothing is restored.
        val backInfo = OverlayPipBackInfoHolder.getInfo() ?: return
        ViewerStateFlag.INSTANCE.enabled = backInfo.isVisibleAlarmToolTipAppLaunchOnce
        isLandscapeTooltipShown = backInfo.landscapeTipShown
        // Marked as shown no matter what was saved, so the related-live tooltip does not appear
        // again in this page session.
        isRelatedTooltipShown = true
    }

    override fun onChatVisibilityChanged(value: Boolean) {
        if (isToggled == value) return
        isToggled = value
        // Same pattern as onBlockedChanged: hide the visible tooltip on true, retry the queue on
        // false, then re-check all tooltips.
        if (value) clearCurrentTooltipIf(true)
        else dispatchPendingTooltip()
        updateAllTooltips()
    }

    /**
     * Posts directly, bypassing the queue, the pause flag and currentTooltip.
     */
    fun showRecommendTooltip() {
        EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_RECOMM_INFO)
        postTooltip(
            ToolTipInfo(
                autoHide = true,
                visible = true,
                tooltipType = AlarmCategory.RECOMMEND,
                message = viewerRequestInfo.getRecommendMessage(),
                isSupportToggleHide = false
            )
        )
    }

    /**
     * The UI calls this with false when a tooltip goes away, which lets the next queued tooltip be
     * dispatched. Launching in viewModelScope keeps dispatch from running after the ViewModel is
     * cleared.
     */
    fun updateCurrentTooltipShowing(newIsPaused: Boolean) {
        isTooltipPaused = newIsPaused
        viewModelScope.launch {
            if (!newIsPaused) dispatchPendingTooltip()
        }
    }

    override fun onDimmedChanged(value: Boolean) {
        this.isLandscapeLocal = value
        // Only entering the dimmed state hides and re-checks; leaving it just stores the flag.
        if (value) {
            postTooltipRefresh()
            updateAllTooltips()
        }
    }

    private fun alarmTooltipMessage(): String = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.alarm_tooltip)

    private fun initLandscapeScheme() {
        isLandscapeScheme = viewerRequestInfo.isLandscapeScheme()
    }

    /**
     * Returns null when the base class has no live info yet.
     */
    private fun isLiveBlind(): Boolean? = liveInfo?.isHiddenDisplayType

}
