package com.naver.zentemex

/**
 * 멀티 트랙 레이아웃입니다.
 * 레이아웃 상의 멀티 트랙 프레임과 재생 트랙 프레임으로 구성되어 있습니다.
 *
 * @property composingFrame 멀티 트랙 프레임입니다.
 * @property composingLayout 비디오 프레임 정보입니다.
 */
data class MultiTrackLayout(
    val composingFrame: Frame = Frame.EMPTY,
    val composingLayout: List<Frame> = emptyList()
)
