package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.LiveLatency; the first cast fails fast, so the second never
 * sees another subtype.
 */
internal class LiveLatencyAction(private val event: PlayerEvent2) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveLatencyChanged(
            (event as PlayerEvent2.LiveLatency).liveLatencyMode,
            (event as PlayerEvent2.LiveLatency).hint
        )
    }
}
