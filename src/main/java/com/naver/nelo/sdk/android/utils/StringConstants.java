package com.naver.nelo.sdk.android.utils;

import org.jetbrains.annotations.NotNull;

public final class StringConstants {
    /**
     * The literal text "null", which string concatenation produces for a null reference.
     */
    @NotNull public static final String NULL_STRING = "null";
}
