/*
 * Builds a MediaItem whose id and url are both the given url, and adds flags for latency, preload,
 * muting, audio-only playback, time machine and content protection.
 */
package com.naver.zentemex

class ExtendedMediaSource @JvmOverloads constructor(
    title: String,
    url: String,
    dimension: MediaDimension = MediaDimension(),
    resolution: Int = 0,
    live: Boolean = false,
    val isLowLatency: Boolean = false,
    val isLive: Boolean = false,
    val isPreload: Boolean = false,
    description: String? = null,
    coverUrl: String? = null,
    val drmProtection: ContentProtection? = null,
    val isMuted: Boolean = false,
    val isAudioOnly: Boolean = false,
    val isTimeMachine: Boolean = false
) : MediaItem(
    id = url,
    url = url,
    coverUrl = coverUrl,
    title = title,
    description = description
) {
    /**
     * Dimension, resolution and live go through setters rather than the superclass constructor;
     * the live argument set here is separate from the isLive property, so the two can differ.
     */
    init {
        setDimension(dimension)
        setResolution(resolution)
        setLive(live)
    }
}

/**
 * Calls getNextSource on every read, and the result is not stored.
 */
val ExtendedMediaSource.nextSource: MediaItem?
    get() = getNextSource()
