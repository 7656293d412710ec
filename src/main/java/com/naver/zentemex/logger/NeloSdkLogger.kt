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
     * The builder is configured inside apply and only then built, so app, version and player
     * fields are attached before any log call.
     */
    private val nelo = com.naver.nelo.sdk.android.logger.b_2.a_2(reportServer, txtToken, projectVersion)
        .apply {
            u(com.naver.nelo.sdk.android.e_2.DEBUG)
            y(userId)
            com.naver.nelo.sdk.android.logger.a_2.`access$8400`(this, "AppName", appName, false, 4, null)
            com.naver.nelo.sdk.android.logger.a_2.`access$8400`(this, "AppVersion", appVersion, false, 4, null)
            com.naver.nelo.sdk.android.logger.a_2.`access$8400`(this, "PlayerId", playerId, false, 4, null)
        }
        .h()

    override var tag: String? = userId
        set(value) {
            field = value
            // The field is updated before the SDK call, so the getter reflects the new value even
            // if the SDK throws.
            swallowExceptions { nelo.F(value) }
        }

    override fun print(level: Int, tag: String, message: String, errorCode: String, exception: Throwable?) {
        swallowExceptions {
            val extras = buildExtras(errorCode, tag)
            // Levels other than these five, such as VERBOSE, send nothing but still reach the
            // flush check below.
            when (level) {
                Log.DEBUG -> nelo.j(message, exception, extras)
                Log.INFO -> nelo.B(message, exception, extras)
                Log.WARN -> nelo.M(message, exception, extras)
                Log.ERROR -> nelo.n(message, exception, extras)
                Log.ASSERT -> nelo.Q(message, exception, extras)
            }
            // ERROR and ASSERT are followed by a flush so severe entries are pushed out promptly.
            if (level >= Log.ERROR) {
                com.naver.nelo.sdk.android.a_2.d()
            }
        }
    }

    override fun logFields(vararg attributes: Pair<String, String?>) {
        swallowExceptions {
            attributes.forEach { (key, value) ->
                if (value == null) {
                    // A null value removes the key, so callers can clear a field by passing null.
                    nelo.D(key)
                } else {
                    com.naver.nelo.sdk.android.logger.b_2.`access$8400`(nelo, key, value, false, 4, null)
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
     * Any Throwable from the SDK is dropped so logging can never crash the player.
     */
    private inline fun swallowExceptions(block: PlayerLogger.() -> Unit) {
        try {
            this.block()
        } catch (e: Throwable) {
            // ignore
        }
    }
}
