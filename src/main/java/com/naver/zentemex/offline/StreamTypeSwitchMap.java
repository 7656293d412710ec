package com.naver.zentemex.offline;

import com.naver.zentemex.DrmType;

/**
 * Maps each DrmType ordinal to a case number; types not listed stay 0 and fall to the default
 * branch.
 */
public final class StreamTypeSwitchMap {

    public static final int[] $SwitchMap$com$naver$zentemex$DrmType = new int[DrmType.values().length];

    static {
        // WIDEVINE is case 1 and NCG is case 2.
        $SwitchMap$com$naver$zentemex$DrmType[DrmType.WIDEVINE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$DrmType[DrmType.NCG.ordinal()] = 2;
    }
}
