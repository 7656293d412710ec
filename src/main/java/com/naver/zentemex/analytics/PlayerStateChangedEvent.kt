/*
 * Carries a PlayerState and an optional PlayerError, which may be null, and forwards both with the
 * snapshot to onPlayerStateChanged without checking them.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import kotlin.jvm.internal.Lambda

internal class PlayerStateChangedEvent(private val state: Player.PlayerState,
                                       private val error: PlayerError?)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPlayerStateChanged(snapshot, state, error)
    }
}
