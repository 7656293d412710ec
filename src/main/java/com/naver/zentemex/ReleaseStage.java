package com.naver.zentemex;

/**
 * 배포 영역
 *
 */
public enum ReleaseStage {
    /**
     * 안정화된 영역
     */
    STABLE,

    /**
     * 개발 진행중
     */
    EXPERIMENTAL,

    /**
     * 개발 예정
     */
    NOT_IMPLEMENTED_YET,

    /**
     * 지원하지 않는 영역
     */
    UNSUPPORTED,

    /**
     * 테스트 전용
     */
    TEST
}
