package com.naver.zentemex.player

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StateChangeObserver(
    thisRef: Any?,
    initialValue: PlaybackState2,
    private val owner: ExoPlayerAdapter
) : ObservableProperty<PlaybackState2>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PlaybackState2,
        newValue: PlaybackState2
    ) {
        // Setting the same state again sends no StateChanged frame.
        if (oldValue != newValue) {
            owner.frameListener?.invoke(StateChanged(state = newValue))
        }
    }
}
