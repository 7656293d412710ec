/*
 * Maps each SleepState ordinal to a 1-based case index, so a switch can branch on small constant
 * ints.
 */
package com.naver.zentemex.utils;

// Ordinal lookup table used by switch statements over LiveDeepPauseHelper.SleepState.
public final class PowerStateMapping {
    public static final int[] $SwitchMap$com$naver$zentemex$utils$LiveDeepPauseHelper$SleepState = new int[LiveDeepPauseHelper.SleepState.values().length];

    static {
        // AWAKE, DOZE and SLEEP get 1, 2 and 3; any other SleepState stays at 0 and falls to the
        // default branch.
        $SwitchMap$com$naver$zentemex$utils$LiveDeepPauseHelper$SleepState[LiveDeepPauseHelper.SleepState.AWAKE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$utils$LiveDeepPauseHelper$SleepState[LiveDeepPauseHelper.SleepState.DOZE.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$utils$LiveDeepPauseHelper$SleepState[LiveDeepPauseHelper.SleepState.SLEEP.ordinal()] = 3;
    }
}
