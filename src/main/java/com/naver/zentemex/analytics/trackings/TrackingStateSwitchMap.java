package com.naver.zentemex.analytics.trackings;

import com.naver.zentemex.player.ZenteMex;

/**
 * Case numbers for a switch on player state, with ERROR as 1 and FINISHED as 2. All other states
 * read zero.
 */
public final class TrackingStateSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$ZenteMex$State = new int[ZenteMex.State.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.ERROR.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.FINISHED.ordinal()] = 2;
    }
}
