package com.naver.zentemex;

/**
 * Switch table keyed by SourceType ordinal; any other format reads 0 and falls to the default
 * branch.
 */
public final class StreamFormatSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[SourceType.values().length];

    static {
        // HLS, SS and DASH get case numbers 1 to 3 in that order.
        $EnumSwitchMapping$0[SourceType.HLS.ordinal()] = 1;
        $EnumSwitchMapping$0[SourceType.SS.ordinal()] = 2;
        $EnumSwitchMapping$0[SourceType.DASH.ordinal()] = 3;
    }

}
