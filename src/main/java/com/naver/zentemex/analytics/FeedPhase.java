/*
 * Two-phase enum whose getFeedCode yields "F" for FEED and null otherwise.
 */
package com.naver.zentemex.analytics;

import org.jetbrains.annotations.Nullable;

public enum FeedPhase {
    /**
     * 피드 단계
     */
    FEED,

    /**
     * 종료 단계
     */
    END;

    @Nullable
    public final String getFeedCode() {
        switch (this) {
            case FEED:
                return "F";
        }
        // END matches no case and ends up here, so callers must handle null.
        return null;
    }
}
