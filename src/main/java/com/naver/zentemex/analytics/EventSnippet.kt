package com.naver.zentemex.analytics

import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoTrack

/**
 * Immutable snapshot of player state for analytics events; every field has a default, so a
 * snapshot can be built with only the values known at that moment and updated through copy().
 * Nullable fields stay null when a value is unknown, which differs from zero. Two ViewMode types
 * are used: screenMode and guessedScreenMode take the analytics one, while displayMode names the
 * video package one explicitly. playbackSpeed, volume, systemVolume and battery default to 100, so
 * unset values read as normal speed, full volume and full charge rather than zero.
 */
data class EventSnippet(
    // 요청된 재생 모드
    val playMode: ScreenMode? = null,

    // 플레이 화면 사이즈
    val screenMode: ViewMode? = null,

    // 추정된 플레이 화면 사이즈
    val guessedScreenMode: ViewMode? = null,

    // 사용자가 인지한 플레이 화면 사이즈
    val viewMode: FeedPhase? = null,

    // 플레이 조작 소스
    val playAction: InteractionSource? = null,

    // 최초 위치
    val initialPosition: Long = 0,

    // 기획 시작 시간
    val startTimeMs: Long = 0,

    // 기획 시간 위치
    val realTimeMs: Long = 0,

    // 시청 시간
    val watchingTimeMs: Long = 0,

    // Media 길이
    val durationMs: Long = 0,

    // 재생 위치
    val currentPositionMs: Long = 0,

    // 버퍼 위치
    val bufferedPositionMs: Long = 0,

    // 버퍼 길이
    val bufferedDurationMs: Long = 0,

    // 라이브 위치
    val livePositionMs: Long = 0,

    // 컨텐츠 미디어 정보
    val contentMedia: Media? = null,

    // 재생 미디어 정보
    val originalMedia: Media? = null,

    // 선택된 stream
    val currentStream: MediaStream? = null,

    // 선택된 자막
    val currentText: MediaText? = null,

    // 선택된 트랙 정보.
    val currentTrack: MultiTrack? = null,

    // 선택된 비디오트랙 정보.
    val currentVideoTrack: VideoTrack? = null,

    // 선택된 오디오트랙 정보.
    val currentAudioTrack: AudioQuality? = null,

    // 광고 재생 여부
    val isAd: Boolean = false,

    // 플레이어 상태
    val playerState: Player.PlayerState = Player.PlayerState.IDLE,

    // 라이브 상태
    val liveStatus: LiveStatus? = null,

    // 탐색 중여부
    val isSeekingInProgress: Boolean = false,

    // 비디오 크기
    val videoWidth: Int? = null,
    val videoHeight: Int? = null,

    val pixelWidthHeightRatio: Float? = null,

    val viewportWidth: Int? = null,
    val viewportHeight: Int? = null,

    val scaleBias: Float? = null,

    // 배속 설정
    val playbackSpeed: Int = 100,

    // 볼륨 정보
    val volume: Int = 100,

    // 시스템 볼륨 정보(백분율, 0 - 100)
    val systemVolume: Int = 100,

    // 현재 화면
    val currentPage: String? = null,
    val displayMode: com.naver.zentemex.video.ViewMode? = null,

    val power: Boolean = false,
    val battery: Int = 100,

    val castDevice : CastProvider.CastDevice? = null
) {
    val isAdPlaying: Boolean get() = isAd

    val currentPositionMsValue: Long get() = currentPositionMs
}
