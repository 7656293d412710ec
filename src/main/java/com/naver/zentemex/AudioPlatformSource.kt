package com.naver.zentemex

import com.naver.zentemex.api.audioplatform.AudioCloudParams
import com.naver.zentemex.api.audioplatform.AudioPlayHistoryParams

/**
 * An audio of the audio platform, played by its [audioId]. With [cloudParams] a play token is
 * requested first (AudioCloud 2.0); without, the audio manifest is requested directly.
 * [drm] asks the legacy download for the DRM rendition.
 */
class AudioPlatformSource @JvmOverloads constructor(
    val audioId: String,
    val partnerKey: String,
    val cloudParams: AudioCloudParams? = null,
    var audioPlayHistoryParams: AudioPlayHistoryParams? = null,
    var analyticsParam: AudioAnalyticsParam? = null,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val initialPosition: Long = 0L,
    val customId: String? = null,
    val retryCount: Int? = null,
    val serviceId: Int? = null,
    val drm: Boolean = false,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    extras: MutableMap<String, Any> = mutableMapOf()
) : MediaItem(audioId, extras = extras, title = title, description = description, coverUrl = coverUrl)
