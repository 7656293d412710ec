/*
 * Adapts a lambda to Focus.Observer, forwarding each focus change, overlay flag and player to it
 * unchanged.
 */
package com.naver.zentemex.player

class PlayerFocusListener(
    private val observer: (Focus, Boolean, Player) -> Unit
) : Focus.Observer {
    override fun onFocusChanged(
        playerFocus: Focus,
        isOverlayFullPlayer: Boolean,
        player: Player
    ) {
        observer(playerFocus, isOverlayFullPlayer, player)
    }
}
