package com.naver.zentemex.player;

import com.naver.zentemex.live.LiveStatus;

/**
 * Several separate case tables over the same enums. Each table belongs to a different switch
 * statement, so a state's number differs between tables; keep each table matched to its own
 * switch.
 */
public final class PlayerStateSwitchMaps {
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState = new int[PlaybackController.LoadingState.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$;
    public static final int[] $SwitchMap$com$naver$zentemex$live$LiveStatus;
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$;
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState;
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$$;

    static {
        // These locals are reused across the tables below, so every table indexes the same
        // constants.
        PlaybackController.LoadingState loading = PlaybackController.LoadingState.LOADING;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState[loading.ordinal()] = 1;
        PlaybackController.LoadingState initialBuffering = PlaybackController.LoadingState.INITIAL_BUFFERING;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState[initialBuffering.ordinal()] = 2;
        // Second table: LOADED is 1, PAUSED is 2, PLAYING is 3, ERROR is 4.
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$ = new int[PlaybackController.LoadingState.values().length];
        PlaybackController.LoadingState loaded = PlaybackController.LoadingState.LOADED;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$[loaded.ordinal()] = 1;
        PlaybackController.LoadingState paused = PlaybackController.LoadingState.PAUSED;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$[paused.ordinal()] = 2;
        PlaybackController.LoadingState playing = PlaybackController.LoadingState.PLAYING;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$[playing.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$[PlaybackController.LoadingState.ERROR.ordinal()] = 4;
        // STARTED, STOPPED and ENDED are 1 to 3; any other live status defaults.
        $SwitchMap$com$naver$zentemex$live$LiveStatus = new int[LiveStatus.values().length];
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.STARTED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.STOPPED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.ENDED.ordinal()] = 3;
        // Here LOADING is 1, LOADED is 2 and INITIAL_BUFFERING is 3, an order unlike the first
        // table.
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$ = new int[PlaybackController.LoadingState.values().length];
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$[loading.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$[loaded.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$[initialBuffering.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState = new int[PlayerApi.PlayerState.values().length];
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.IDLE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PREPARING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PAUSED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PLAYING.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.BUFFERING.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.FINISHED.ordinal()] = 6;
        // Last table: LOADED is 1, PAUSED is 2, INITIAL_BUFFERING is 3, PLAYING is 4, BUFFERING is
        // 5; LOADING and ERROR default.
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$$ = new int[PlaybackController.LoadingState.values().length];
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$$[loaded.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$$[paused.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$$[initialBuffering.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$$[playing.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState$$$[PlaybackController.LoadingState.BUFFERING.ordinal()] = 5;
    }
}
