package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.DimensionChanged, or invoke throws ClassCastException.
 */
internal class DimensionAction(private val event: PlayerEvent2) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onDimensionChanged((event as PlayerEvent2.DimensionChanged).mediaDimension)
    }
}
