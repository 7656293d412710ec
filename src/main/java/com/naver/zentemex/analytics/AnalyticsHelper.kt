/*
 * Copies the analytics properties registered for a focus priority onto the focused source's player
 * analytics, and picks a ViewMode from screen mode, feed phase, aspect ratio or viewport size.
 * resolveDisplayModeFromSize wraps width and height into a Size for resolveDisplayMode, which
 * hands off to ScreenRatioMapper or ScreenSizeGuesser. The last two fields are the screen-size
 * cache that ScreenSizeGuesser refreshes.
 */
package com.naver.zentemex.analytics

import android.graphics.Point
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PriorityFormatter
import com.naver.zentemex.utils.Size

object AnalyticsHelper : Focus.Listener {
    override fun applyAnalyticsProperties(priority: Int, subPriority: Int) {
        val properties = Player.player.analyticsListeners[priority] ?: return
        val source = Focus.current() ?: return
        val targetAnalytics = source.player?.analyticsProperties ?: return
        if (Logger2.isEnabled()) {
            Logger2.debug("AnalyticsHelper", "priority=${PriorityFormatter.format(priority)}, properties=$properties")
        }
        // Only non-null values overwrite, so earlier values survive; screenMode on the next line
        // is copied without that check.
        properties.playMode?.let { targetAnalytics.playMode = it }
        targetAnalytics.screenMode = properties.screenMode
        properties.viewMode?.let { targetAnalytics.viewMode = it }

        properties.playAction?.let { targetAnalytics.playAction = it }

        properties.viewportSize?.let { targetAnalytics.viewportSize = it }
        properties.isPortrait?.let { targetAnalytics.isPortrait = it }

        properties.currentPage?.let { targetAnalytics.currentPage = it }
        properties.displayMode?.let { targetAnalytics.displayMode = it }
    }

    /**
     * 화면 모드, 피드 단계, 비율, 크기로 [ViewMode]를 정한다.
     */
    fun resolveDisplayMode(
        mode: ScreenMode?,
        option: FeedPhase?,
        ratio: Float?,
        size: Size?,
    ): ViewMode? {
        val ratioResolver = ScreenRatioMapper
        val sizeResolver = ScreenSizeGuesser
        // For example, PIP with ratio 1.2 gives FULL, while FEED with no ratio gives null even
        // when a size is known.
        return when (mode) {
            // PIP에서는 비율을 기준으로
            ScreenMode.PIP -> ratio?.let(ratioResolver)
            // BG, CAST에서는 모드를 정하지 않음
            ScreenMode.BG, ScreenMode.CAST -> null
            else -> when (option) {
                // FEED에서는 비율을 기준으로
                FeedPhase.FEED -> ratio?.let(ratioResolver)
                // 그이외에는 있다면 비율, 없다면 크기를 기준
                else -> ratio?.let(ratioResolver) ?: size?.let(sizeResolver)
            }
        }
    }

    fun resolveDisplayModeFromSize(
        playMode: ScreenMode?,
        option: FeedPhase?,
        ratio: Float?,
        w: Int?,
        h: Int?,
    ): ViewMode? {
        val size = if (w != null && h != null) Size(w, h) else null
        return resolveDisplayMode(playMode, option, ratio, size)
    }

    /**
     * Starts at 0, so the first ScreenSizeGuesser call always queries the display; screenSize
     * stays 0x0 until then.
     */
    internal var lastScreenQueryTime: Long = 0
    internal val screenSize = Point()
}
