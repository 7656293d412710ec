package com.naver.zentemex;

/**
 * Switch table keyed by Stage ordinal; channels not listed read 0.
 */
public final class BuildChannelSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[MediaApi.Stage.values().length];

    static {
        $EnumSwitchMapping$0[MediaApi.Stage.DEVELOPMENT.ordinal()] = 1;
        $EnumSwitchMapping$0[MediaApi.Stage.CANDIDATE.ordinal()] = 2;
        $EnumSwitchMapping$0[MediaApi.Stage.RELEASE.ordinal()] = 3;
    }

}
