/*
 * Writes analytics fields one at a time into the AnalyticsProperties instance it was given, so
 * every holder of that same instance sees the changes. Watch time is not stored; each read of
 * lastWatchingTime calls the supplied getter again.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.utils.Size
import com.naver.zentemex.video.ViewMode as VideoDisplayMode

class PropertiesUpdater(
    private val properties: AnalyticsProperties,
    private val lastWatchingTimeGetter: () -> Long
) {
    val lastWatchingTime: Long
        get() = lastWatchingTimeGetter.invoke()

    fun setCurrentPage(page: String) {
        properties.currentPage = page
    }

    fun setDisplayMode(mode: VideoDisplayMode) {
        properties.displayMode = mode
    }

    fun setPlayAction(action: InteractionSource) {
        properties.playAction = action
    }

    fun setPortrait(portrait: Boolean) {
        properties.isPortrait = portrait
    }

    fun setPlayMode(playMode: ScreenMode?) {
        properties.playMode = playMode
    }

    fun setScreenMode(screenMode: ViewMode?) {
        properties.screenMode = screenMode
    }

    fun setViewMode(viewMode: FeedPhase?) {
        properties.viewMode = viewMode
    }

    /**
     * Builds a new Size on each call; e.g. 1080, 1920 stores Size(1080, 1920).
     */
    fun setViewportSize(width: Int, height: Int) {
        properties.viewportSize = Size(width, height)
    }
}
