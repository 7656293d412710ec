/*
 * Decides which polling types run for a viewer and at what interval, and keeps one PollingJob per
 * type. Lifecycle calls (resume, pause, setPageSelected), the network callbacks (onLost,
 * onAvailable) and onUpdateJalvoVanResult each update shared state and then call checkPolling.
 * checkPolling either stops every existing job or re-evaluates INFO, COUNT and DT, in that order.
 * Each update step stops its type when the type is not configured or the latest JalvoVanResult has
 * no interval for it. Otherwise it raises the interval to at least 5000 ms and starts the job,
 * rebuilding it first if the interval changed; each job's callback reports its type to the
 * listener.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

import com.navercorp.android.selective.livecommerceviewer.tools.polling.TypeListener as Listener
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingScope as PollingTypes
import android.net.Network
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingJob
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallback
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import kotlin.math.max
import log.DebugLog
import log.Logger
import app.calredex.jalvovan.JalvoVanResult

/**
 * A type missing from pollingTypes is never started, only stopped.
 */
class PollingManager(
    private val pollingTypes: List<PollingTypes>,
    private val viewerRequestInfo: CalreDexViewerRequestInfo,
    private val listener: Listener
) : NetworkCallback {

    companion object {
        private val TAG: String = PollingManager::class.java.simpleName

        /**
         * The lower bound, in milliseconds, that clampInterval applies to every interval.
         */
        private const val MIN_INTERVAL_MS: Long = 5000L
    }

    /**
     * Null until onUpdateJalvoVanResult is first called; until then every update*Polling call
     * stops its type instead of starting it.
     */
    private var jalvoVanResult: JalvoVanResult? = null

    /**
     * startPolling adds entries and nothing here removes them, so stopping a type leaves its job
     * in the map for later reuse.
     */
    private val pollingJobs: HashMap<PollingTypes, PollingJob> = hashMapOf()

    private fun updateCountPolling(debug: String) {
        val type = PollingTypes.COUNT
        val jalvoVanResult = jalvoVanResult
        if (!pollingTypes.contains(type) || jalvoVanResult == null || !jalvoVanResult.hasPollingInterval()) {
            stopPolling(debug, type)
            return
        }

        // Relies on hasPollingInterval() implying a non-null pollingInterval; a null value here
        // throws. Example: an interval of 2000 becomes 5000.
        var interval = clampInterval(jalvoVanResult.pollingInterval!!.toLong())

        val pollingJob = pollingJobs[type]

        val oldInterval = pollingJob?.interval

        // This is false on the first start because no job exists yet, so the stop below runs only
        // when an existing job is being replaced.
        val isIntervalChanged = oldInterval != null && oldInterval != interval
        if (isIntervalChanged) {
            DebugLog.log(TAG, "isPollingIntervalChanged:${isIntervalChanged} > old:${oldInterval} new:${interval} > ${viewerRequestInfo.toLogString()}")
            stopPolling(debug, type)
        }

        // COUNT and INFO pass the interval as the delay too, while DT relies on the default delay
        // of 0.
        startPolling(debug, type, interval, interval)
    }

    private fun updateDtPolling(debug: String) {
        val type = PollingTypes.DT
        val jalvoVanResult = jalvoVanResult
        if (!pollingTypes.contains(type) || jalvoVanResult == null || !jalvoVanResult.hasDtPollingInterval()) {
            stopPolling(debug, type)
            return
        }

        // DT has its own dtPollingInterval, gated by hasDtPollingInterval(); for example, 12000
        // stays 12000.
        var interval = clampInterval(jalvoVanResult.dtPollingInterval!!.toLong())

        val pollingJob = pollingJobs[type]

        val oldInterval = pollingJob?.interval

        val isIntervalChanged = oldInterval != null && oldInterval != interval
        if (isIntervalChanged) {
            DebugLog.log(TAG, "isDtPollingIntervalChanged:${isIntervalChanged} > old:${oldInterval} new:${interval} > ${viewerRequestInfo.toLogString()}")
            stopPolling(debug, type)
        }

        startPolling(debug, type, interval)
    }

    private fun updateInfoPolling(debug: String) {
        val type = PollingTypes.INFO
        val jalvoVanResult = jalvoVanResult
        if (!pollingTypes.contains(type) || jalvoVanResult == null || !jalvoVanResult.hasPollingInterval()) {
            stopPolling(debug, type)
            return
        }

        // INFO shares pollingInterval and hasPollingInterval() with COUNT, so both types always run
        // at the same interval.
        var interval = clampInterval(jalvoVanResult.pollingInterval!!.toLong())

        val pollingJob = pollingJobs[type]

        val oldInterval = pollingJob?.interval

        val isIntervalChanged = oldInterval != null && oldInterval != interval
        if (isIntervalChanged) {
            DebugLog.log(TAG, "isPollingIntervalChanged:${isIntervalChanged} > old:${oldInterval} new:${interval} > ${viewerRequestInfo.toLogString()}")
            stopPolling(debug, type)
        }

        startPolling(debug, type, interval, interval)
    }

    private var isPageSelected = false
    /**
     * isStopped starts false, so polling can begin without resume() once the page is selected and
     * a result has arrived.
     */
    private var isStopped = false

    // Polling only runs while the page is selected, not stopped and the network is online.
    private fun checkPolling(debug: String) {
        var isStopPolling = true

        val isOffLine = NetworkCallbackHelper.isDisconnected()
        if (isPageSelected && !isStopped && !isOffLine) {
            isStopPolling = false
        }

        Logger.log(TAG, "$TAG > checkPolling() > isStopPolling:$isStopPolling > isPageSelected:$isPageSelected isStopped:$isStopped isOffLine:$isOffLine > ${viewerRequestInfo.toLogString()}")

        if (isStopPolling) {
            // Only types that already have a job are stopped; types that were never started have
            // no entry to stop.
            for (key in pollingJobs.keys) {
                stopPolling(debug, key)
            }
            return;
        }

        // When polling may run, each update method decides on its own whether its type starts or
        // stops.
        updateInfoPolling(debug)
        updateCountPolling(debug)
        updateDtPolling(debug)
    }

    private fun startPolling(debug: String, type: PollingTypes, interval: Long, delay: Long = 0L) {
        // A job is created per type and kept until its interval changes; its interval and delay are fixed at creation.
        if (pollingJobs[type]?.interval != interval) {
            // Replacing the entry drops the old job; the update methods have already stopped it
            // when its interval changed.
            pollingJobs[type] = PollingJob(interval, delay) {
                listener.onTypeUpdated(type)
            }
        }

        // start() is also called on an existing job with an unchanged interval, for example when
        // checkPolling reruns after onAvailable.
        pollingJobs[type]?.start()

        DebugLog.log(TAG, "polling start > debug:${debug} > type:${type} > interval:${interval} > ${viewerRequestInfo.toLogString()}")
    }

    private fun stopPolling(debug: String, type: PollingTypes) {
        pollingJobs[type]?.stop()

        DebugLog.log(TAG, "polling stop > debug:${debug} > type:${type} > ${viewerRequestInfo.toLogString()}")
    }

    /**
     * Both callbacks ignore the network argument; checkPolling reads the connectivity state from
     * NetworkCallbackHelper.isDisconnected().
     */
    override fun onLost(network: Network?) {
        checkPolling("onLost")
    }
    override fun onAvailable(network: Network?) {
        checkPolling("onAvailable")
    }

    private fun clampInterval(interval: Long): Long {
        return max(interval, MIN_INTERVAL_MS)
    }

    fun resume() {
        // This only acts after pause(); calling it while not stopped does nothing.
        if (isStopped) {
            isStopped = false
            checkPolling("onStart")
        }
    }

    fun pause() {
        // Marks the manager stopped even if it already is, and stops every existing job.
        isStopped = true
        checkPolling("onStop")
    }

    fun setPageSelected(isPageSelected: Boolean) {
        this.isPageSelected = isPageSelected
        checkPolling("isPageSelected")
    }

    fun onUpdateJalvoVanResult(jalvoVanResult: JalvoVanResult) {
        Logger.log(TAG, "$TAG > onUpdateJalvoVanResult > status:${jalvoVanResult.status} pollingInterval:${jalvoVanResult.pollingInterval} dtPollingInterval:${jalvoVanResult.dtPollingInterval} > ${viewerRequestInfo.toLogString()}")

        // The newest result replaces the previous one, so it can start, stop or re-time each type.
        this.jalvoVanResult = jalvoVanResult
        checkPolling("shorClipResult")
    }
}
