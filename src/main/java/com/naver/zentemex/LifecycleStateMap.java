/*
 * Maps each LifecycleState ordinal to a switch case number: CREATED reads 1, STARTED 2 and STOPPED
 * 3, and any other state reads 0.
 */
package com.naver.zentemex;

public final class LifecycleStateMap {
    public static final int[] $EnumSwitchMapping$0 = new int[LifecycleState.values().length];

    static {
        $EnumSwitchMapping$0[LifecycleState.CREATED.ordinal()] = 1;
        $EnumSwitchMapping$0[LifecycleState.STARTED.ordinal()] = 2;
        $EnumSwitchMapping$0[LifecycleState.STOPPED.ordinal()] = 3;
    }

}
