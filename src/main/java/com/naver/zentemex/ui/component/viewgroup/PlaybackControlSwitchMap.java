/*
 * Holds three independent ordinal tables, for Player.PlayerState, AdEvent.AdEventType and
 * PlayerAction, so one class serves three separate switches. Each array is sized from its enum's
 * values() and filled in the static block. Constants left out stay at 0.
 */
package com.naver.zentemex.ui.component.viewgroup;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.ui.utils.PlayerAction;
import com.naver.zentemex.videoadvertise.AdEvent;

// Ordinal lookup tables for switching over player states, ad events and player actions.
public final class PlaybackControlSwitchMap {
    /**
     * LOADING 1, FINISHED 2, PLAYING 3, PAUSED 4. Case numbers rise in assignment order, not
     * ordinal order, and IDLE, INITIAL_BUFFERING, ERROR and STOPPED read 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];
    /**
     * Like the next field, this is declared final with no initializer, so the static block must
     * assign it exactly once.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type;
    public static final int[] $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction;

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.LOADING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.FINISHED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PLAYING.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PAUSED.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type = new int[AdEvent.AdEventType.values().length];
        // CONTENT_PAUSE_REQUESTED 1, CONTENT_RESUME_REQUESTED 2, COMPLETED 3, SKIPPED 4. LOADED
        // reads 0 here, while PlaybackAdSwitchMap gives it 1.
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.CONTENT_RESUME_REQUESTED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.COMPLETED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.SKIPPED.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction = new int[PlayerAction.values().length];
        // SHOW 1 through UNKNOWN 6. UNKNOWN has its own case, so only PlayerAction constants not
        // listed here fall to the default branch.
        $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction[PlayerAction.SHOW.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction[PlayerAction.PLAY.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction[PlayerAction.PAUSE.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction[PlayerAction.FAST_FORWARD.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction[PlayerAction.REWIND.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$ui$utils$PlayerAction[PlayerAction.UNKNOWN.ordinal()] = 6;
    }
}
