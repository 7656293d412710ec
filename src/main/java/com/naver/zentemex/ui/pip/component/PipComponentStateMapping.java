/*
 * Holds a static table keyed by Player.PlayerState ordinal that gives STOPPED case 1 and FINISHED
 * case 2. All other states keep the default 0, so they fall to no specific case.
 */
package com.naver.zentemex.ui.pip.component;

import com.naver.zentemex.player.Player;

public final class PipComponentStateMapping {

    // Maps Player.PlayerState ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.STOPPED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.FINISHED.ordinal()] = 2;
    }
}
