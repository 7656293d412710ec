package com.naver.zentemex;

/**
 * 비디오 프로젝션 타입
 *
 */
public enum ProjectionType {
    /**
     * 일반적인 배경
     */
    PROJECTION_PLAIN,

    /**
     * 등직각사영의 파노라마
     */
    PROJECTION_EQUIRECTANGULAR,

    /**
     * 자유로운 모양의 파노라마
     */
    PROJECTION_MESH,

    /**
     * CUBE map의 배경
     */
    PROJECTION_CUBE,

    /**
     * 여러개의 뷰를 가지는 파노라마
     */
    PROJECTION_MULTIVIEW,
}
