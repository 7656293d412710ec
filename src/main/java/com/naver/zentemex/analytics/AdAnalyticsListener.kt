/*
 * Turns the modes carried by each EventSnippet into a "p2" label and sets it as the ad player's
 * metadata. Init and all three mode-change callbacks share this one mapping.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdPlayer

/**
 * 광고 플레이어와 [EventSnippet]을 연동시키기 위한 [AnalyticsListener]
 */
internal class AdAnalyticsListener(
    private val adLoader: AdPlayer
) : AnalyticsListener {

    private fun reportModeChange(snippet: EventSnippet, source: String) {
        val playMode = snippet.playMode
        val viewMode = snippet.viewMode
        // Falls back to guessedScreenMode when no screen mode has been set.
        val screenMode = snippet.screenMode ?: snippet.guessedScreenMode
        // Outside FEED, or with no play mode, the label is null, and the early return leaves the
        // player's metadata untouched.
        val metadataValue = when {
            viewMode != FeedPhase.FEED || playMode == null -> null
            // For example, viewMode FEED, playMode NORMAL and screenMode FULL give "ViewerExpand";
            // any other screen mode gives "ViewerEnd".
            playMode == ScreenMode.NORMAL -> "Viewer${if (screenMode == ViewMode.FULL) "Expand" else "End"}"
            playMode == ScreenMode.PIP -> "Popup${if (screenMode == ViewMode.FULL) "Expand" else "Default"}"
            else -> null
        } ?: return
        adLoader.metadata = mapOf("p2" to metadataValue)
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        reportModeChange(eventSnippet, "playMode")
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        reportModeChange(eventSnippet, "screenMode")
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        reportModeChange(eventSnippet, "viewMode")
    }

    override fun onInit(eventSnippet: EventSnippet) {
        reportModeChange(eventSnippet, "init")
    }
}
