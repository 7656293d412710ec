package com.naver.zentemex.test.pcpt;

import org.jetbrains.annotations.NotNull;

/**
 * 현재 위치({@code pc})와 재생 시간({@code pt})을 관리하는 {@link PlaybackTimer}
 */
public interface PlaybackTimer {
    /**
     * {@link PlaybackTimer}의 이름
     */
    @NotNull
    String NAME = "PctTest";

    /**
     * {@link #NAME}를 담은 정적 인스턴스
     */
    @NotNull
    Constants constants = Constants.INSTANCE;

    /**
     * 현재 위치 기록
     *
     * @param pcMills 현재 위치
     */
    void setPosition(long pcMills);

    /**
     * 현재 위치 조회
     *
     * @return 현재 위치
     */
    long getPosition();

    /**
     * 재생 시간 조회
     *
     * @return 재생 시간
     */
    long getDuration();

    /**
     * 재생 시간 기록
     *
     * @param ptMills 재생 시간
     */
    void setDuration(long ptMills);

    /**
     * {@link #NAME}를 담은 정적 인스턴스
     */
    final class Constants {
        /**
         * 이름
         */
        @NotNull
        public static final String TAG = NAME;

        /**
         * The only instance; the private constructor prevents others, and the constants field
         * exposes it.
         */
        static final Constants INSTANCE = new Constants();

        private Constants() {}
    }
}
