/*
 * Holds a static table keyed by Player.PlayerState ordinal in which only PLAYING gets case 1;
 * every other state reads 0.
 */
package com.naver.zentemex.ui.pip;

import com.naver.zentemex.player.Player;

public final class PipStateMapping {

    // Maps Player.PlayerState ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PLAYING.ordinal()] = 1;
    }
}
