/*
 * Keeps ordinal-indexed case tables for Player.PlayerState and AudioEventAnalytics.EventType,
 * filled once by the static block when the class initializes. A constant with no entry reads the
 * int default 0, so a lookup returns 0 for any state or event type not listed here.
 */
package com.naver.zentemex.analytics.audio;

import com.naver.zentemex.player.Player;

public final class PlayerEventSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState = new int[Player.PlayerState.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType;

    static {
        // The numbers follow the order of assignment, from PLAYING 1 through ERROR 4.
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.PLAYING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.PAUSED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.FINISHED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.ERROR.ordinal()] = 4;
        // Building this table calls EventType.values(), which initializes that enum first. The
        // seven listed types get 1 to 7 in the order written; for example, SKIP maps to 5.
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType = new int[AudioEventAnalytics.EventType.values().length];
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType[AudioEventAnalytics.EventType.PLAYING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType[AudioEventAnalytics.EventType.END.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType[AudioEventAnalytics.EventType.STOP.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType[AudioEventAnalytics.EventType.ERROR.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType[AudioEventAnalytics.EventType.SKIP.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType[AudioEventAnalytics.EventType.PAUSE.ordinal()] = 6;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioEventAnalytics$EventType[AudioEventAnalytics.EventType.SEEKING.ordinal()] = 7;
    }
}
