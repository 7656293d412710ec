package com.naver.zentemex

import android.app.Application
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.player.Player.PlayerFactory

open class PlayerOptions @JvmOverloads constructor(
        override val application: Application,
        private val id: Int,
        override val name: String,
        private val defaultPlayerFactory: PlayerFactory = DefaultPlayerFactory2(),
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

    /**
     * When no cacheKey is passed, it is built once from name and the app info, so sessionId stays
     * the same for the life of this object.
     */
    private val cacheKey = cacheKey ?: AgentUtils.build(name, AgentUtils.appInfo(application))

    override val sessionId: String
        get() = cacheKey
    /**
     * The provider is invoked on every read, so each access may return a fresh map; it is null
     * only when no provider was given.
     */
    override val headers: Map<String, String>?
        get() = headersProvider?.invoke()

    /**
     * The overrides below only forward constructor values under different names: userAgent returns
     * subtitle, referrer returns language, cookie returns extra.
     */
    override val userAgent: String?
        get() = subtitle

    override val referrer: String?
        get() = language

    override val cookie: String?
        get() = extra

    /**
     * bufferSize is the constructor id, passed through unchanged.
     */
    override val bufferSize: Int
        get() = id

    override val stateStore: MediaLoader
        get() = defaultMediaLoader

    override val playerFactory: PlayerFactory
        get() = defaultPlayerFactory

    override val analyticsListeners: Map<Int, AnalyticsProperties>
        get() = analyticsPropertiesMap

    override val drmSession: PlayerEventListener.ListenerFactory?
        get() = trackOption

    /**
     * licenseUrl returns category, and isLoggingEnabled returns useDefaultPlayer.
     */
    override val licenseUrl: String?
        get() = category

    override val isLoggingEnabled: Boolean
        get() = useDefaultPlayer

    override val eventHandler: ((PlayerSetup) -> Unit)?
        get() = setup

    override val customData: String?
        get() = token
}
