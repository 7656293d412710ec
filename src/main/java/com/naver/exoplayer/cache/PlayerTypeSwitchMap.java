package com.naver.exoplayer.cache;

import com.naver.zentemex.PlayerType;

/**
 * Maps {@link PlayerType} ordinals to switch case labels.
 */
public final class PlayerTypeSwitchMap {
    /**
     * Sized to every PlayerType; unlisted types keep 0, which matches no case label.
     */
    public static final int[] switchMap = new int[PlayerType.values().length];

    static {
        // Labels start at 1 so that 0 can mean "not mapped".
        switchMap[PlayerType.SECURE_VOD.ordinal()] = 1;
        switchMap[PlayerType.NCG.ordinal()] = 2;
    }
}
