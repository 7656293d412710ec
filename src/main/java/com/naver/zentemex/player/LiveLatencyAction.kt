package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.LiveLatency; the first cast fails fast, so the second never
 * sees another subtype.
 */
internal class LiveLatencyAction(private val event: PlayerApiEvent) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveLatencyChanged(
            (event as PlayerApiEvent.LiveLatency).liveLatencyMode,
            (event as PlayerApiEvent.LiveLatency).hint
        )
    }
}
