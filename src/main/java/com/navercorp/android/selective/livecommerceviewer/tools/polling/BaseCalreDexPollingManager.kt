/*
 * Each controller callback, from the page, the live info, errors, the socket state and the
 * network, first updates the state fields and then calls checkPolling. The subclass's checkPolling
 * reads those fields and calls the start and stop helpers below. jobs holds at most one running
 * job per mode, each ticking at the mode's interval in intervals and calling notifyTargets. An
 * interval change stops that mode's job, and the next checkPolling starts it again at the new
 * interval. getPollingModes and isPolling read jobs directly.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

import android.net.Network
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import coupon.ExtraRequestParamsHolder
import logging.DebugLog
import java.util.EnumMap

/**
 * Runs one [PollingJob] per [PollingMode] and tells the polling targets on each tick. A subclass
 * decides in [checkPolling] which pollings run; the base re-checks whenever the page selection, the
 * live info, an error or the network changes.
 */
abstract class BaseCalreDexPollingManager(
    protected val viewerRequestInfo: CalreDexViewerRequestInfo?,
    private val liveExtraRequestParamsHolder: ExtraRequestParamsHolder?,
    private val tag: String = TAG
) : PollingController {

    /**
     * Replaced on every updateLiveInfo, null included, so group and status polling follow the
     * latest result.
     */
    protected var liveInfo: CalreDexViewerLiveInfoResult? = null
        private set

    /** Polling is enabled only while the page is the selected one. */
    protected var isPageSelected = false
        private set

    /** An error that keeps every polling released until the page is enabled again. */
    protected var releaseError: ErrorType? = null
        private set

    /** True while the socket is not delivering, so chat and extras come by polling. */
    protected var isPollingMode = false
        private set

    /**
     * Read at each tick, so new targets get the next tick without restarting any job.
     */
    private var targets: List<PollingListener> = emptyList()

    /**
     * Every mode needs an entry here. startPolling uses getValue, which throws
     * NoSuchElementException for a mode without one.
     */
    private val intervals = EnumMap<PollingMode, Long>(PollingMode::class.java).apply {
        put(PollingMode.LIVE_INFO, PollingIntervals.DEFAULT_INTERVAL)
        put(PollingMode.LIVE_EXTRA, PollingIntervals.DETAIL_INTERVAL)
        put(PollingMode.LIVE_EXTRA_LONG, PollingIntervals.LONG_INTERVAL)
        put(PollingMode.LIVE_EXTRA_NONE, PollingIntervals.RETRY_INTERVAL)
        put(PollingMode.LIVE_DURATION_TIME, PollingIntervals.REWARD_INTERVAL)
        put(PollingMode.LIVE_REWARD_CHECK, PollingIntervals.TICK_INTERVAL)
        put(PollingMode.LIVE_CHAT, PollingIntervals.IDLE_INTERVAL)
        put(PollingMode.LIVE_GROUP_COUNT, PollingIntervals.COUNT_INTERVAL)
        put(PollingMode.LIVE_GROUP_INFO, PollingIntervals.DETAIL_INTERVAL)
    }

    /**
     * A mode present here is running; removing it must go with stopping its job.
     */
    private val jobs = EnumMap<PollingMode, PollingJob>(PollingMode::class.java)

    /** Decides which pollings run now: starts them, or releases them all. */
    abstract fun checkPolling()

    /** The pollings running now, which the socket need not deliver. */
    override fun getPollingModes(): List<PollingMode> = jobs.keys.toList()

    override fun updatePollingTargets(targets: List<PollingListener>) {
        this.targets = targets
    }

    override fun setPollingEnabled(isEnabled: Boolean) {
        // Disabling keeps releaseError, so the error still holds when polling is re-checked. Only
        // enabling clears it.
        isPageSelected = isEnabled
        if (isEnabled) releaseError = null
        checkPolling()
    }

    override fun updateLiveInfo(liveResult: CalreDexViewerLiveInfoResult?) {
        liveInfo = liveResult
        // A changed duration interval stops that job, and the checkPolling below starts it again
        // if the subclass still wants it.
        liveResult?.dtPollingIntervalInMillis?.let { setInterval(PollingMode.LIVE_DURATION_TIME, it) }
        checkPolling()
    }

    /** A network error passes with the network; any other error stops polling for this page. */
    override fun applyPollingEvent(errorType: ErrorType) {
        // Network errors are left to onLost and onAvailable; any other error is kept until
        // setPollingEnabled(true).
        if (errorType == ErrorType.NETWORK_ERROR) return
        releaseError = errorType
        checkPolling()
    }

    override fun updatePollingState(isPollingMode: Boolean, needsRestart: Boolean) {
        this.isPollingMode = isPollingMode
        // The extra request parameters learn the socket state before checkPolling decides which
        // pollings run.
        liveExtraRequestParamsHolder?.setPolling(isPollingMode)
        // Stopping all jobs first makes the following checkPolling start every wanted mode afresh.
        if (needsRestart) releasePolling()
        checkPolling()
    }

    /** Server intervals in milliseconds; a null keeps the current one. */
    override fun updateLongPollingIntervals(
        extraInterval: Int?,
        chatInterval: Int?,
        groupCountInterval: Int?,
        groupInfoInterval: Int?,
        isReset: Boolean
    ) {
        // The server's Int milliseconds are widened to Long; a null leaves that mode's interval
        // alone.
        extraInterval?.let { setInterval(PollingMode.LIVE_EXTRA, it.toLong()) }
        chatInterval?.let { setInterval(PollingMode.LIVE_CHAT, it.toLong()) }
        groupCountInterval?.let { setInterval(PollingMode.LIVE_GROUP_COUNT, it.toLong()) }
        groupInfoInterval?.let { setInterval(PollingMode.LIVE_GROUP_INFO, it.toLong()) }
        if (isReset) releasePolling()
        checkPolling()
    }

    override fun changePollingMode(
        isDtPolling: Boolean?,
        initInterval: Int?,
        tickInterval: Int?,
        idleInterval: Int?,
        longInterval: Int?,
        isReset: Boolean
    ) {
        initInterval?.let { setInterval(PollingMode.LIVE_INFO, it.toLong()) }
        tickInterval?.let { setInterval(PollingMode.LIVE_REWARD_CHECK, it.toLong()) }
        // The idle interval goes to LIVE_EXTRA, the same mode that updateLongPollingIntervals sets
        // from extraInterval, so whichever call comes later wins.
        idleInterval?.let { setInterval(PollingMode.LIVE_EXTRA, it.toLong()) }
        longInterval?.let { setInterval(PollingMode.LIVE_EXTRA_LONG, it.toLong()) }
        if (isReset) releasePolling()
        checkPolling()
        // Runs after checkPolling, so the duration job stays stopped even if checkPolling just
        // started it, until the next checkPolling. A null isDtPolling changes nothing.
        if (isDtPolling == false) stopPolling(PollingMode.LIVE_DURATION_TIME)
    }

    /**
     * Does not force a start; the subclass's checkPolling still decides.
     */
    override fun startPolling() = checkPolling()

    /**
     * Reports the live-info interval only.
     */
    override fun getPollingInterval(): Long = intervals.getValue(PollingMode.LIVE_INFO)

    override fun isPolling(): Boolean = jobs.isNotEmpty()

    /**
     * Clearing the targets leaves nobody to notify, even if a later checkPolling starts jobs
     * again.
     */
    override fun release() {
        releasePolling()
        targets = emptyList()
    }

    /**
     * The network argument is unused; any gain or loss of the network just re-runs checkPolling.
     */
    override fun onLost(network: Network?) = checkPolling()

    override fun onAvailable(network: Network?) = checkPolling()

    /** A running job keeps its interval, so a changed one restarts it. */
    private fun setInterval(mode: PollingMode, interval: Long) {
        // The same value keeps a running job untouched. For example, LIVE_CHAT running at 5,000 ms
        // and set to 3,000 ms is stopped here and restarts at 3,000 ms only at the next
        // startPolling.
        if (intervals[mode] == interval) return
        intervals[mode] = interval
        jobs.remove(mode)?.stop()
    }

    protected fun startPolling(mode: PollingMode) {
        // Calling again for a running mode does nothing, so checkPolling can request the same
        // modes on every pass.
        if (jobs.containsKey(mode)) return
        val interval = intervals.getValue(mode)
        // The job is stored before its first tick can run, so requestPolling and isPolling see it
        // at once.
        jobs[mode] = PollingJob(interval, interval) { notifyTargets(mode) }.also { it.start() }
        DebugLog.log(tag, "[$tag]::startPolling ==> $mode interval:$interval ${viewerRequestInfo?.liveId}")
    }

    protected fun stopPolling(mode: PollingMode) {
        // A mode that is not running returns here and logs nothing.
        jobs.remove(mode)?.stop() ?: return
        DebugLog.log(tag, "[$tag]::stopPolling ==> $mode ${viewerRequestInfo?.liveId}")
    }

    protected fun releasePolling() {
        // Goes over every mode, including ones not running, which stopPolling skips quietly.
        PollingMode.values().forEach(::stopPolling)
    }

    /** Asks the targets at once for a polling that is running, without waiting for its tick. */
    protected fun requestPolling(mode: PollingMode) {
        // A mode that is not running is ignored, not started.
        if (jobs.containsKey(mode)) notifyTargets(mode)
    }

    protected fun startLiveInfoPolling() = startPolling(PollingMode.LIVE_INFO)

    /** Group counts and info are polled only for a live that belongs to a group. */
    protected fun startGroupPolling() {
        // A null liveInfo counts as having no group, so both group pollings stop.
        if (liveInfo?.broadcastGroupId != null) {
            startPolling(PollingMode.LIVE_GROUP_COUNT)
            startPolling(PollingMode.LIVE_GROUP_INFO)
        } else {
            stopPolling(PollingMode.LIVE_GROUP_COUNT)
            stopPolling(PollingMode.LIVE_GROUP_INFO)
        }
    }

    /** The long extras: bridge, event supply and benefits. */
    protected fun startOptionPolling() = startPolling(PollingMode.LIVE_EXTRA_LONG)

    /** The status-less extras, polled only until the live status is known. */
    protected fun startStatusPolling() {
        // Once a status arrives this polling stops; it restarts only if a later live info has no
        // status.
        if (liveInfo?.status == null) startPolling(PollingMode.LIVE_EXTRA_NONE) else stopPolling(PollingMode.LIVE_EXTRA_NONE)
    }

    /** Watching time and its reward, counted for live and replay alike. */
    protected fun startCommonPolling() {
        startPolling(PollingMode.LIVE_DURATION_TIME)
        startPolling(PollingMode.LIVE_REWARD_CHECK)
    }

    /** The extras fetched over the network on each tick. */
    protected fun startNetworkPolling() = startPolling(PollingMode.LIVE_EXTRA)

    private fun notifyTargets(mode: PollingMode) {
        // Targets are called on whatever thread PollingJob ticks on, in list order.
        targets.forEach { it.onPollingType(mode) }
    }

    companion object {
        /**
         * The default tag for log lines when a subclass passes none.
         */
        private val TAG = BaseCalreDexPollingManager::class.java.simpleName
    }
}
