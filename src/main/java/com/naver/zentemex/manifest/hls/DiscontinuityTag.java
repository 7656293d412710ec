/*
 * Attribute-less HLS tag; getTag and the inherited toString both return the fixed discontinuity
 * marker.
 */
package com.naver.zentemex.manifest.hls;

/**
 * #EXT-X-DISCONTINUITY
 */
public final class DiscontinuityTag extends HlsTag {

    @androidx.annotation.NonNull
    @Override
    public String getTag() {
        return "#EXT-X-DISCONTINUITY";
    }

    public DiscontinuityTag() {
    }
}
