package com.naver.zentemex.ui;

/**
 * End Screen 엑션의 종류
 */
public enum EndScreenAction {
    /**
     * End screen that offers a replay.
     */
    REPLAY_VIEW,
    /**
     * End screen that moves to the next video.
     */
    NEXT_VIDEO
}
