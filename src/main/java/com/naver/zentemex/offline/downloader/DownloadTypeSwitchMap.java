/*
 * Builds a lookup table when the class initializes that turns each DownloadType constant into a
 * case number, indexed by the constant's ordinal.
 */
package com.naver.zentemex.offline.downloader;

import com.naver.zentemex.offline.DownloadType;

public final class DownloadTypeSwitchMap {

    /**
     * The six listed types get 1 through 6 in listed order. Any DownloadType not listed reads as
     * 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$offline$DownloadType = new int[DownloadType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$offline$DownloadType[DownloadType.DASH.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$offline$DownloadType[DownloadType.HLS.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$offline$DownloadType[DownloadType.PROGRESSIVE.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$offline$DownloadType[DownloadType.AUDIO_CLOUD.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$offline$DownloadType[DownloadType.SHLS.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$offline$DownloadType[DownloadType.NCG.ordinal()] = 6;
    }
}
