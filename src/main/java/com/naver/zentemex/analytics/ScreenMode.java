/*
 * Four screen modes, each with a short label and a long label. For example, NORMAL gives "AP" or
 * "NORMAL", and BG gives "BG" or "BACKGROUND".
 */
package com.naver.zentemex.analytics;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum ScreenMode {

    /**
     * 모바일 기본화면(normal screen)
     */
    NORMAL,

    /**
     * in-app 플로팅(picture-in-picture)
     */
    PIP,

    /**
     * 화면을 벗어나가 background로 동작
     */
    BG,

    /**
     * 캐스팅 플레이를 위한 local 동작
     */
    CAST;

    @NotNull
    public final String getShortLabel() {
        // NORMAL's short label is "AP" rather than its name, while PIP and CAST give the same text
        // in both methods.
        switch (this) {
            case NORMAL:
                return "AP";
            case PIP:
                return "PIP";
            case BG:
                return "BG";
            case CAST:
                return "CAST";
        }
        // All four constants return above, so this throw is reached only by a value without a
        // case.
        throw new NoWhenBranchMatchedException();
    }

    @NotNull
    public final String getLongLabel() {
        switch (this) {
            case NORMAL:
                return "NORMAL";
            case PIP:
                return "PIP";
            case BG:
                return "BACKGROUND";
            case CAST:
                return "CAST";
        }
        throw new NoWhenBranchMatchedException();
    }
}
