package com.naver.zentemex.offline;

import com.naver.zentemex.DrmType;
import com.naver.zentemex.StreamType;

/**
 * Case tables for DrmType and StreamType; unlisted constants keep 0 and reach the default branch.
 */
public final class DownloadStateSwitchMap {

    public static final int[] $SwitchMap$com$naver$zentemex$DrmType = new int[DrmType.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$StreamType;

    static {
        // Only NCG and SECURE_VOD get DRM cases.
        $SwitchMap$com$naver$zentemex$DrmType[DrmType.NCG.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$DrmType[DrmType.SECURE_VOD.ordinal()] = 2;
        // All six listed stream types, including UNKNOWN, get their own case from 1 to 6.
        $SwitchMap$com$naver$zentemex$StreamType = new int[StreamType.values().length];
        $SwitchMap$com$naver$zentemex$StreamType[StreamType.FILE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$StreamType[StreamType.PD.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$StreamType[StreamType.HLS.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$StreamType[StreamType.DASH.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$StreamType[StreamType.SS.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$StreamType[StreamType.UNKNOWN.ordinal()] = 6;
    }
}
