/*
 * Builds one shared AdSettings with a 15-second timeout, debug mode off, a LoggerAdapter, and the
 * player name as user agent.
 */
package com.naver.zentemex.videoadvertise

import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.player.Player

object DefaultAdConfigHolder {

    private const val DEFAULT_TIMEOUT_MS = 15_000L

    /**
     * Reads the MD360 feature flag once, when first needed.
     */
    private val md360Lazy = lazy {
        PlaybackFeature.MD360.isEnabled
    }

    @JvmField
    val defaultConfig: AdSettings = run {
        // If the player name is null, orEmpty turns it into an empty user agent.
        val playerName: String? = Player.player.name
        val logger = LoggerAdapter()
        val md360Enabled = md360Lazy.value
        AdSettings(
            debugMode = false,
            adLog = logger,
            timeout = DEFAULT_TIMEOUT_MS,
            playerType = "neon_and",
            userAgent = playerName.orEmpty(),
            enableVr = md360Enabled
        )
    }
}
