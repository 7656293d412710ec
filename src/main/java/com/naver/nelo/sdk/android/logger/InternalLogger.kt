/*
 * Logger that forwards ERROR-and-above messages to its handler, or every level once
 * setInternalLog(true) sets alwaysLog. Per-call local attributes are replaced with an empty map.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler

class InternalLogger(handler: LogHandler) : Logger(handler) {

    var alwaysLog = false

    fun setInternalLog(enabled: Boolean) {
        alwaysLog = enabled
    }

    override fun handleLog(level: LogLevel, message: String, e: Throwable?, localAttributes: Map<String, Any?>, timestamp: Long?) {
        if (alwaysLog || level.priority >= LogLevel.ERROR.priority) {
            handler.handleLog(level, message, e, emptyMap<String, Any>(), timestamp)
        }
    }
}
