/*
 * Property delegate that, after a different player state is assigned, logs the change and sends a
 * StateChanged event to the ad player's frame listener; reassigning the same state emits nothing.
 */
package com.naver.zentemex.player

import com.naver.zentemex.logger.Logger2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PlayerStateObserver(
    initialValue: Any?,
    value: PlayerApi.PlayerState,
    private val adPlayer: AdPlayer
) : ObservableProperty<PlayerApi.PlayerState>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: PlayerApi.PlayerState, newValue: PlayerApi.PlayerState) {
        if (oldValue != newValue) {
            Logger2.d("AdPlayer", "stateChanged: oldState = $oldValue newState = $newValue")
            adPlayer.frameListener?.invoke(PlayerApiEvent.StateChanged(newValue))
        }
    }
}
