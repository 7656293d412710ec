/*
 * Switch table marking only FEED as case 1; END reads 0.
 */
package com.naver.zentemex.analytics;

public final class FeedPhaseSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[FeedPhase.values().length];

    static {
        $EnumSwitchMapping$0[FeedPhase.FEED.ordinal()] = 1;
    }

}
