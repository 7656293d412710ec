/*
 * Holds int scale-mode constants 0, 1 and 2; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.naver.zentemex.video;

import org.jetbrains.annotations.NotNull;

public final class ScaleMode {

    public static final int SCALE_NONE = 0;
    public static final int SCALE_FIT  = 1;
    public static final int SCALE_FILL = 2;

    @NotNull
    public static final ScaleMode INSTANCE = new ScaleMode();

    private ScaleMode() {
    }
}
