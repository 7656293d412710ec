package com.naver.zentemex.analytics;

/**
 * Unlike ScreenMode, includes UNKNOWN and POPUP; UNKNOWN is ordinal 0.
 */
public enum ExtendedScreenMode {

    /**
     * 화면 작동 정의 정보를 확인할 수 없음
     */
    UNKNOWN,

    /**
     * 모바일 기본화면(normal screen)
     */
    NORMAL,

    /**
     * in-app 플로팅(picture-in-picture)
     */
    PIP,

    /**
     * 팝업 화면
     */
    POPUP,

    /**
     * 화면을 벗어나가 background로 동작
     */
    BG,

    /**
     * 캐스팅 플레이를 위한 local 동작
     */
    CAST,
}
