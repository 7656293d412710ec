/*
 * Builds six lookup tables, indexed by ordinal, in one static block: four over Player.PlayerState,
 * one over LiveStatus and one over PlayerApi.PlayerState. Each table numbers its own subset of
 * constants from 1, so the same state can carry different numbers in different tables. States left
 * out read as 0.
 */
package com.naver.zentemex.player;

import com.naver.zentemex.live.LiveStatus;

public final class PlayerStateSwitchMaps {
    /**
     * This array is allocated at declaration, before the static block runs, so the block can fill
     * it first. The other five arrays are each created inside the block before their first write.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState = new int[Player.PlayerState.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState$;
    public static final int[] $SwitchMap$com$naver$zentemex$live$LiveStatus;
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$;
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState;
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$$;

    static {
        // State constants are held in locals because several are reused across the
        // Player.PlayerState tables.
        Player.PlayerState loading = Player.PlayerState.LOADING;
        // In the first table LOADING is 1 and INITIAL_BUFFERING is 2, and every other state is 0.
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[loading.ordinal()] = 1;
        Player.PlayerState initialBuffering = Player.PlayerState.INITIAL_BUFFERING;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[initialBuffering.ordinal()] = 2;
        // The second table numbers LOADED 1, PAUSED 2, PLAYING 3 and ERROR 4.
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$ = new int[Player.PlayerState.values().length];
        Player.PlayerState loaded = Player.PlayerState.LOADED;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$[loaded.ordinal()] = 1;
        Player.PlayerState paused = Player.PlayerState.PAUSED;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$[paused.ordinal()] = 2;
        Player.PlayerState playing = Player.PlayerState.PLAYING;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$[playing.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$[Player.PlayerState.ERROR.ordinal()] = 4;
        // In the LiveStatus table STARTED is 1, STOPPED 2 and ENDED 3, and other statuses read 0.
        $SwitchMap$com$naver$zentemex$live$LiveStatus = new int[LiveStatus.values().length];
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.STARTED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.STOPPED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.ENDED.ordinal()] = 3;
        // The third Player.PlayerState table orders the early phases as LOADING 1, LOADED 2 and
        // INITIAL_BUFFERING 3. So INITIAL_BUFFERING reads 2 in the first table but 3 here.
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$ = new int[Player.PlayerState.values().length];
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$[loading.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$[loaded.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$[initialBuffering.ordinal()] = 3;
        // Uses the same numbering as PlayerStateSwitchMap: IDLE 1 through FINISHED 6.
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState = new int[PlayerApi.PlayerState.values().length];
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.IDLE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PREPARING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PAUSED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PLAYING.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.BUFFERING.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.FINISHED.ordinal()] = 6;
        // The last table has LOADED 1, PAUSED 2, INITIAL_BUFFERING 3, PLAYING 4 and BUFFERING 5.
        // It is the only Player.PlayerState table here that maps BUFFERING, and LOADING reads 0 in
        // it.
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$$ = new int[Player.PlayerState.values().length];
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$$[loaded.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$$[paused.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$$[initialBuffering.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$$[playing.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState$$$[Player.PlayerState.BUFFERING.ordinal()] = 5;
    }
}
