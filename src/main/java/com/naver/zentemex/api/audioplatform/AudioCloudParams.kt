package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.offline.OfflineConfig

/**
 * The options of an audio cloud token request, sent as its query string.
 */
interface AudioCloudParams {
    val acceptCodecs: List<Codec> get() = DEFAULT_ACCEPT_CODECS
    val quality: Quality get() = DEFAULT_QUALITY
    /** Lifetime of the CDN URL, in seconds. */
    val urlExpirationTime: Int get() = 3600
    val urlExpirationRatio: Float get() = 2F

    fun toQueryString(): String

    enum class Codec { AAC, FLAC }

    enum class Quality { LOW, NORMAL, HIGH }

    companion object {
        val DEFAULT_ACCEPT_CODECS = listOf(Codec.AAC)
        val DEFAULT_QUALITY = Quality.HIGH
    }
}

/**
 * True only for configs that are OfflineConfig, which marks download requests.
 */
internal val AudioCloudParams.isDownloadParams: Boolean
    get() = this is OfflineConfig
