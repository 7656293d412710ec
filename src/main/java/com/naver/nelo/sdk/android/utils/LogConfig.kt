/*
 * Holds SDK-wide helpers: a replaceable internal logger that writes through a logcat handler under
 * INTERNAL_TAG, crash-loop detection, id-file paths under the app's files directory, and a routine
 * that ends the process. Crash-loop detection stores the last crash time in shared preferences and
 * compares it with the current time. hasCrashedRecently only reads what setLastCrashTimestamp
 * wrote, so the timestamp must be stored while a crash is handled for the two-second window to
 * work.
 */
package com.naver.nelo.sdk.android.utils

import android.content.Context
import android.os.Environment
import com.naver.nelo.sdk.android.crash.ForegroundTracker
import com.naver.nelo.sdk.android.logger.InternalLogger
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Date

/**
 * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
internal fun Context.dp2px(dpValue: Float) : Int {
	val scale = resources.displayMetrics.density
	return (dpValue * scale + 0.5f).toInt()
}

/**
 * The SDK's own settings: internal logger, tags, crash timestamps and id files.
 */
object LogConfig {

const val TAG_NELO2 = "NELO2"
const val logTag = LOG_TAG

fun tag(): String = INTERNAL_TAG

/**
 * The tracked activity is finished before killProcess; System.exit(10) is reached only if
 * killProcess returns.
 */
internal fun killCurrentProcess() {
	val foregroundTracker = ForegroundTracker
	val activity = foregroundTracker.currentActivity?.get()
	if (activity != null) {
		activity.finish()
		foregroundTracker.currentActivity?.clear()
	}
	android.os.Process.killProcess(android.os.Process.myPid())
	System.exit(10)
}

private fun getLastCrashTimestamp(context: Context): Long {
	val preferences = context.getSharedPreferences(CRASH_DIALOG_KEY, 0)
	return preferences.getLong(LAST_CRASH_TIME_KEY, -1L)
}

/**
 * True when the process name contains ":crash_error_activity", or when any throwable in the cause
 * chain has a frame from ActivityThread.handleBindApplication. If reading cmdline fails, the name
 * is null and only the stack check runs.
 */
internal fun isCrashFromAppOrDialog(throwable: Throwable): Boolean {
	// Name of the current process, read from /proc/self/cmdline
	val pid = try {
		val cmdlineReader = BufferedReader(FileReader("/proc/self/cmdline"))
		val line = cmdlineReader.readLine().trim { it <= ' ' }
		cmdlineReader.close()
		line
	} catch (ignored: IOException) {
		null
	}
	if (pid?.contains(":crash_error_activity") == true) {
		return true
	}

	var ex: Throwable? = throwable
	while (ex != null) {
		ex.stackTrace.forEach {
			if (it.className == "android.app.ActivityThread" && it.methodName == "handleBindApplication") {
				return true
			}
		}
		ex = ex.cause
	}
	return false
}

internal fun setLastCrashTimestamp(context: Context, timestamp: Long) {
	val preferences = context.getSharedPreferences(CRASH_DIALOG_KEY, 0)

	// commit writes synchronously, so the timestamp is stored before a following process kill.
	preferences.edit().putLong(LAST_CRASH_TIME_KEY, timestamp).commit()
}

internal fun hasCrashedRecently(context: Context): Boolean {
	val last = getLastCrashTimestamp(context)
	val now = Date().time
	// The last crash must not be in the future and must be under 2000 ms old: now-1500 gives true,
	// now-2500 gives false. The -1 default gives a huge difference, so the result is false.
	return last <= now && now - last < 2_000
}
private fun Context.getFilesDirInternal(): String {
	// Falls back to the system data directory when filesDir is null.
	return this.filesDir?.absolutePath ?: Environment.getDataDirectory().absolutePath
}

internal fun installIdFile(context: Context): File {
	return File(context.getFilesDirInternal() + File.separator + "nelo2_install.id_v2")
}

/**
 * Project "demo" gives <filesDir>/nelo2_app_version_demo.id_v2.
 */
internal fun projectFile(context: Context, project: String): File {
	return File(context.getFilesDirInternal() + File.separator + "nelo2_app_version_" + project + ".id_v2")
}

/**
 * Names of 64 characters or fewer pass through unchanged; longer ones keep their first 64
 * characters plus "...", for 67 in all.
 */
internal fun ellipsize(name: String): String? {
	return if (name.length <= 64) {
		name
	} else {
		name.substring(0, 64) + "..."
	}
}

internal fun createLogger(): InternalLogger {
	return InternalLogger(LogcatLogHandler(INTERNAL_TAG))
}

@JvmField
var logger = createLogger()

@JvmStatic
fun getLogger(): InternalLogger {
	return logger
}

fun internalLogger(): InternalLogger = logger

/** AppLogger's settings go to the internal logger: it prints everything once internal logs are enabled. */
val config: InternalLogger
	get() = logger

@JvmStatic
fun setInnerLogger(innerLogger: InternalLogger) {
	logger = innerLogger
}
}

const val INTERNAL_TAG = "[NeloIn]"
const val LOG_TAG = "[NeloLog]"
private val CRASH_DIALOG_KEY = "custom_dialog_on_crash"
private val LAST_CRASH_TIME_KEY = "last_crash_timestamp"
