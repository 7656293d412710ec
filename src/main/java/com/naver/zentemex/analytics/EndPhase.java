package com.naver.zentemex.analytics;

/**
 * Same two constants as FeedPhase but with no code getter.
 */
public enum EndPhase {
    /**
     * 피드 단계
     */
    FEED,

    /**
     * 종료 단계
     */
    END,

    ;

}
