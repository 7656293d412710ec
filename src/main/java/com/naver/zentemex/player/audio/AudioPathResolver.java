/*
 * Singleton that takes the segment after the last "/" of a path and passes it through
 * takeIfNotEmpty, returning null for a null path. It also holds string constants for an ACHM path
 * and the BINAURAL and DOWNMIX names.
 */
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
        // The key is the part after the last separator, or empty when there is none.
        String mediaPathKey = StringsKt.substringAfterLast(path, SEPARATOR, "");

        // For "/ACHM/x" the key is "x"; for "/ACHM/" the key is empty before takeIfNotEmpty.
        return mediaPathKey != null ? MiscUtilsKt.takeIfNotEmpty(mediaPathKey) : null;
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private AudioPathResolver() {

    }
}
