package com.naver.nelo.sdk.android.logger

/** The SDK's internal logs called as top-level functions. */
internal fun logDebug(tag: String, message: String) = Logger2.debug(tag, message)

internal fun logWarning(tag: String, message: String, e: Throwable? = null) = Logger2.warn(tag, message, e)

internal fun logError(tag: String, message: String, e: Throwable? = null) = Logger2.error(tag, message, e)

internal fun Logger2.logMessage(message: String, e: Throwable? = null) = debug(message, e)
