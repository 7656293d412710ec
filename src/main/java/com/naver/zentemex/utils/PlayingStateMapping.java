package com.naver.zentemex.utils;

import com.naver.zentemex.player.Player;

// Ordinal lookup table used by switch statements over Player.State.
public final class PlayingStateMapping {
    /**
     * Only PLAYING is mapped. Every other state reads 0 and takes the default branch.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.State.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.PLAYING.ordinal()] = 1;
    }
}
