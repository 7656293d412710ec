/*
 * Each of the six URLs is a nullable private field with only a getter, so nothing in this class
 * ever sets them. They are filled from outside, for example by reflection-based deserialisation,
 * and any of them may be null at once.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model;

import org.jetbrains.annotations.Nullable;

/**
 * The play URLs of a live, as the server sends them: the default and external viewer URLs and the
 * per-format ones.
 */
public final class LiveStreamUrls {
    @Nullable
    private String defaultUrl;
    @Nullable
    private String externalUrl;
    @Nullable
    private String mobileUrl;
    @Nullable
    private String webUrl;
    @Nullable
    private String hlsUrl;
    @Nullable
    private String dashUrl;

    @Nullable
    public String getDefaultUrl() {
        return defaultUrl;
    }

    @Nullable
    public String getExternalUrl() {
        return externalUrl;
    }

    @Nullable
    public String getMobileUrl() {
        return mobileUrl;
    }

    @Nullable
    public String getWebUrl() {
        return webUrl;
    }

    @Nullable
    public String getHlsUrl() {
        return hlsUrl;
    }

    @Nullable
    public String getDashUrl() {
        return dashUrl;
    }
}
