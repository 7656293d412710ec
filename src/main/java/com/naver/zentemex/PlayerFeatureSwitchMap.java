package com.naver.zentemex;

/**
 * Switch table keyed by PlaybackFeature ordinal; features not listed read 0 and take the default
 * branch.
 */
public final class PlayerFeatureSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[PlaybackFeature.values().length];

    static {
        // Case numbers 1 to 6 follow this order, so reordering these lines changes which branch
        // each feature hits.
        $EnumSwitchMapping$0[PlaybackFeature.GAUDIO_AUDIO_PROCESSOR.ordinal()] = 1;
        $EnumSwitchMapping$0[PlaybackFeature.MD360.ordinal()] = 2;
        $EnumSwitchMapping$0[PlaybackFeature.DOLBY_DAA.ordinal()] = 3;
        $EnumSwitchMapping$0[PlaybackFeature.DOLBY_DVA.ordinal()] = 4;
        $EnumSwitchMapping$0[PlaybackFeature.CRONET_SUPPORT.ordinal()] = 5;
        $EnumSwitchMapping$0[PlaybackFeature.CODEC_REUSE.ordinal()] = 6;
    }

}
