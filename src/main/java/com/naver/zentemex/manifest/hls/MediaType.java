package com.naver.zentemex.manifest.hls;

/**
 * 미디어 트랙의 타입
 */
public enum MediaType {
    /**
     * UNKNOWN is the value used when no other type applies.
     */
    UNKNOWN,
    AUDIO,
    VIDEO,
    VIDEO_IFRAME_ONLY,
    SUBTITLE
}
