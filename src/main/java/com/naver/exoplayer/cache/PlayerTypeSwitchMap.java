package com.naver.exoplayer.cache;

import com.naver.zentemex.DrmSystem;

/**
 * Maps {@link DrmSystem} ordinals to switch case labels.
 */
public final class PlayerTypeSwitchMap {
    /**
     * Sized to every PlayerType; unlisted types keep 0, which matches no case label.
     */
    public static final int[] switchMap = new int[DrmSystem.values().length];

    static {
        // Labels start at 1 so that 0 can mean "not mapped".
        switchMap[DrmSystem.SECURE_VOD.ordinal()] = 1;
        switchMap[DrmSystem.NCG.ordinal()] = 2;
    }
}
