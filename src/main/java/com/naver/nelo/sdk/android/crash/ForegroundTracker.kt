/*
 * Counts started activities through lifecycle callbacks that CrashHandler registers. It flushes
 * AppLogger whenever the count falls to zero or below, which it treats as the app going to the
 * background. It also keeps a weak reference to the most recently created activity, other than
 * CrashReportDialog.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig
import java.lang.ref.WeakReference

internal object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so a destroyed activity can still be collected; nothing here clears it on destroy.
     */
    var currentActivity: WeakReference<Activity>? = null

    private var startedActivities: Int = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // CrashReportDialog는 currentActivity로 저장하지 않음.
        if (activity !is CrashReportDialog) {
            currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.debug(LogConfig.tag(), "onActivityStarted")
        startedActivities += 1
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            Logger.debug(LogConfig.tag(), "onActivityStopped")
            startedActivities -= 1
            // With two activities started, stopping one leaves 1 and nothing happens; stopping the
            // other leaves 0 and triggers a flush.
            if (startedActivities <= 0) {
                // 포그라운드 -> 백그라운드로 전환
                Logger.debug(LogConfig.tag(), "Foreground -> Background")
                onAppBackgrounded()
            }
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so a failing flush does not crash the lifecycle
            // callback.
            Logger.error(LogConfig.tag(), "onActivityStopped error", e)
        }
    }

    private fun onAppBackgrounded() {
        AppLogger.flush()
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
