package com.naver.zentemex.videoadvertise;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.Nullable;

public final class AdUrlUtils {

    /**
     * Whether the url contains dimension=360.
     */
    public static final boolean isDimension360Url(@Nullable String url) {
        return url != null && StringsKt.W2(url, "dimension=360", false, 2, null);
    }
}
