package com.naver.zentemex;

/**
 * 360 모드
 */
public enum DimensionMode {

    /**
     * OFF
     */
    DIMENSION_EMPTY,

    /**
     * 2D , none 360 mode
     */
    DIMENSION_NORMAL,

    /**
     * 180 mode
     */
    DIMENSION_180,

    /**
     * 270 mode
     */
    DIMENSION_270,

    /**
     * 360 mode
     */
    DIMENSION_360
}
