package com.naver.zentemex.offline;

public final class DownloadStatusChecks {

    /**
     * Null-safe: a null download yields false rather than throwing.
     */
    public static final boolean isStatusThree(@ya.e_2 com.google.android.exoplayer2.offline.c_2 $this$isStatusThree) {
        return $this$isStatusThree != null && $this$isStatusThree.b == 3;
    }

    /**
     * Same null handling as isStatusThree, testing for state 5.
     */
    public static final boolean isStatusFive(@ya.e_2 com.google.android.exoplayer2.offline.c_2 $this$isStatusFive) {
        return $this$isStatusFive != null && $this$isStatusFive.b == 5;
    }

}
