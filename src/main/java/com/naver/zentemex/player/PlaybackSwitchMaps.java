/*
 * Builds five lookup tables, indexed by ordinal, in one static block: two identical
 * DelegatingPlayer.PlaybackState maps, one PlayerApi.PlayerState map, one SourceType map, and a
 * third PlaybackState map that marks only HELPER. An unlisted constant reads as 0.
 */
package com.naver.zentemex.player;

import com.naver.zentemex.SourceType;

public final class PlaybackSwitchMaps {
    /**
     * This array is allocated in its declaration, which runs before the static block, so the block
     * can write into it at once. The other four arrays are created inside the block before their
     * first write.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState = new int[DelegatingPlayer.PlaybackState.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState$;
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState;
    public static final int[] $SwitchMap$com$naver$zentemex$SourceType;
    public static final int[] $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState$$;

    static {
        // DELEGATE and HELPER are kept in locals because the later PlaybackState tables reuse
        // them.
        DelegatingPlayer.PlaybackState delegate = DelegatingPlayer.PlaybackState.DELEGATE;
        $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState[delegate.ordinal()] = 1;
        DelegatingPlayer.PlaybackState helper = DelegatingPlayer.PlaybackState.HELPER;
        $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState[helper.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState$ = new int[DelegatingPlayer.PlaybackState.values().length];
        $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState$[delegate.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState$[helper.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState = new int[PlayerApi.PlayerState.values().length];
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PAUSED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PLAYING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.BUFFERING.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.FINISHED.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$SourceType = new int[SourceType.values().length];
        // Only HLS (1) and DASH (2) are mapped, and other source types read 0.
        $SwitchMap$com$naver$zentemex$SourceType[SourceType.HLS.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$SourceType[SourceType.DASH.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState$$ = new int[DelegatingPlayer.PlaybackState.values().length];
        // In this table HELPER is 1 and DELEGATE stays 0, unlike the first two tables, where
        // DELEGATE is 1 and HELPER is 2.
        $SwitchMap$com$naver$zentemex$player$DelegatingPlayer$PlaybackState$$[helper.ordinal()] = 1;
    }
}
