/*
 * Player-state property delegate that reports each actual state change to the owner's
 * frameListener as a StateChanged event carrying the new state.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.PlayerApiEvent.StateChanged
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StateChangeObserver(
    thisRef: Any?,
    initialValue: PlayerApi.PlayerState,
    private val owner: ExoPlayerAdapter
) : ObservableProperty<PlayerApi.PlayerState>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PlayerApi.PlayerState,
        newValue: PlayerApi.PlayerState
    ) {
        if (oldValue != newValue) {
            // Nothing is emitted when frameListener is null. Assigning the same state twice emits
            // nothing either.
            owner.frameListener?.invoke(StateChanged(state = newValue))
        }
    }
}
