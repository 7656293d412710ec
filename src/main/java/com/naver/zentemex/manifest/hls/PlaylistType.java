/*
 * Enumerates three playlist kinds: VOD, EVENT and LIVE, in ordinal order.
 */
package com.naver.zentemex.manifest.hls;

/**
 * 플레이리스트의 종류
 */
public enum PlaylistType {
    VOD,
    EVENT,
    LIVE
}
