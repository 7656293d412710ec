/*
 * Holds fixed player settings and exposes them through the PlayerConfig getters, mostly returning
 * constructor arguments unchanged. The session id is the one value derived at construction: it is
 * built from the name and app info when no cacheKey is given. The headers are not stored; they
 * come from calling the provider each time they are requested.
 */
package com.naver.zentemex

import android.app.Application
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.player.Player.PlayerFactory

open class PlayerOptions @JvmOverloads constructor(
        private val application: Application,
        private val id: Int,
        private val name: String,
        private val defaultPlayerFactory: PlayerFactory = ZenteMexPlayerFactory(),
        private val useDefaultPlayer: Boolean = false,
        private val subtitle: String? = null,
        private val category: String? = null,
        private val extra: String? = null,
        private val language: String? = null,
        private val trackOption: PlayerEventListener.ListenerFactory? = null,
        private val analyticsPropertiesMap: Map<Int, AnalyticsProperties> = emptyMap(),
        private val defaultMediaLoader: MediaLoader = RoutingMediaLoader(),
        cacheKey: String? = null,
        private val headersProvider: (() -> Map<String, String>)? = null,
        private val setup: ((PlayerSetup) -> Unit)? = null,
        private val token: String? = null
) : PlayerConfig {

    override fun getApplication(): Application = application

    override fun getName(): String = name


    /**
     * This runs during construction, after application and name are assigned, so AgentUtils
     * receives both; any non-null cacheKey skips the call entirely.
     */
    private val cacheKey = cacheKey ?: AgentUtils.build(name, AgentUtils.appInfo(application))

    override fun getSessionId(): String = cacheKey
    /**
     * Returns null when no provider was supplied; otherwise it returns whatever the provider
     * produces on this particular call.
     */
    override fun getHeaders(): Map<String, String>? = headersProvider?.invoke()

    /**
     * These getters return constructor arguments under different names: the user agent is
     * subtitle, the referrer is language and the cookie is extra.
     */
    override fun getUserAgent(): String? = subtitle

    override fun getReferrer(): String? = language

    override fun getCookie(): String? = extra

    override fun getBufferSize(): Int = id

    override fun getStateStore(): MediaLoader = defaultMediaLoader

    override fun getPlayerFactory(): PlayerFactory = defaultPlayerFactory

    override fun getAnalyticsListeners(): Map<Int, AnalyticsProperties> = analyticsPropertiesMap

    override fun getDrmSession(): PlayerEventListener.ListenerFactory? = trackOption

    override fun getLicenseUrl(): String? = category

    override fun isLoggingEnabled(): Boolean = useDefaultPlayer

    override fun getEventHandler(): ((PlayerSetup) -> Unit)? = setup

    override fun getCustomData(): String? = token
}
