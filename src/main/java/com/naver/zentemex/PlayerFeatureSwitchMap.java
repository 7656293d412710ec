package com.naver.zentemex;

/**
 * Switch table keyed by PlayerFeature ordinal; features not listed read 0 and take the default
 * branch.
 */
public final class PlayerFeatureSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[PlayerFeature.values().length];

    static {
        // Case numbers 1 to 6 follow this order, so reordering these lines changes which branch
        // each feature hits.
        $EnumSwitchMapping$0[PlayerFeature.GAUDIO_AUDIO_PROCESSOR.ordinal()] = 1;
        $EnumSwitchMapping$0[PlayerFeature.MD360.ordinal()] = 2;
        $EnumSwitchMapping$0[PlayerFeature.DOLBY_DAA.ordinal()] = 3;
        $EnumSwitchMapping$0[PlayerFeature.DOLBY_DVA.ordinal()] = 4;
        $EnumSwitchMapping$0[PlayerFeature.CRONET_SUPPORT.ordinal()] = 5;
        $EnumSwitchMapping$0[PlayerFeature.CODEC_REUSE.ordinal()] = 6;
    }

}
