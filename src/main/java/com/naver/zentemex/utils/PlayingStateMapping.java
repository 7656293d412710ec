package com.naver.zentemex.utils;

import com.naver.zentemex.player.Player;

// Ordinal lookup table used by switch statements over Player.PlayerState.
public final class PlayingStateMapping {
    /**
     * Only PLAYING is mapped. Every other state reads 0 and takes the default branch.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PLAYING.ordinal()] = 1;
    }
}
