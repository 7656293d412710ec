package com.naver.zentemex.player

import com.naver.zentemex.PlaybackFeature

/**
 * 플레이어 재시작 파라미터
 */
data class RestartParams(
    val deniedFeatures: Set<PlaybackFeature> = emptySet(),
    val positionMs: Long = 0L,
    val extras: Map<String, Any> = emptyMap(),
    val hint: String = ""
)
