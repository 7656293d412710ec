package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builders of PlaybackParams that start from DEFAULT or from given params.
 */
public final class PlayerConfigs {

    /**
     * 기본 설정
     */
    @NotNull
    public static final PlaybackParams defaultConfig() {
        // The large int argument near the end is passed unchanged to copy and decides which of the
        // listed values copy applies.
        return PlaybackParams.copy(PlaybackParams.DEFAULT,
                0L,
                0,
                0,
                0,
                0,
                0L,
                0L,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                0.0f,
                0L,
                0L,
                null,
                null,
                null,
                false,
                false,
                0L,
                false,
                0,
                0,
                null,
                536870911,
                null);
    }

    @NotNull
    public static final PlaybackParams withOverrides(@Nullable PlaybackParams params) {
        // Null params fall back to DEFAULT; the 10000 and 1000 values and 0.6f are applied on top,
        // as selected by the mask argument.
        return PlaybackParams.copy(params != null ? params : PlaybackParams.DEFAULT,
                0L,
                0,
                0,
                0,
                0,
                0L,
                0L,
                10000,
                10000,
                1000,
                1000,
                1000,
                1000,
                0,
                0,
                0.6f,
                0.0f,
                0L,
                0L,
                null,
                null,
                null,
                false,
                false,
                0L,
                false,
                0,
                0,
                null,
                536830079,
                null);
    }

    // Bit 0 of the mask selects the default (null) params.
    public static PlaybackParams withOverrides$default(PlaybackParams params, int mask, Object marker) {
        return withOverrides((mask & 1) != 0 ? null : params);
    }
}
