/*
 * Collects logger settings through chained setters and turns them into a Logger in build().
 * Attribute changes go into a concurrent map plus a set of keys marked for removal, and both are
 * handed to the ServerLogHandler that build() creates. The log level, logcat flag and tag are read
 * only at build time, so they must be set before build(). build() also initializes AppLogger when
 * needed, and logInitEvent later uses the built logger to send one session event per server and
 * token in the main process.
 */
package com.naver.nelo.sdk.android.logger

import android.content.Context
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.BufferManager
import com.naver.nelo.sdk.android.buffer.EventBuffer
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.ServerLogHandler
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.LogConfig
import com.naver.nelo.sdk.android.utils.UuidUtils
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet

/**
 * T is the concrete builder type, so every setter returns this cast to T and chained calls keep
 * the subclass type.
 */
@Suppress("TooManyFunctions")
open class BaseBuilder<T : BaseBuilder<T>>(
    private val reportServer: String?,
    protected val txtToken: String?,
    protected val projectVersion: String?
) {

    /**
     * Custom attributes keyed by name. Values are never null because putAttribute stores the
     * string "null" instead, since ConcurrentHashMap rejects null values.
     */
    private val attributes = ConcurrentHashMap<String, Any>()
    /**
     * Keys removed through removeAttribute. putAttribute takes a key out of this set again, so
     * re-adding a key cancels its earlier removal.
     */
    private val attributesToRemove = Collections.synchronizedSet(HashSet<String>())
    /**
     * Read by build() only when AppLogger is not yet initialized, and set through
     * enableMultiProcess.
     */
    protected open var context: Context? = null
    private var logLevel = LogLevel.VERBOSE

    private var sessionMode: SessionMode = SessionMode.NONE

    private var logcatEnabled = false
    private var tag: String? = null
    /**
     * Stays NoOp until build() succeeds. A failing build returns a fresh NoOp logger and leaves
     * this field unchanged, and logInitEvent depends on that.
     */
    protected var logger: Logger = Logger(NoOpLogHandler())

    companion object {
        // Shared by all builders in the process. It holds the "server token" pairs whose session
        // event has already been sent.
        val sentSessions: MutableSet<String> = ConcurrentSkipListSet()
    }

    /**
     * The checks run in order, and the first one that fails logs an error and leaves the map
     * unchanged: a null key, a key over 64 chars, a new key when the map already holds exactly 20
     * entries, a keyword key while override is true, or an invalid key. Replacing an existing key
     * is still allowed at 20 entries. Exceptions are logged, and the builder is returned in every
     * case.
     */
    fun addAttribute(
        key: String?,
        value: String?,
        override: Boolean = true
    ): T {
        try {
            LogConfig.internalLogger().debug("BaseBuilder.addAttribute, {$key, $value}")

            key ?: run {
                LogConfig.internalLogger().error("addAttribute, The key is null, ignored")
                return this as T
            }

            if (key.length > 64) {
                LogConfig.internalLogger().error(
                    "The key [" + LogConfig.ellipsize(key) + //
                        "] name is too long, maximum supported length 64")
                return this as T
            }

            if (attributes.size == 20 && !attributes.containsKey(key)) {
                LogConfig.internalLogger().error("can't contain more than 20 custom attrs, $key ignored")
                return this as T
            }

            // setTag and setUserId pass override = false, so this keyword guard does not apply to
            // them.
            if (override && UuidUtils.isKeyword(key)) {
                LogConfig.internalLogger().error("The key [$key] can not be override!")
                return this as T
            }

            if (!UuidUtils.isValidKey(key)) {
                LogConfig.internalLogger().error("The key [$key] is invalid!")
                return this as T
            }

            if (value == null) {
                putAttribute(key, null)
            } else if (value.length > 30720) {
                // Example: a 40000-char value keeps its first 30720 chars, and the error reports a
                // value length of 40000.
                val cutValue = value.substring(0, 30720)
                putAttribute(key, cutValue)
                LogConfig.internalLogger().error(
                    "[addAttribute] The attr value is too long, maximum supported length 30720" + //
                        " attr: " + key + ", value length: " + value.length)
            } else {
                putAttribute(key, value)
            }
        } catch (e: Exception) {
            LogConfig.internalLogger().warn("addAttribute error", e)
        }

        return this as T
    }

    /**
     * enableInternal comes from logcatEnabled. When it is true, a LogcatLogHandler built from the
     * current tag is passed as an extra handler. reportServer is non-blank here because build()
     * checks it first.
     */
    private fun createConfig(enableInternal: Boolean): ServerLogHandler {
        return if (enableInternal) {
            ServerLogHandler(reportServer.toString(), logLevel, attributes, attributesToRemove, createLogHandler())
        } else {
            ServerLogHandler(reportServer.toString(), logLevel, attributes, attributesToRemove)
        }
    }

    private fun putAttribute(key: String, value: Any?) {
        attributes[key] = value ?: "null"
        attributesToRemove.remove(key)
    }

    /**
     * Validates projectVersion, reportServer and txtToken, where a value that is blank after
     * trimming counts as invalid. It then initializes AppLogger if needed, stores the token and
     * version as attributes, and creates the server handler. Any failure or exception returns a
     * NoOp logger.
     */
    open fun build(): Logger {
        try {
            LogConfig.internalLogger().debug("BaseBuilder.build")

            if (!UuidUtils.isNotEmpty(projectVersion)) {
                LogConfig.internalLogger().error("BaseBuilder, Logger build failed, projectVersion is invalid! projectVersion: $projectVersion")
                return Logger(NoOpLogHandler())
            }

            if (UuidUtils.isNullOrEmpty(reportServer?.trim())) {
                LogConfig.internalLogger().error("BaseBuilder, Logger build failed, reportServer is invalid! reportServer: $reportServer")
                return Logger(NoOpLogHandler())
            }

            if (UuidUtils.isNullOrEmpty(txtToken?.trim())) {
                LogConfig.internalLogger().error("BaseBuilder, Logger build failed, txtToken is invalid! txtToken: $txtToken")
                return Logger(NoOpLogHandler())
            }

            // If AppLogger was not initialized earlier, a context from enableMultiProcess is
            // required, and its application context is passed on instead of the given context.
            if (!AppLogger.initialized.get()) {
                LogConfig.internalLogger().debug("BaseBuilder, not init yet")
                context ?: run {
                    LogConfig.internalLogger().error("BaseBuilder, Logger build failed, please call enableMultiProcess(context) " + //
                            "if in a ContentProvider or not in main process")
                    return Logger(NoOpLogHandler())
                }
                LogConfig.internalLogger().debug("BaseBuilder, start init...")
                AppLogger.internalInit(context!!.applicationContext)
            }

            // Written directly, so addAttribute's length, count and keyword checks do not apply.
            // The !! cannot fail because both values were validated above.
            attributes["txtToken"] = txtToken!!
            attributes["projectVersion"] = projectVersion!!

            // The log level, logcat flag and tag are captured here, so changing them after build()
            // does not affect this logger.
            val config = createConfig(logcatEnabled)
            logger = Logger(config)
            return logger
        } catch (e: Exception) {
            LogConfig.internalLogger().error("build logger error", e)
            return Logger(NoOpLogHandler())
        }
    }

    fun enableLogcat(): T {
        try {
            logcatEnabled = true
        } catch (e: Exception) {
            LogConfig.internalLogger().error("enableLogcat error", e)
        }
        return this as T
    }

    fun enableMultiProcess(context: Context?): T {
        try {
            this.context = context
            LogConfig.internalLogger().debug("BaseBuilder.enableMultiProcess")
        } catch (e: Exception) {
            LogConfig.internalLogger().error("enableMultiProcess error", e)
        }
        return this as T
    }

    @Suppress("ComplexMethod")
    protected fun logInitEvent() {
        if (logger.handler is NoOpLogHandler) {
            LogConfig.internalLogger().error("BaseBuilder, NoOpLogHandler logInitEvent canceled")
            return
        }

        BufferManager.runAsync(Runnable {
            if (sessionMode == SessionMode.NONE) {
                LogConfig.internalLogger().debug("BaseBuilder, sessionMode == SessionMode.NONE")
                return@Runnable
            }

            if (!AppLogger.initialized.get()
                || !AppInfoUtils.isMainProcess(AppLogger.context)
            ) {
                LogConfig.internalLogger().debug("BaseBuilder, logInitEvent is not in the Main process")
                return@Runnable
            }

            // The session event is sent once per report server and token within the process.
            val sessionCode = "${reportServer} ${txtToken}"
            if (sentSessions.contains(sessionCode)) {
                LogConfig.internalLogger().warn("BaseBuilder, the project has already collected session log: url = " + //
                    "${reportServer}, txtToken =${txtToken}")
                return@Runnable
            }

            // Example: a stored "1.0" with projectVersion "1.1" gives AppUpdated with the message
            // "SessionCreated > App Updated : 1.0 -> 1.1". An equal version, compared ignoring
            // case, stays SessionCreated and stores nothing.
            var prevVersion = EventBuffer.getProjectVersion(txtToken.toString())
            var eventName = "SessionCreated"
            var logMessage = eventName
            // When no version was stored before, the event is reported as AppInstalled and
            // the version is recorded.
            if (prevVersion == null) {
                EventBuffer.commitProjectVersion(projectVersion.toString(), txtToken.toString())
                eventName = "AppInstalled"
                logMessage = "SessionCreated > App Installed"
            } else if (!projectVersion.equals(prevVersion, ignoreCase = true)) {
                logMessage = "SessionCreated > App Updated : $prevVersion -> $projectVersion"
                EventBuffer.commitProjectVersion(projectVersion.toString(), txtToken.toString())
                eventName = "AppUpdated"
            }
            logger.handleSessionLog(eventName, logMessage, sessionMode)
            // The pair is marked only after the session log has been handed to the logger, so any
            // early return above leaves it eligible for a later call.
            sentSessions.add(sessionCode)
        })
    }

    /**
     * Special keywords are refused. Any other key is dropped from the map and recorded in
     * attributesToRemove, even if it was never added. No length or validity check applies here.
     */
    fun removeAttribute(key: String?): T {
        try {
            LogConfig.internalLogger().debug("BaseBuilder.removeAttribute, key = $key")

            key ?: run {
                LogConfig.internalLogger().error("removeAttribute, key is null, ignored")
                return this as T
            }

            if (UuidUtils.isSpecialKeyword(key)) {
                LogConfig.internalLogger().error("The key [$key] can not be removed!")
                return this as T
            }

            attributes.remove(key)
            attributesToRemove.add(key)
        } catch (e: Exception) {
            LogConfig.internalLogger().warn("removeAttribute error", e)
        }

        return this as T
    }

    /**
     * A null level is ignored, and the previous level is kept (VERBOSE by default).
     */
    fun setLogLevel(logLevel: LogLevel?): T {
        logLevel?.let {
            try {
                this.logLevel = logLevel
                LogConfig.internalLogger().debug("BaseBuilder.setLogLevel logLevel = $logLevel")
            } catch (e: Exception) {
                LogConfig.internalLogger().error("setLogLevel error", e)
            }
        }

        return this as T
    }

    /**
     * A null argument keeps the current mode, which is NONE by default; NONE suppresses the
     * session event.
     */
    fun setSessionMode(sessionMode: SessionMode?): T {
        try {
            LogConfig.internalLogger().debug("Builder.setSessionMode $sessionMode")
            sessionMode?.let {
                this.sessionMode = sessionMode
            }
        } catch (e: Exception) {
            LogConfig.internalLogger().error("setSessionMode error", e)
        }
        return this as T
    }

    /**
     * The tag feeds both the logcat handler created at build time and the "Tag" attribute. A null
     * tag is stored as the string "null".
     */
    fun setTag(tag: String?): T {
        try {
            LogConfig.internalLogger().debug("BaseBuilder.setTag tag = $tag")
            this.tag = tag
            addAttribute("Tag", tag, false)
        } catch (e: Exception) {
            LogConfig.internalLogger().error("setTag error", e)
        }
        return this as T
    }

    fun setUserId(userId: String?): T {
        try {
            LogConfig.internalLogger().debug("BaseBuilder.setUserId userId = $userId")
            addAttribute("UserId", userId, false)
        } catch (e: Exception) {
            LogConfig.internalLogger().error("setUserId error", e)
        }
        return this as T
    }

    /**
     * Stored as an Int through putAttribute, so none of addAttribute's checks apply, including the
     * 20-entry limit.
     */
    fun setVersionCode(versionCode: Int): T {
        try {
            LogConfig.internalLogger().debug("BaseBuilder.setVersionCode versionCode = $versionCode")
            putAttribute("VersionCode", versionCode)
        } catch (e: Exception) {
            LogConfig.internalLogger().error("setVersionCode error", e)
        }
        return this as T
    }

    private fun createLogHandler(): LogHandler = LogcatLogHandler(tag)

    /**
     * Same as addAttribute with override = true, so keyword keys are rejected.
     */
    fun addSafeAttribute(key: String?, value: String?): T {
        return addAttribute(key, value, true)
    }

}
