/*
 * Severity levels in ascending order, so ordinal order and priority order agree; FATAL gives
 * Logger.crash records a priority above every android.util.Log level.
 */
package com.naver.nelo.sdk.android

import android.util.Log

/**
 * Log levels; priority follows android.util.Log, FATAL above ASSERT.
 */
enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
    FATAL(Log.ASSERT + 1)
}
