/*
 * Checks an ExoPlayer Download's state field without failing on null: each check returns false for
 * a null download.
 */
package com.naver.zentemex.offline;

public final class DownloadStatusChecks {

    public static final boolean isStatusThree(@org.jetbrains.annotations.Nullable com.google.android.exoplayer2.offline.Download $this$isStatusThree) {
        // The short-circuit && stops a null download from being dereferenced, and the state must
        // equal 3 exactly.
        return $this$isStatusThree != null && $this$isStatusThree.state == 3;
    }

    public static final boolean isStatusFive(@org.jetbrains.annotations.Nullable com.google.android.exoplayer2.offline.Download $this$isStatusFive) {
        return $this$isStatusFive != null && $this$isStatusFive.state == 5;
    }

}
