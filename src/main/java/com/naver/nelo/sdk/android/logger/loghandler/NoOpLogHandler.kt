/*
 * Implements LogHandler by discarding every log and attribute change, and sends an internal
 * warning for each call so that a logger wired to this handler shows up in the internal log. No
 * level, message, throwable or attribute is kept or passed on, and getAttribute always returns
 * null. Each of the four methods warns with LogConfig.logTag.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig

internal class NoOpLogHandler: LogHandler {
    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?
    ) {
        Logger.internalWarn(LogConfig.logTag, "NoOpLogHandler handleLog, It's a no op log handler! There may be something wrong when building the logger")

    }

    override fun addAttribute(key: String, value: String?) {
        Logger.internalWarn(LogConfig.logTag, "NoOpLogHandler addAttribute, It's a no op log handler! There may be something wrong when building the logger")
    }

    override fun removeAttribute(key: String) {
        Logger.internalWarn(LogConfig.logTag, "NoOpLogHandler removeAttribute, It's a no op log handler! There may be something wrong when building the logger")
    }

    override fun getAttribute(key: String): String? {
        Logger.internalWarn(LogConfig.logTag, "NoOpLogHandler getAttribute, It's a no op log handler! There may be something wrong when building the logger")
        // Attributes are never stored, so every key reads as absent.
        return null
    }

}
