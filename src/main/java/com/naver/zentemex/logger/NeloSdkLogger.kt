/*
 * Sends player logs through an SDK logger built once at construction with DEBUG level, the user
 * ID, and app, version and player attributes. Every call runs synchronously on the caller's thread
 * and drops any exception, so logging failures never propagate.
 */
package com.naver.zentemex.logger

import android.util.Log

class NeloSdkLogger(
    reportServer: String,
    txtToken: String,
    projectVersion: String,
    appName: String,
    appVersion: String,
    playerId: String,
    userId: String? = null
) : PlayerLogger {
    /**
     * Built eagerly in a property initializer, so a builder failure is not swallowed and fails the
     * constructor.
     */
    private val nelo = com.naver.nelo.sdk.android.logger.Logger.Builder(reportServer, txtToken, projectVersion)
        .apply {
            setLogLevel(com.naver.nelo.sdk.android.LogLevel.DEBUG)
            setUserId(userId)
            addAttribute("AppName", appName)
            addAttribute("AppVersion", appVersion)
            addAttribute("PlayerId", playerId)
        }
        .build()

    /**
     * Starts from the constructor userId, so getTag matches the ID given to the builder until
     * setTag changes it.
     */
    private var tagValue: String? = userId

    override fun getTag(): String? = tagValue

    override fun setTag(value: String?) {
        tagValue = value
        // The local copy is updated even if the SDK call throws.
        swallowExceptions { nelo.setUserId(value) }
    }

    override fun print(level: Int, tag: String, message: String, errorCode: String, exception: Throwable?) {
        swallowExceptions {
            // Tag and error code go as per-entry extras rather than shared attributes, so they do
            // not linger after this call.
            val extras = buildExtras(errorCode, tag)
            // Levels outside these five, such as Log.VERBOSE (2), are dropped silently.
            when (level) {
                Log.DEBUG -> nelo.debug(message, exception, extras)
                Log.INFO -> nelo.info(message, exception, extras)
                Log.WARN -> nelo.warn(message, exception, extras)
                Log.ERROR -> nelo.error(message, exception, extras)
                Log.ASSERT -> nelo.wtf(message, exception, extras)
            }
            // Log.ERROR is 6 and Log.ASSERT is 7, so only those levels flush the app-wide
            // AppLogger right away.
            if (level >= Log.ERROR) {
                com.naver.nelo.sdk.android.AppLogger.flush()
            }
        }
    }

    override fun logFields(vararg attributes: Pair<String, String?>) {
        swallowExceptions {
            // Pairs apply in order: a null value removes the attribute, and a repeated key keeps
            // its last value.
            attributes.forEach { (key, value) ->
                if (value == null) {
                    nelo.removeAttribute(key)
                } else {
                    nelo.addAttribute(key, value)
                }
            }
        }
    }

    private fun buildExtras(
        errorCode: String,
        tag: String
    ): Map<String, Any> {
        return mapOf("errorCode" to errorCode, "Tag" to tag)
    }

    /**
     * Inline and run on the caller's thread, and catching Throwable here also hides JVM errors.
     */
    private inline fun swallowExceptions(block: PlayerLogger.() -> Unit) {
        try {
            this.block()
        } catch (e: Throwable) {
            // ignore
        }
    }
}
