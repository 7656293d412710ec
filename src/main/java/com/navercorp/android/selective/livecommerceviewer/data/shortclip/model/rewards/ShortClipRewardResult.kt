package com.navercorp.android.selective.livecommerceviewer.data.shortclip.model.rewards

import app.event.EventType

/**
 * One short-clip reward of [app.event.CalreDexViewerJalvoVanRewardsResult]: the user action that
 * earns it, as the rewards request names it.
 */
data class ShortClipRewardResult(
    val userActionType: EventType?,
)
