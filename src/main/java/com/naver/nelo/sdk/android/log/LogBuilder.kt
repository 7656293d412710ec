/*
 * Assembles a LogRecord from one log call. createLog fixes the timestamp, adds crash-dump fields
 * for FATAL level or CRASH type, then builds the extra attributes (level, body, exception details)
 * and the set of keys to delete. buildLog layers these over a fresh copy of BasicInfoManager's
 * base set: base info first, then the extra attributes overriding it, then deletions, and logTime
 * last so it can be neither removed nor overridden.
 */
package com.naver.nelo.sdk.android.log

import android.text.TextUtils
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.utils.DeviceInfo
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import com.naver.nelo.sdk.android.AppLogger

object LogBuilder {
    private fun buildLog(
        reportServer: String,
        type: LogType,
        attrToAdd: Map<String, Any>,
        attrToRemove: Set<String>,
        timestamp: Long,
    ): LogRecord {
        // Built per log, so the shared base map in BasicInfoManager is never modified here.
        val attributesMap = ConcurrentHashMap<String, Any>().apply {
            BasicInfoManager.fillInBasicInfo(this)
            putAll(attrToAdd)

            attrToRemove.forEach {
                remove(it)
            }
            // Written after the removals, so logTime is always present and replaces any caller
            // value.
            put("logTime", timestamp)
        }
        return LogRecord(
            projectUrl = reportServer,
            logType = type,
            time = timestamp,
            attributes = attributesMap
        )
    }

    private fun buildAttributes(
        localAttributes: Map<String, Any>,
        globalAttributes: Map<String, Any>,
        level: LogLevel,
        message: String?,
        e: Throwable?,
        currentTime: Long?,
    ) = HashMap<String, Any>(localAttributes).apply {
        // On a key clash the second map wins. Level, body and exception fields written below
        // override both maps.
        putAll(globalAttributes)
        put("logLevel", level.name)
        // A null or empty message becomes "Nelo Log".
        put("body", if (TextUtils.isEmpty(message)) "Nelo Log" else message!!)
        val encodedException = e?.let { stackTraceToString(it) }
        if (encodedException != null) put("Exception", encodedException)
        val encodedCause = e?.let { causeString(it) }
        if (encodedCause != null) put("Cause", encodedCause)
        // Only the top stack frame is kept, in StackTraceElement's text form, e.g.
        // "com.example.Foo.bar(Foo.kt:12)".
        if (e != null && e.stackTrace.isNotEmpty()) put("Location", e.stackTrace[0].toString())
    }

    /**
     * Keys the caller asked to delete survive when this log supplies them explicitly. The same
     * holds for the always-written keys, and for Exception when a throwable is given. Example:
     * removing {"body","userId"} with no userId in logAttr leaves only "userId" to delete.
     */
    private fun buildAttributesToRemove(
        attrToRemove: Set<String>,
        logAttr: Map<String, Any>,
        e: Throwable?
    ) = Collections.synchronizedSet(hashSetOf<String>()).apply {
        attrToRemove.forEach {
            add(it)
        }
        logAttr.keys.forEach {
            remove(it)
        }
        remove("logLevel")
        remove("body")
        remove("sendTime")

        if (e != null) remove("Exception")
    }

    /**
     * Full printed trace, including cause chains.
     */
    fun stackTraceToString(e: Throwable): String? = StringWriter().apply {
        e.printStackTrace(PrintWriter(this))
    }.toString()

    /**
     * The takeIf on this only provides a non-null receiver for run. The result is the cause's
     * toString, or else the message, which may be null, in which case no Cause attribute is added.
     */
    fun causeString(e: Throwable) = this.takeIf {
        e.cause != null
    }?.run {
        e.cause.toString()
    } ?: e.message

    private fun withCrashDump(level: LogLevel, type: LogType, e: Throwable? = null, attr: Map<String, Any> = emptyMap()): Map<String, Any> {

        // Caller attributes go in after the dump fields, so they can replace DmpData or logSource.
        if (level == LogLevel.FATAL || type == LogType.CRASH) {
            val dumpAttributes = HashMap<String, Any>().apply {
                put("DmpData", DeviceInfo.getDeviceInformation(AppLogger.getContext(), e))
                put("logSource", "CrashDump")
                putAll(attr)
            }
            return dumpAttributes
        } else {
            return attr
        }
    }

    fun createLog(
        reportServer: String,
        logType: LogType,
        attributesToAdd: Map<String, Any>,
        attributesToRemove: Set<String>,
        timestamp: Long?,
        localAttributes: Map<String, Any>,
        level: LogLevel,
        message: String,
        e: Throwable?,
    ): LogRecord {
        // A null timestamp means the current time.
        val t = timestamp ?: System.currentTimeMillis()

        val updatedAttributes = withCrashDump(
            level = level,
            type = logType,
            e = e,
            attr = localAttributes,
        )

        val log = buildLog(
                reportServer = reportServer,
                type = logType,
                attrToAdd = (buildAttributes(
                    localAttributes = attributesToAdd,
                    globalAttributes = updatedAttributes,
                    level = level, message = message,
                    e = e, currentTime = t
                )),
                attrToRemove = (buildAttributesToRemove(
                    attrToRemove = attributesToRemove,
                    logAttr = updatedAttributes,
                    e = e
                )),
                timestamp = t,
            )

        return log
    }

    /**
     * Placeholder record with an empty URL, NORMAL type, the current time and no attributes.
     */
    fun createDefault() = LogRecord("", LogType.NORMAL, System.currentTimeMillis(), ConcurrentHashMap<String, Any>())
}
