/*
 * Public logging front end. Each level method turns its message into a string, filters that call's
 * local attributes through filterLocalMap and passes the record to the LogHandler given at
 * construction. Persistent attributes go through addAttribute, which checks the key and value
 * before writing to the handler. Crash, log-level and session calls work only with a
 * ServerLogHandler; with any other handler they log a warning and do nothing. Every public method
 * catches its own exceptions and reports them through LogConfig.logger, and the companion sends
 * the SDK's own diagnostics there too.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.log.LogRecord
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.ServerLogHandler
import com.naver.nelo.sdk.android.utils.LogConfig
import com.naver.nelo.sdk.android.utils.UuidUtils

/**
 * The class holds no state besides handler, so attributes, level and crash data all live in the
 * handler. handleLog is protected open, so a subclass can change how records reach it.
 */
open class Logger
constructor(val handler: LogHandler) {

    /** The SDK's internal logs, by tag or through a given logger. */
    companion object {
        /**
         * Each tag overload joins the tag and the message with one space, so debug("Flush",
         * "done") logs "Flush done" at debug level through LogConfig.logger.
         */
        @JvmStatic @JvmOverloads
        fun debug(tag: String, message: String, e: Throwable? = null) = LogConfig.logger.debug("$tag $message", e)
        @JvmStatic @JvmOverloads
        fun warn(tag: String, message: String, e: Throwable? = null) = LogConfig.logger.warn("$tag $message", e)
        @JvmStatic @JvmOverloads
        fun error(tag: String, message: String, e: Throwable? = null) = LogConfig.logger.error("$tag $message", e)
        /**
         * These overloads pass the message unchanged to a logger the caller chooses; the LogConfig
         * forms below use config.logger instead of the global LogConfig.logger.
         */
        @JvmOverloads
        fun debug(logger: Logger, message: String, e: Throwable? = null) = logger.debug(message, e)
        @JvmOverloads
        fun warn(logger: Logger, message: String, e: Throwable? = null) = logger.warn(message, e)
        @JvmOverloads
        fun error(logger: Logger, message: String, e: Throwable? = null) = logger.error(message, e)
        fun debug(config: LogConfig, message: String, e: Throwable? = null) = debug(config.logger, message, e)
        fun warn(config: LogConfig, message: String, e: Throwable? = null) = warn(config.logger, message, e)
        fun error(config: LogConfig, message: String, e: Throwable? = null) = error(config.logger, message, e)
        /**
         * These are tag-based aliases: logError maps to error, logWarning and internalWarn map to
         * warn, and internalLog maps to debug.
         */
        fun logError(tag: String, message: String, e: Throwable? = null) = error(tag, message, e)
        fun logWarning(tag: String, message: String, e: Throwable? = null) = warn(tag, message, e)
        fun internalLog(tag: String, message: String, e: Throwable? = null) = debug(tag, message, e)
        fun internalWarn(tag: String, message: String, e: Throwable? = null) = warn(tag, message, e)
    }

    class Builder(reportServer: String?, txtToken: String?, projectVersion: String?) : BaseBuilder<Builder>(reportServer, txtToken, projectVersion) {

        override fun build(): Logger {
            super.build()

            // The init event is logged before the logger is returned to the caller.
            logInitEvent()

            return logger
        }

    }

    // Explicit two-argument overload that always applies the custom-key rules (isCustom = true).
    fun addAttribute(key: String?, value: String?) {
        addAttribute(key, value,true)
    }

    /**
     * @param key : key name to add
     * @param value : value corresponding with key
     *
     */
    fun addAttribute(key: String?, value: String?, isCustom : Boolean = true) {

        // Every failure is logged and swallowed, so callers never see an exception from this
        // method.
        try {
            // The checks run in a fixed order: null key, key length, count cap, keyword,
            // identifier form, value length. The first failure logs an error and returns without
            // storing anything; only the over-long value case still stores a value.
            LogConfig.logger.info("Logger.addAttribute, {$key, $value}")
            if (null == key) {
                LogConfig.logger.error("addAttribute, key null will be ignored")
                return
            }
            // A 64-character key passes and a 65-character key is refused; the error message shows
            // the key through LogConfig.ellipsize.
            if (key.length > 64) {
                LogConfig.logger.error("The key [" + LogConfig.ellipsize(key) + "] name is too long, maximum supported length 64")
                return
            }
            when (handler) {
                is ServerLogHandler -> {
                    // The 20-attribute cap is enforced only for ServerLogHandler. Replacing a key
                    // that is already present is allowed even at the cap.
                    if (handler.getAttributeCount() >= 20 && !handler.containsAttribute(key)) {
                        LogConfig.logger.error("Logger can't contain more than 20 custom attrs, " +
                                key + " ignored")
                        return
                    }
                }
            }
            // Only custom keys are checked against UuidUtils.isKeyword. setUserId passes false so
            // it can set "UserId", but it still has to pass the identifier check below.
            if (isCustom && UuidUtils.isKeyword(key) ) {
                LogConfig.logger.error("The key [$key] can not be override in logger!")
                return
            }
            if (!UuidUtils.isAlphaIdentifier(key)) {
                LogConfig.logger.error("Logger key [$key] is invalid!")
                return
            }
            // An over-long value is stored truncated to 30720 characters, and the error is logged
            // after the store.
            if (null != value && value.length > 30720) {
                handler.addAttribute(key, value.substring(0, 30720))
                LogConfig.logger.error("The attr value is too long, maximum supported length 30720 attr: " +
                        key + ", value length: " + value.length)
                return
            }
            // A null value reaches the handler as null; unlike filterLocalMap, nothing here turns
            // it into "null".
            handler.addAttribute(key, value)
        } catch (e: Exception) {
            LogConfig.logger.warn("addAttribute error", e)
        }

    }

    fun removeAttribute(key: String?) {
        LogConfig.logger.info("Logger.removeAttribute, key = " + key)
        try {
            if (null == key) {
                LogConfig.logger.error("removeAttribute, the key is null")
                return
            }
            // Removal is refused for keys reported by UuidUtils.isSpecialKeyword. This is a
            // separate check from the isKeyword one used when adding.
            if (UuidUtils.isSpecialKeyword(key)) {
                LogConfig.logger.error("The key [$key] can not be removed in logger!")
                return
            }
            handler.removeAttribute(key)
        } catch (e: Exception) {
            LogConfig.logger.warn("removeAttribute error", e)
        }

    }

    /**
     * @param logLevel is user log level. see [LogLevel]
     */
    fun setLogLevel(logLevel: LogLevel?) {
        try {
            LogConfig.logger.info("Logger.setLogLevel logLevel = $logLevel")
            // Only a ServerLogHandler holds a level. A null logLevel is passed on as it is, and
            // the handler decides what it means.
            if (handler !is ServerLogHandler) {
                LogConfig.logger.warn("setLogLevel, The Logger has no NeloLogHandler")
                return
            }
            handler.setLogLevel(logLevel)
        } catch (e: Exception) {
            LogConfig.logger.error("Logger setLogLevel error", e)
        }

    }

    // setUserId(null) stores a null "UserId" through addAttribute. With a ServerLogHandler that
    // already has 20 attributes and no UserId, the id is refused like any other key.
    fun setUserId(userId: String?) {
        try {
            LogConfig.logger.info("Logger.setUserId userId = $userId")
            addAttribute("UserId", userId, false)
        } catch (e: Exception) {
            LogConfig.logger.error("Logger setUserId error", e)
        }

    }

    @JvmOverloads
    fun info(message: String?, e: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        // A null message reaches the handler as the string "null". The default time is taken when
        // the call is made, not when the handler processes it.
        handleLog(LogLevel.INFO, message.toString(), e, attributes)
    }

    @JvmOverloads
    fun verbose(message: String?, e: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.VERBOSE, message.toString(), e, attributes)
    }

    @JvmOverloads
    fun warn(message: String?, e: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.WARN, message.toString(), e, attributes)
    }

    @JvmOverloads
    fun wtf(message: String?, e: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        // wtf logs at ASSERT, the highest android.util.Log priority.
        handleLog(LogLevel.ASSERT, message.toString(), e, attributes)
    }

    @JvmOverloads
    fun crash(message: String?, e: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        // crash sends a FATAL record through the normal handleLog path with filtered attributes;
        // it does not call handleCrash and builds no crash log.
        handleLog(LogLevel.FATAL, message.toString(), e, attributes)
    }

    @JvmOverloads
    fun debug(message: String?, e: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.DEBUG, message.toString(), e, attributes)
    }

    @JvmOverloads
    fun error(message: String?, e: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.ERROR, message.toString(), e, attributes)
    }

    // Builds a new map of the accepted local attributes and leaves the caller's map unchanged. For
    // example, 25 valid keys give a map of the first 20 in iteration order, because the loop stops
    // at the 21st.
    private fun filterLocalMap(localAttributes: Map<String, Any?>): HashMap<String, Any> {
        val filteredAttr = HashMap<String, Any>()
        for (key in localAttributes.keys) {
            // The key type is non-null in Kotlin, but a map passed from Java can still hold a null
            // key, and such a key is skipped here.
            if (null == key) {
                LogConfig.logger.error("filterLocalMap, key null will be ignored")
                continue
            }
            // Once 20 keys have been kept, the loop stops, so every later key is dropped even if
            // it is valid. The size test runs before the other checks, so keys rejected later do
            // not count toward the 20.
            if (filteredAttr.size >= 20 && !filteredAttr.containsKey(key)) {
                LogConfig.logger.error("localAttributes can't contain more than 20 attrs, key [" +
                        key + "] ignored")
                break
            }
            if (key.length > 64) {
                LogConfig.logger.error("The key [" + LogConfig.ellipsize(key) + "] name is too long, maximum supported length 64")
                continue
            }
            // There is no isCustom switch here as there is in addAttribute, so every keyword is
            // refused as a local attribute.
            if (UuidUtils.isKeyword(key)) {
                LogConfig.logger.error("The key [$key] can not be override!")
                continue
            }
            if (!UuidUtils.isAlphaIdentifier(key)) {
                LogConfig.logger.error("[handleLog] The key [$key] is invalid!")
                continue
            }
            // Values longer than 30720 characters are kept, cut to their first 30720, not
            // rejected. The limit applies to toString() of any value type.
            if (null != localAttributes[key] && localAttributes[key].toString().length > 30720) {
                filteredAttr[key] = localAttributes[key].toString().substring(0, 30720)
                LogConfig.logger.error("[handleLog] The attr value is too long, maximum supported length 30720 attr: " +
                        key + ", value Length: " + localAttributes[key].toString().length)
                continue
            }
            // A null value is stored as the string "null", because the returned map holds only
            // non-null values.
            val value = localAttributes[key] ?: "null"
            // A value within the limit is stored as the original object, so an Int 42 stays an
            // Int; only truncated values become a String.
            filteredAttr[key] = value
        }
        return filteredAttr
    }

    /**
     * @param key : name of attribute
     * @return attribute value for input key
     */
    fun getAttribute(key: String?): String? {
        // Returns null for a null key, a missing attribute or a failed lookup, and callers cannot
        // tell these apart.
        try {
            if (null == key) {
                LogConfig.logger.error("getAttribute, the key is null")
                return null
            }
            return handler.getAttribute(key)
        } catch (e: Exception) {
            LogConfig.logger.warn("getAttribute error", e)
            return null
        }

    }

    /**
     * this makes crash log.
     */
    fun handleCrash(message: String, e: Throwable? = null) {
        try {
            // Without a ServerLogHandler no crash record is made at all; only the warning is
            // logged.
            if (handler !is ServerLogHandler) {
                LogConfig.logger.warn("handleCrash, The Logger has no NeloLogHandler")
                return
            }
            handler.handleCrash(message, e)
        } catch (exception: Exception) {
            LogConfig.logger.warn("handleCrash error", exception)
        }
    }

    // Builds the crash record without sending it. Returns null when the handler is not a
    // ServerLogHandler or building fails.
    fun handleGenerateCrashLog(message: String, e: Throwable? = null): LogRecord? {
        try {
            if (handler !is ServerLogHandler) {
                LogConfig.logger.warn("handleGenerateCrashLog, The Logger has no NeloLogHandler")
                return null
            }
            return handler.buildCrashLog(message, e)
        } catch (exception: Exception) {
            LogConfig.logger.warn("handleGenerateCrashLog error", exception)
        }
        return null
    }

    /**
     * log handler attribute 대입이 아닌 local attribute.
     */
    protected open fun handleLog(level: LogLevel, message: String, e: Throwable?, localAttributes: Map<String, Any?>, timeInMillis: Long? = System.currentTimeMillis()) {
        // Exceptions from filtering or from the handler are caught here, so every level method
        // returns normally even when the handler fails.
        try {
            if (localAttributes.isNotEmpty()) {
                LogConfig.logger.info("handleLog, localAttributes = $localAttributes")
            }
            // Filtering runs on the calling thread before the handler sees the record, so the
            // handler only gets keys that passed filterLocalMap.
            val filteredLocalAttributes = filterLocalMap(localAttributes)
            handler.handleLog(level, message, e, filteredLocalAttributes, timeInMillis)
        } catch (ex: Exception) {
            LogConfig.logger.warn("handle log error", ex)
        }
    }

    // These attributes go straight to handleNeloLog without filterLocalMap, so keyword, length and
    // count rules do not apply to them.
    internal fun handleSessionLog(neloEvent : String, message: String, sessionMode: SessionMode) {
        try {
            if (handler !is ServerLogHandler) {
                LogConfig.logger.warn("handleSessionLog, The Logger has no NeloLogHandler")
                return
            }
            val localAttributes = HashMap<String, Any>()
            // logType and NeloEvent are always set. The neloEvent value is not checked for length
            // or form.
            localAttributes["logType"] = "NeloInit"
            localAttributes["NeloEvent"] = neloEvent
            // "SessionSaved" is added only in SEND_WITH_SAVE mode. In any other mode the key is
            // absent rather than "false".
            if(sessionMode == SessionMode.SEND_WITH_SAVE){
                localAttributes["SessionSaved"] = "true"
            }
            // Session records always go at DEBUG level, through handleSessionLog rather than
            // handleLog.
            handler.handleSessionLog(LogLevel.DEBUG, message, localAttributes)
        } catch (exception: Exception) {
            LogConfig.logger.warn("handleSessionLog error", exception)
        }
    }

}
