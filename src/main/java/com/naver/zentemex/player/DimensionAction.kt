package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.DimensionChanged, or invoke throws ClassCastException.
 */
internal class DimensionAction(private val event: PlayerApiEvent) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onDimensionChanged((event as PlayerApiEvent.DimensionChanged).mediaDimension)
    }
}
