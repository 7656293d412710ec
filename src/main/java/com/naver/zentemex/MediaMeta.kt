package com.naver.zentemex

import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.Player

/**
 * videoId defaults to the id passed here, so copy(id = ...) leaves videoId unchanged.
 * trackingServiceId and serviceId are read from the player holder each time a MediaMeta is built
 * without them. trafficThrottling of 0 means no bitrate cap is applied.
 */
data class MediaMeta(
    val id: String? = null,
    val contentId: String? = null,
    /**
     * 기본값은 [id]
     */
    val videoId: String? = id,
    val transactionId: String? = null,

    val trackingId: String? = null,

    val trackingServiceId: Int = Player.player.bufferSize,

    val title: String? = null,
    val description: String? = null,
    /**
     * Start Position for VOD or playTime position for LIVE. (ms)
     */
    val startTime: Long = 0L,

    val serviceId: Int = Player.player.bufferSize,
    val serviceName: String? = null,

    /**
     * LIVE Status only for LIVE contents
     */
    val liveStatus: LiveStatus? = null,

    val isTimeMachine: Boolean = false,
    val cloudName: String? = null,

    val providerName: String? = null,

    /**
     * Video Slide Contents 여부
     */
    val isSupportVideoSlide : Boolean = false,

    /**
     * 해당 player 가 OutStream Cell 영상에서 재생되는 player 인지 여부
     */
    val isOutStreamAd : Boolean = false,

    val isPreview: Boolean = false,

    /**
     * value 로 최대 사용 가능 bitrate 가 지정되며
     *
     * 값이 0 인 경우 오버라이드 하지 않는다.
     */
    val trafficThrottling: Long = 0L,

    val userId: String? = null,
    val userName: String? = null,
    val userUrl: String? = null,
    val expireTime: Long = 0L,

    val serviceCategoryCode: List<String>? = null
)
