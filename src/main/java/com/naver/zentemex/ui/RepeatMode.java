package com.naver.zentemex.ui;

/**
 * 반복 모드
 */
public enum RepeatMode {
    /**
     * 반복 안 함
     */
    NONE,
    /**
     * 현재 영상 반복
     */
    ONE,
    /**
     * 모든 영상 반복
     */
    ALL
}
