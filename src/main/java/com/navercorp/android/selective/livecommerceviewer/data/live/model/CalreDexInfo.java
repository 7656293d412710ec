/*
 * A read-only holder with getters only; both fields are nullable, so callers must handle missing
 * stream URLs or a missing live URL.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model;

import org.jetbrains.annotations.Nullable;

/**
 * The part of a live's info that playback needs: its stream URLs and its live URL.
 */
public final class CalreDexInfo {
    @Nullable
    private LiveStreamUrls streamUrls;
    @Nullable
    private String liveUrl;

    @Nullable
    public LiveStreamUrls getStreamUrls() {
        return streamUrls;
    }

    @Nullable
    public String getLiveUrl() {
        return liveUrl;
    }
}
