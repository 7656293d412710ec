package com.naver.zentemex;

/**
 * 로딩한 미디어의 종류
 *
 */
@kotlin.Deprecated(message = "since 2.12.x")
public enum ManifestType {
    /**
     * 알수 없는 타입
     */
    NONE ,
    /**
     * hls multi bitrate 형태
     */
    HLS_MASTER_PLAYLIST,
    /**
     * 한개의 bitrate 단일 패턴
     */
    HLS_MEDIA_PLAYLIST,
    /**
     * mpeg dash
     */
    MPD
}
