/*
 * Base for HLS playlist tags: each subclass supplies its literal through getTag, and toString
 * reuses it, so printing a tag yields its manifest text.
 */
package com.naver.zentemex.manifest.hls;

/**
 * m3u8 태그
 */
public abstract class HlsTag {

    /**
     * m3u8 플레이리스트에서 등장하는 태그
     */
    public enum TagType {
        EXT_INF,
        EXT_KEY,
        EXT_DISCONTINUITY,
        EXT_PLACEMENT_OPPORTUNITY
    }

    @androidx.annotation.NonNull
    public abstract String getTag();

    /**
     * Subclasses that override toString must call super, per CallSuper.
     */
    @androidx.annotation.CallSuper
    @androidx.annotation.NonNull
    @Override
    public String toString() {
        return getTag();
    }
}
