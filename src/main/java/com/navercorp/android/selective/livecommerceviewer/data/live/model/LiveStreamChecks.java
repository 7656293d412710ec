/*
 * Reports whether live info is unusable: true when the info is null, has no stream URLs, or its
 * live URL is null or whitespace-only.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.Nullable;

public final class LiveStreamChecks {
    public static final boolean isLiveInfoBlank(@Nullable CalreDexInfo calreDexInfo) {
        if (calreDexInfo == null) return true;
        if (calreDexInfo.getStreamUrls() == null) return true;
        String liveUrl = calreDexInfo.getLiveUrl();
        return liveUrl == null || StringsKt.isBlank(liveUrl) ? true : false;
    }
}
