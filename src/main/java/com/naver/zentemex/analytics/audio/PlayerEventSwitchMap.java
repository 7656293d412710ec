package com.naver.zentemex.analytics.audio;

import com.naver.zentemex.player.ZenteMex;

/**
 * Maps enum ordinals to case numbers for switches on player state and audio play state. Both
 * arrays are sized by values().length, so adding an enum constant never overflows them.
 */
public final class PlayerEventSwitchMap {
    /**
     * Any state not assigned below, such as one added later, stays at zero and falls to the
     * default branch.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$ZenteMex$State = new int[ZenteMex.State.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState;

    static {
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.PLAYING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.PAUSED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.FINISHED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$ZenteMex$State[ZenteMex.State.ERROR.ordinal()] = 4;
        // Built after the first array, so the first map never depends on this one.
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState = new int[AudioPlayback.PlayState.values().length];
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState[AudioPlayback.PlayState.PLAYING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState[AudioPlayback.PlayState.END.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState[AudioPlayback.PlayState.STOP.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState[AudioPlayback.PlayState.ERROR.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState[AudioPlayback.PlayState.SKIP.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState[AudioPlayback.PlayState.PAUSE.ordinal()] = 6;
        // Case numbers start at one because zero marks an unmapped constant.
        $SwitchMap$com$naver$zentemex$analytics$audio$AudioPlayback$PlayState[AudioPlayback.PlayState.SEEKING.ordinal()] = 7;
    }
}
