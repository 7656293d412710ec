/*
 * Holds three switch tables over LifecycleState, each for a separate switch; entries that are not
 * set read 0, the int array default.
 */
package com.naver.zentemex;

public final class LifecycleTransitionMap {
    public static final int[] $EnumSwitchMapping$0 = new int[LifecycleState.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[LifecycleState.CREATED.ordinal()] = 1;
        $EnumSwitchMapping$0[LifecycleState.STARTED.ordinal()] = 2;
        // Only STOPPED is marked here, so a switch on this table matches that state alone; the
        // third table does the same for DESTROYED.
        $EnumSwitchMapping$1 = new int[LifecycleState.values().length];
        $EnumSwitchMapping$1[LifecycleState.STOPPED.ordinal()] = 1;
        $EnumSwitchMapping$2 = new int[LifecycleState.values().length];
        $EnumSwitchMapping$2[LifecycleState.DESTROYED.ordinal()] = 1;
    }

}
