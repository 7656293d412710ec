package com.naver.zentemex

import android.app.Application
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.logger.NeloLogger
import com.naver.zentemex.player.Player
import kotlin.jvm.JvmOverloads

/**
 * 기본 [Player.PlayerFactory]와 [RoutingMediaLoader]를 사용하고, 초기화 시 로거를 설정하는 [PlayerOptions]입니다.
 */
open class ZenteMex @JvmOverloads constructor(
    application: Application,
    id: Int,
    name: String,
    defaultPlayerFactory: Player.PlayerFactory = ZenteMexPlayerFactory(),
    defaultMediaLoader: MediaLoader = RoutingMediaLoader(),
    useDefaultPlayer: Boolean = false,
    cacheKey: String? = null,
    subtitle: String? = null,
    category: String? = null,
    language: String? = null,
    extra: String? = null,
    token: String? = null,
    listenerFactory: PlayerEventListener.ListenerFactory? = null,
    analyticsProperties: Map<Int, AnalyticsProperties> = emptyMap(),
    loggingEnabled: Boolean = true,
    headersProvider: (() -> Map<String, String>)? = null
) : PlayerOptions(
    application = application,
    id = id,
    name = name,
    defaultPlayerFactory = defaultPlayerFactory,
    useDefaultPlayer = useDefaultPlayer,
    cacheKey = cacheKey,
    subtitle = subtitle,
    category = category,
    language = language,
    trackOption = listenerFactory,
    analyticsPropertiesMap = analyticsProperties,
    defaultMediaLoader = defaultMediaLoader,
    extra = extra,
    headersProvider = headersProvider,
    setup = { setup ->
        NeloLogger.isEnabled = loggingEnabled
        /**
         * The logger is switched on or off before it is initialized, so the loggingEnabled choice
         * is already in effect when initialization runs.
         */
        NeloLogger.initialize(
            application,
            name,
            setup.appSignature,
            setup.storageKey,
            setup.packageName
        )
        /**
         * Registered only after NeloLogger is initialized, so the printer is added with the
         * configured minLevel.
         */
        Logger2.addPrinter(NeloLogger.minLevel)
    },
    token = token
)
