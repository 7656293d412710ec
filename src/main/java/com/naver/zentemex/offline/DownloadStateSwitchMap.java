/*
 * Holds two lookup tables, indexed by enum ordinal, that turn DrmSystem and SourceType constants
 * into small case numbers starting at 1. Both are filled once when the class initializes.
 */
package com.naver.zentemex.offline;

import com.naver.zentemex.DrmSystem;
import com.naver.zentemex.SourceType;

public final class DownloadStateSwitchMap {

    /**
     * Only NCG (1) and SECURE_VOD (2) are set here, so every other DrmSystem ordinal keeps the
     * array default of 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$DrmType = new int[DrmSystem.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$StreamType;

    static {
        $SwitchMap$com$naver$zentemex$DrmType[DrmSystem.NCG.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$DrmType[DrmSystem.SECURE_VOD.ordinal()] = 2;
        // The length comes from SourceType.values(), so any ordinal is in range; the six listed
        // types get 1 through 6.
        $SwitchMap$com$naver$zentemex$StreamType = new int[SourceType.values().length];
        $SwitchMap$com$naver$zentemex$StreamType[SourceType.FILE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$StreamType[SourceType.PD.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$StreamType[SourceType.HLS.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$StreamType[SourceType.DASH.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$StreamType[SourceType.SS.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$StreamType[SourceType.UNKNOWN.ordinal()] = 6;
    }
}
