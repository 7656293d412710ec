/*
 * Prints every line through android.util.Log at one of four priorities, adding the user id set by
 * updateUserInfo in front of the text. Warning and error lines are also copied to a pending list
 * while holdLogs is true. sendPendingLogs turns holding off and writes those copies out as
 * warnings. The short names (d, i, logd, logError and the rest) only forward to debug, info, warn
 * and error.
 */
package logging

import android.util.Log

/**
 * Tagged log facade over android.util.Log. The project's other logger names (logger.ViewerLogger,
 * log.Logger, ShoppingLiveViewerLogger, ...) are aliases of this object.
 */
object DebugLog {

    /**
     * Lets Java callers use DebugLog.Instance as the object itself.
     */
    @JvmField
    val Instance: DebugLog = this

    /**
     * When null, lines are printed with no prefix; otherwise "[id] message".
     */
    private var userInfo: String? = null
    private val pendingLogs = mutableListOf<Pair<String, String>>()
    /**
     * Starts true, and only sendPendingLogs sets it to false, with no way back, so from then on no
     * line is kept.
     */
    private var holdLogs = true

    @JvmStatic @JvmOverloads
    fun debug(tag: String, message: String, throwable: Throwable? = null) = print(Log.DEBUG, tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun info(tag: String, message: String, throwable: Throwable? = null) = print(Log.INFO, tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun warn(tag: String, message: String, throwable: Throwable? = null) = print(Log.WARN, tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun error(tag: String, message: String, throwable: Throwable? = null) = print(Log.ERROR, tag, message, throwable)

    /**
     * The priority follows the throwable: without one the line goes out as DEBUG, with one as
     * ERROR with its stack trace.
     */
    @JvmStatic @JvmOverloads
    fun log(tag: String, message: String, throwable: Throwable? = null) =
        if (throwable == null) debug(tag, message) else error(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) = debug(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun i(tag: String, message: String, throwable: Throwable? = null) = info(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) = warn(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun logd(tag: String, message: String, throwable: Throwable? = null) = debug(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun logInfo(tag: String, message: String, throwable: Throwable? = null) = info(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun logError(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    /** Error and warning lines are kept until [sendPendingLogs] once the viewer's configuration has arrived. */
    @JvmStatic
    fun sendPendingLogs() {
        // The flag change, the copy and the clear run under the same lock that print adds under,
        // so each held line is taken exactly once. Writing happens after the lock is released.
        val logs = synchronized(pendingLogs) { holdLogs = false; pendingLogs.toList().also { pendingLogs.clear() } }
        // Every held line is written at WARN, even one first logged as an error.
        logs.forEach { (tag, message) -> Log.w(tag, message) }
    }

    /** Tags later lines with the signed-in user's id (set by the external token). */
    @JvmStatic
    fun updateUserInfo(userId: String? = null) {
        userInfo = userId
    }

    private fun print(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // For example, with user "u1" the message "start" becomes "[u1] start".
        val text = userInfo?.let { "[$it] $message" } ?: message
        // Covers WARN, ERROR and ASSERT. The line is also printed below right away, so after
        // sendPendingLogs it appears once more.
        if (priority >= Log.WARN) synchronized(pendingLogs) { if (holdLogs) pendingLogs.add(tag to text) }
        // A throwable's stack trace follows after a newline; the held copy keeps only the text.
        if (throwable == null) Log.println(priority, tag, text) else Log.println(priority, tag, text + '\n' + Log.getStackTraceString(throwable))
    }
}
