package com.naver.zentemex.player.audio;

import com.naver.zentemex.utils.MiscUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class AudioPathResolver {

    @NotNull
    public static final AudioPathResolver INSTANCE = new AudioPathResolver();

    private static final String SEPARATOR = "/";

    @NotNull
    public static final String ACHM_PATH = "/ACHM/";

    @NotNull
    public static final String BINAURAL = "BINAURAL";

    @NotNull
    public static final String DOWNMIX = "DOWNMIX";

    @Nullable
    public final String resolve(@Nullable String path) {
        if (path == null) {
            return null;
        }
        // The path is passed with the separator and an empty default to o5.
        String mediaPathKey = StringsKt.o5(path, SEPARATOR, "");

        // An empty key becomes null, so callers get either null or a non-empty key.
        return mediaPathKey != null ? MiscUtilsKt.takeIfNotEmpty(mediaPathKey) : null;
    }

    private AudioPathResolver() {

    }
}
