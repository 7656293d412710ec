/*
 * Flags ad URLs that carry the dimension=360 marker.
 */
package com.naver.zentemex.videoadvertise;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.Nullable;

public final class AdUrlUtils {

    /**
     * Whether the url contains dimension=360.
     */
    public static final boolean isDimension360Url(@Nullable String url) {
        // Null gives false, and the case-sensitive substring test also matches dimension=3600.
        return url != null && StringsKt.contains(url, "dimension=360", false);
    }
}
