/*
 * Holds the shared log tag string as a constant on a singleton.
 */
package com.naver.zentemex.utils;

import androidx.annotation.NonNull;

public final class PlayerTags {
    @NonNull
    public static final String TAG = "SM";
    @NonNull
    public static final PlayerTags INSTANCE = new PlayerTags();

    private PlayerTags() {
    }
}
