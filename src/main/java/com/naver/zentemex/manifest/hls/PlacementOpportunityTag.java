/*
 * Attribute-less HLS tag; getTag and the inherited toString both return the fixed
 * placement-opportunity marker.
 */
package com.naver.zentemex.manifest.hls;

/**
 * #EXT-X-PLACEMENT-OPPORTUNITY
 */
public final class PlacementOpportunityTag extends HlsTag {

    @androidx.annotation.NonNull
    @Override
    public String getTag() {
        return "#EXT-X-PLACEMENT-OPPORTUNITY";
    }

    public PlacementOpportunityTag() {
    }
}
