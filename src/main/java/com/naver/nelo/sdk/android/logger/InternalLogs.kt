/*
 * Top-level shortcuts to Logger's companion functions, which put the tag before the message.
 * logMessage logs through a given Logger at debug level.
 */
package com.naver.nelo.sdk.android.logger

/** The SDK's internal logs called as top-level functions. */
internal fun logDebug(tag: String, message: String) = Logger.debug(tag, message)

internal fun logWarning(tag: String, message: String, e: Throwable? = null) = Logger.warn(tag, message, e)

internal fun logError(tag: String, message: String, e: Throwable? = null) = Logger.error(tag, message, e)

internal fun Logger.logMessage(message: String, e: Throwable? = null) = debug(message, e)
