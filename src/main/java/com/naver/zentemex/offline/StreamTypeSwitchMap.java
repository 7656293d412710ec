/*
 * Maps DrmSystem ordinals to case numbers: WIDEVINE to 1, NCG to 2, and every other system to the
 * default 0.
 */
package com.naver.zentemex.offline;

import com.naver.zentemex.DrmSystem;

public final class StreamTypeSwitchMap {

    public static final int[] $SwitchMap$com$naver$zentemex$DrmType = new int[DrmSystem.values().length];

    static {
        $SwitchMap$com$naver$zentemex$DrmType[DrmSystem.WIDEVINE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$DrmType[DrmSystem.NCG.ordinal()] = 2;
    }
}
