package com.naver.zentemex.analytics

import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.Size
import com.naver.zentemex.video.ViewMode as VideoDisplayMode

/**
 * Read-only snapshot of how and where playback is shown, filled in through PropertiesUpdater.
 */
interface AnalyticsProperties {
    val lastWatchingTime: Long

    /**
     * 재생이 시작된 방법
     */
    var playAction: InteractionSource?

    /**
     * 플레이어를 사용하는 재생방법 (NORMAL, PIP, BG, CAST)
     */
    var playMode: ScreenMode?

    var screenMode: ViewMode?

    var viewMode: FeedPhase?

    var viewportSize: Size?

    var scaleBias: Float?

    /**
     *  Portrait 인지 여부
     */
    var isPortrait: Boolean?

    /**
     * 현재 페이지
     */
    var currentPage: String?

    var displayMode: VideoDisplayMode?

    fun putCustomProperty(name: String, value: Any?)

    fun sendEvent(name: String, data: Any?)

    /**
     * Every field is mutable, so the shared presets below change for every user if one is written
     * to.
     */
    data class Data(
        override var playMode: ScreenMode? = null,
        override var screenMode: ViewMode? = null,
        override var viewMode: FeedPhase? = null,
        override var playAction: InteractionSource? = null,
        override var viewportSize: Size? = null,
        override var scaleBias: Float? = null,
        override var isPortrait: Boolean? = null,
        override var currentPage: String? = null,
        override var displayMode: VideoDisplayMode? = null,
        override val lastWatchingTime: Long = 0L
    ) : AnalyticsProperties {
        // putCustomProperty 로 추가된 값들
        val customProperties = mutableMapOf<String, Any?>()

        override fun putCustomProperty(name: String, value: Any?) {
            customProperties[name] = value
        }

        // A plain property holder has no listeners, so an event is kept as a custom property.
        override fun sendEvent(name: String, data: Any?) = putCustomProperty(name, data)
    }

    /**
     * Presets for common modes; fields not named stay null and lastWatchingTime stays zero.
     */
    companion object PropertiesDefaults {
        val NORMAL_END = Data(
            playMode = ScreenMode.NORMAL,
            viewMode = FeedPhase.END,
        )

        val NORMAL_FEED = Data(
            playMode = ScreenMode.NORMAL,
            viewMode = FeedPhase.FEED,
        )

        val PIP = Data(playMode = ScreenMode.PIP)
        val BACKGROUND = Data(playMode = ScreenMode.BG)
        val CAST = Data(playMode = ScreenMode.CAST)
        val EMPTY = Data()

        @JvmName("currentProperties")
        fun currentProperties(): AnalyticsProperties {
            // With no current focus this returns a fresh empty Data, never null.
            return fromPlayerManager(Focus.current())
        }

        fun fromPlayerManager(focus: Focus?): AnalyticsProperties {
            return focus?.player.fromPlayer()
        }

        /**
         * A null player or a player without analytics both fall back to a fresh empty Data.
         */
        fun Player?.fromPlayer(): AnalyticsProperties {
            return this?.analyticsProperties ?: Data()
        }
    }
}
