package com.naver.zentemex.player;

/**
 * Only LOADING, INITIAL_BUFFERING and BUFFERING get cases; other states default.
 */
public final class LoadingStateSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState = new int[PlaybackController.LoadingState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState[PlaybackController.LoadingState.LOADING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState[PlaybackController.LoadingState.INITIAL_BUFFERING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlaybackController$LoadingState[PlaybackController.LoadingState.BUFFERING.ordinal()] = 3;
    }
}
