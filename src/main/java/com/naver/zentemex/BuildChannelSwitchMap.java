package com.naver.zentemex;

/**
 * Switch table keyed by BuildChannel ordinal; channels not listed read 0.
 */
public final class BuildChannelSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[VersionName.BuildChannel.values().length];

    static {
        $EnumSwitchMapping$0[VersionName.BuildChannel.DEVELOPMENT.ordinal()] = 1;
        $EnumSwitchMapping$0[VersionName.BuildChannel.CANDIDATE.ordinal()] = 2;
        $EnumSwitchMapping$0[VersionName.BuildChannel.RELEASE.ordinal()] = 3;
    }

}
