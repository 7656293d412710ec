package com.naver.zentemex

import com.naver.zentemex.api.audioplatform.AudioPlayHistoryParams

/**
 * Audio source that wraps [baseSource] with play history and analytics parameters.
 */
class AudioSource constructor(
    val baseSource: MediaItem,
    val partnerKey: String,
    var playHistoryParams: AudioPlayHistoryParams? = null,
    var analyticsParam: AudioAnalyticsParam? = null,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
) : MediaItem(
    baseSource.id,
    baseSource.url,
    baseSource.data,
    baseSource.extras,
    baseSource.title,
    baseSource.description,
    baseSource.coverUrl
)
