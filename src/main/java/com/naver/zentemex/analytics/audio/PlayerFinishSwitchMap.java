/*
 * Maps three Player.PlayerState constants to case numbers by ordinal: PLAYING 1, PAUSED 2 and
 * FINISHED 3. Every other state, ERROR included, reads 0.
 */
package com.naver.zentemex.analytics.audio;

import com.naver.zentemex.player.Player;

public final class PlayerFinishSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.PLAYING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.PAUSED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.FINISHED.ordinal()] = 3;
    }
}
