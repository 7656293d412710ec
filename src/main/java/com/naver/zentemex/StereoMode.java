package com.naver.zentemex;

/**
 * 비디오 스테레오 모드
 *
 */
public enum StereoMode {
    /**
     * 모노 타입의 비디오
     */
    STEREO_MONO,

    /**
     * 상하 좌표(TOP_BOTTOM)의 스테레오 비디오
     */
    STEREO_TOP_BOTTOM,

    /**
     * 좌우 좌표(LEFT_RIGHT)의 스테레오 비디오
     */
    STEREO_LEFT_RIGHT,

    /**
     * 사용자 정의 방식의 스테레오 비디오
     */
    STEREO_CUSTOM,

    /**
     * 메쉬 좌표를 사용하는 스테레오 비디오
     */
    STEREO_MESH,
}
