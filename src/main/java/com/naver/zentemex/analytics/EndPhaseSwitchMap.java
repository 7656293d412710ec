/*
 * Switch table over EndPhase ordinals: FEED reads 1 and END reads 2, so both phases have a case.
 */
package com.naver.zentemex.analytics;

public final class EndPhaseSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[EndPhase.values().length];

    static {
        $EnumSwitchMapping$0[EndPhase.FEED.ordinal()] = 1;
        $EnumSwitchMapping$0[EndPhase.END.ordinal()] = 2;
    }

}
