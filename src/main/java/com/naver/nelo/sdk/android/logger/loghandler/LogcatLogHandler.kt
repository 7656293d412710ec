/*
 * Writes each log message to Android logcat, using this handler's tag and, when the app is
 * debuggable, a suffix naming the calling method, file and line. handleLog resolves the tag, caps
 * the priority, prints the message and then any stack trace as a second entry, and logs its own
 * failures under "[NeloIn]" instead of throwing. The caller is found by walking a fresh stack
 * trace past classes listed in the companion's ignoredClasses. That array is shared by all
 * instances and stays empty until enable fills it.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import android.os.Build
import android.util.Log
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.InternalLogger
import com.naver.nelo.sdk.android.logger.Logger

class LogcatLogHandler(private val tag: String? = null) : LogHandler {

    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?
    ) {
        try {
            val element = getCallerElement()
            val formattedTag = resolveTag()
            // Priorities above Log.ASSERT (7) are capped at it, so a level whose priority is 8 is
            // printed as 7.
            val priority = level.priority.takeIf { it <= Log.ASSERT } ?: Log.ASSERT
            // A message shorter than 4096 characters gets the location suffix. A 5000-character
            // message is printed without it.
            if (message.length < 1024 * 4) {
                Log.println(priority, formattedTag, message + formatLocation(element))
            } else {
                Log.println(priority, formattedTag, message)
            }
            // The stack trace is a separate logcat entry with the same tag and priority.
            throwable?.let {
                Log.println(priority, formattedTag, Log.getStackTraceString(it))
            }
        } catch (e: Throwable) {
            // The nested try keeps a failure while reporting the error from escaping handleLog.
            try {
                Log.w("[NeloIn]", "LogcatLogHandler error", e)
            } catch (ignored: Throwable) {
                // Swallow errors raised while reporting the failure
            }
        }
    }

    private fun getCallerElement(): StackTraceElement? {
        // Outside debuggable builds this returns null, so formatLocation adds nothing and no stack
        // trace is captured.
        return if (AppLogger.debuggable) {
            findCallerElement(Throwable().stackTrace)
        } else null
    }

    /**
     * Returns the first stack frame whose class is not in ignoredClasses, or null if every frame
     * is ignored. Until enable runs, the array is empty and the first frame is
     * returned.
     */
    private fun findCallerElement(elements: Array<StackTraceElement?>): StackTraceElement? {
        for (element in elements) {
            // After enable, the frames of the logger classes and of this handler are skipped, so
            // the first frame left is outside them.
            if (!ignoredClasses.contains(element!!.className)) return element
        }
        return null
    }

    private fun formatLocation(element: StackTraceElement?): String {
        return if (element == null) "" else "\t| at .${element.methodName}(${element.fileName}:${element.lineNumber})"
    }

    private fun resolveTag(): String {
        var tagString = tag ?: "[NeloLog]"
        // Tags are cut only below API 24. A 30-character tag keeps its first 23 characters, and a
        // 23-character tag comes back unchanged.
        if (tagString.length >= MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tagString = tagString.substring(0, MAX_TAG_LENGTH)
        }
        return tagString
    }

    override fun addAttribute(key: String, value: String?) {
        // Not implemented
    }

    override fun removeAttribute(key: String) {
        // Not implemented
    }

    override fun getAttribute(key: String): String? {
        // Not implemented
        return null
    }


    companion object {
        private const val MAX_TAG_LENGTH = 23
        /**
         * This is a public var that enable replaces as a whole; it is never added to element by
         * element.
         */
        var ignoredClasses: Array<String> = arrayOf()

        fun enable() {
            ignoredClasses = arrayOf(
                Logger::class.java.canonicalName,
                InternalLogger::class.java.canonicalName,
                LogHandler::class.java.canonicalName,
                LogcatLogHandler::class.java.canonicalName,
                ServerLogHandler::class.java.canonicalName,
                NoOpLogHandler::class.java.canonicalName,
            )
        }
    }
}
