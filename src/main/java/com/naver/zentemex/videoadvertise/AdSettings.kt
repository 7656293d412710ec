package com.naver.zentemex.videoadvertise

import adsdk.AdLogger as AdLog
import java.util.concurrent.TimeUnit

data class AdSettings @JvmOverloads constructor(
    val debugMode: Boolean = false,
    val adLog: AdLog? = null,
    val timeout: Long = TimeUnit.MILLISECONDS.toMillis(15_000L),
    val maxRedirectCount: Int = 5,
    val playerType: String = "neon_and",
    val userAgent: String = "",
    val enableOpenUri: Boolean = true,
    val enableVr: Boolean = false
) {

    /**
     * Every constructor value has a matching var; every one except enableVr also has a
     * with-method.
     */
    class Builder {
        var debugMode: Boolean = false
        var adLog: AdLog? = null
        /**
         * toMillis on a MILLISECONDS unit returns its argument unchanged, so the default is 15000
         * milliseconds, matching the constructor default.
         */
        var timeout: Long = TimeUnit.MILLISECONDS.toMillis(15_000L)
        var maxRedirectCount = 5
        var playerType: String = "neon_and"
        var userAgent: String = ""
        var enableOpenUri: Boolean = true
        internal var enableVr: Boolean = false

        /**
         * Builds an `AdSettings` from the current values.
         *
         * @return Returns an `AdSettings` object
         */
        fun build(): AdSettings {
            // enableVr is passed through, so settings made through toBuilder keep their value.
            return AdSettings(
                    debugMode = debugMode,
                    adLog = adLog,
                    timeout = timeout,
                    maxRedirectCount = maxRedirectCount,
                    playerType = playerType,
                    userAgent = userAgent,
                    enableOpenUri = enableOpenUri,
                    enableVr = enableVr
            )
        }

        /**
         * Sets the player type.
         *
         * @param playerType The player type
         * @return Returns a `Builder` object
         */
        fun withPlayerType(playerType: String): Builder {
            this.playerType = playerType
            return this
        }

        /**
         * Sets the user agent.
         *
         * @param userAgent The user agent
         * @return Returns a `Builder` object
         */
        fun withUserAgent(userAgent: String): Builder {
            this.userAgent = userAgent
            return this
        }

        /**
         * Sets an optional `AdLog`.
         *
         * @param adLog The `AdLog` to use, or null
         * @return Returns a `Builder` object
         */
        fun withAdLog(adLog: AdLog?): Builder {
            this.adLog = adLog
            return this
        }

        fun withDebugMode(debugMode: Boolean): Builder {
            this.debugMode = debugMode
            return this
        }

        fun withEnableOpenUri(enableOpenUri: Boolean): Builder {
            this.enableOpenUri = enableOpenUri
            return this
        }

        /**
         * The value is stored as given; no range check is made here, so zero or negative counts
         * pass through.
         */
        fun withMaxRedirectCount(maxRedirectCount: Int): Builder {
            this.maxRedirectCount = maxRedirectCount
            return this
        }

        fun withTimeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }
    }

    /**
     * Copies every field, so a round trip through toBuilder and build keeps every value.
     */
    fun toBuilder(): Builder {
        val builder = Builder()
        builder.debugMode = debugMode
        builder.adLog = adLog
        builder.timeout = timeout
        builder.maxRedirectCount = maxRedirectCount
        builder.playerType = playerType
        builder.userAgent = userAgent
        builder.enableOpenUri = enableOpenUri
        builder.enableVr = enableVr
        return builder
    }
}
