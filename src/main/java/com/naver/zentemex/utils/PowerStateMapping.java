package com.naver.zentemex.utils;

// Ordinal lookup table used by switch statements over PowerStateMonitor.State.
public final class PowerStateMapping {
    /**
     * Indexed by State ordinal. Unlisted states keep 0, so a switch over this table falls to its
     * default branch for them.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$utils$PowerStateMonitor$State = new int[PowerStateMonitor.State.values().length];

    static {
        $SwitchMap$com$naver$zentemex$utils$PowerStateMonitor$State[PowerStateMonitor.State.AWAKE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$utils$PowerStateMonitor$State[PowerStateMonitor.State.DOZE.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$utils$PowerStateMonitor$State[PowerStateMonitor.State.SLEEP.ordinal()] = 3;
    }
}
