/*
 * Builds ad info from a language and content type, or returns null.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdCreator {

    @Nullable
    AdInfo createAd(@NotNull String lang, @NotNull String contentType);

}
