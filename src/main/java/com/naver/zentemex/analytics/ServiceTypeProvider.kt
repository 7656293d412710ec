package com.naver.zentemex.analytics

import com.naver.zentemex.player.Player

/**
 * Service type reported for the current player: "showroom" for showroom players, "10" otherwise.
 */
internal object ServiceTypeProvider : () -> String {
    /**
     * Substring and case-sensitive match, so any player name containing "showroom" qualifies.
     */
    override fun invoke(): String =
        if (Player.player.name.contains("showroom")) {
            "showroom"
        } else {
            "10"
        }
}
