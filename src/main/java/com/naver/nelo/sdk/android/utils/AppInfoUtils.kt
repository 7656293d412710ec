/*
 * Works out process names for the app. The main process name comes from the application info, or
 * failing that from a manifest meta-data entry. The current name comes from matching this process
 * id against the running processes. isMainProcess combines both and answers true whenever either
 * name cannot be found. Failures are logged at debug level and turned into empty, null or
 * placeholder results instead of being thrown.
 */
package com.naver.nelo.sdk.android.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.naver.nelo.sdk.android.logger.Logger

internal object AppInfoUtils {

    /**
     * Returns null when the activity service is missing, lists no processes, has no entry with
     * this pid, or throws.
     */
    fun getCurrentProcessName(context: Context): String? {
        try {
            val pid = android.os.Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (manager != null) {
                val runningApps = manager.runningAppProcesses
                if (runningApps != null) {
                    for (processInfo in runningApps) {
                        if (null == processInfo) continue
                        if (processInfo.pid == pid) {
                            return processInfo.processName
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.debug(LogConfig, "AppInfoUtils, getCurrentProcessName error", e)
        }
        return null
    }

    /**
     * Returns an empty string for a null context or on any exception; an empty name in the
     * application info falls through to the manifest meta-data.
     */
    fun getMainProcessName(context: Context?): String? {
        if (null == context) {
            return ""
        }
        try {
            val mainProcessName = context.applicationContext.applicationInfo.processName
            return if (TextUtils.isEmpty(mainProcessName)) {
                getMainProcessNameFromMeta(context)
            } else {
                mainProcessName
            }
        } catch (e: Exception) {
            Logger.debug(LogConfig, "AppInfoUtils, getMainProcessName error", e)
        }
        return ""
    }

    @JvmStatic
    fun getMainProcessNameFromMeta(context: Context?): String? {
        if (null == context) {
            return ""
        }
        try {
            val appInfo = context.applicationContext.packageManager
                .getApplicationInfo(
                    context.applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
            // An app with no meta-data gets an empty Bundle, so the lookup below still runs.
            val metaData = appInfo.metaData ?: Bundle()
            return metaData.getString("com.naver.nelo.sdk.android.MainProcessName").toString()
        } catch (e: Exception) {
            Logger.debug(LogConfig, "AppInfoUtils, getMainProcessNameFromMeta error", e)
        }
        return ""
    }

    /**
     * Reads the name from the given context's own application info. It returns unknown for a null
     * context or an exception, and unknown process for an empty name.
     */
    fun getProcessName(context: Context?): String {
        if (null == context) {
            return "unknown"
        }
        try {
            val processName = context.applicationInfo.processName
            return if (processName.isNotEmpty()) {
                processName
            } else {
                "unknown process"
            }
        } catch (e: Exception) {
            Logger.debug(LogConfig, "AppInfoUtils, getProcessName error", e)
        }

        return "unknown"
    }

    @Suppress("unused")
    fun isMainProcess(context: Context?): Boolean {
        if (null == context) {
            return false
        }

        val mainProcessName = getMainProcessName(context)
        // With no known main process name, every process counts as main; the same holds when the
        // current name cannot be found.
        if (TextUtils.isEmpty(mainProcessName)) {
            return true
        }

        val currentProcessName = getCurrentProcessName(context.applicationContext)
        return if (TextUtils.isEmpty(currentProcessName)) {
            true
        } else {
            mainProcessName == currentProcessName
        }
    }
}
