package com.naver.zentemex;

/**
 * Switch table keyed by StreamFormat ordinal; any other format reads 0 and falls to the default
 * branch.
 */
public final class StreamFormatSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[StreamFormat.values().length];

    static {
        // HLS, SS and DASH get case numbers 1 to 3 in that order.
        $EnumSwitchMapping$0[StreamFormat.HLS.ordinal()] = 1;
        $EnumSwitchMapping$0[StreamFormat.SS.ordinal()] = 2;
        $EnumSwitchMapping$0[StreamFormat.DASH.ordinal()] = 3;
    }

}
