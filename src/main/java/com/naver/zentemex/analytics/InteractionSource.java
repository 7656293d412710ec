package com.naver.zentemex.analytics;

/**
 * 콘텐츠를 제어한 주체 구분자 값을 정의합니다.
 *
 * This object defines how player interaction values are passed to analytics.
 */
public enum InteractionSource {

    /**
     * 사용자 인터랙션에 의한 콘텐츠 제어
     *
     * Events that occur as a result of a user interaction (touch, tap, click, voice command, etc.)
     */
    USER_INTERACTION,

    /**
     * 사용자 인터랙션 이외에 의해서 발생한 콘텐츠 제어 (자동 재생, 자동 일시정지 등)
     *
     * The source of the event is not a user interaction, but another part of the application itself,
     * another app, the operating system, or the device.
     */
    AUTO,

    /**
     * The trailing semicolon ends the constant list; there are no members after it.
     */
    ;

}
