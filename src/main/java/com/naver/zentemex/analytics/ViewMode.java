/*
 * Three view modes, each mapped to a one-letter code and to a display name that equals the
 * constant's own name.
 */
package com.naver.zentemex.analytics;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum ViewMode {
    /**
     * 일반 화면
     */
    NORMAL,

    /**
     * 전체 화면
     */
    FULL,

    /**
     * pip, 팝업 등의 화면
     */
    POPUP;

    @NotNull
    public final String getShortCode() {
        // NORMAL gives "N", FULL gives "F" and POPUP gives "P", with one case for each constant.
        switch (this) {
            case NORMAL:
                return "N";
            case FULL:
                return "F";
            case POPUP:
                return "P";
        }
        // Every constant returns above, so this throw is reached only by a value without a case.
        throw new NoWhenBranchMatchedException();
    }

    @NotNull
    public final String getDisplayName() {
        switch (this) {
            case NORMAL:
                return "NORMAL";
            case FULL:
                return "FULL";
            case POPUP:
                return "POPUP";
        }
        throw new NoWhenBranchMatchedException();
    }
}
