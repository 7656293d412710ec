/*
 * Describes a live stream to load: its id plus ad, latency, target, autoplay, API-stage and
 * ad-config options, with title, description, cover and extras handled by MediaItem.
 */
package com.naver.zentemex

/**
 * JvmOverloads gives Java callers a constructor for each prefix of the defaulted parameters, so
 * only liveId is required. The liveId is passed to MediaItem as its id, which is also what copy
 * reads back.
 */
class LiveSource @JvmOverloads constructor(
    liveId: String,
    val adRequestId: String? = null,
    val adTagUrl: String? = null,
    val lowLatency: Boolean = true,
    val targetUrl: String? = null,
    val autoPlay: Boolean = true,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val adConfig: DrmSystem? = null,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    extras: MutableMap<String, Any> = mutableMapOf()
) : MediaItem(liveId, extras = extras, title = title, description = description, coverUrl = coverUrl) {

    // Unspecified values are taken from this source; extras are copied into a new map.
    @JvmOverloads
    fun copy(
        liveId: String = id,
        adRequestId: String? = this.adRequestId,
        adTagUrl: String? = this.adTagUrl,
        lowLatency: Boolean = this.lowLatency,
        targetUrl: String? = this.targetUrl,
        autoPlay: Boolean = this.autoPlay,
        apiStage: MediaApi.Stage = this.apiStage,
        adConfig: DrmSystem? = this.adConfig,
        title: String? = this.title,
        description: String? = this.description,
        coverUrl: String? = this.coverUrl,
        extras: MutableMap<String, Any> = this.extras.toMutableMap()
    ): LiveSource = LiveSource(
        liveId,
        adRequestId,
        adTagUrl,
        lowLatency,
        targetUrl,
        autoPlay,
        apiStage,
        adConfig,
        title,
        description,
        coverUrl,
        extras
    )
}
