package com.naver.zentemex.analytics.audio;

import com.naver.zentemex.player.ZenteMex;

/**
 * Case numbers for a switch on player state. Only PLAYING, PAUSED and FINISHED get a case; every
 * other state reads zero.
 */
public final class PlayerFinishSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$ZenteMex$State = new int[ZenteMex.State.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.PLAYING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.PAUSED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.FINISHED.ordinal()] = 3;
    }
}
