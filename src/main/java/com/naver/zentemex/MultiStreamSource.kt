/*
 * Bundles media stream sets into one media item whose id comes from the first set, or is empty
 * when there are none. The secondary constructors turn a single stream or a list of streams into
 * one set per stream via createStreamSet and delegate to the primary constructor, so every path
 * runs the same init block.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.createStreamSet

/**
 * 여러개의 미디어 스트림의 묶음.
 */
class MultiStreamSource(
        val mediaStreamSets: Array<MediaStreamSet>,
        val mediaDimension: MediaDimension = MediaDimension(),
        isLive: Boolean = false,
        val enabled: Boolean = false,
        description: String? = null,
        coverUrl: String? = null,
        title: String? = null
) : MediaItem(mediaStreamSets.firstOrNull()?.id ?: "", description = description, title = title, coverUrl = coverUrl) {
    /**
     * Passes the constructor values into the base MediaItem; mediaDimension is also kept as this
     * class's own property.
     */
    init {
        setDimension(mediaDimension)
        // isLive is a plain parameter, not a property, so this call is the only place its value is
        // kept.
        setLive(isLive)
    }

    /**
     * The single stream becomes one set with index 0.
     */
    constructor(
            mediaStream: MediaStream,
            mediaDimension: MediaDimension = MediaDimension(),
            isLive: Boolean = false,
            enabled: Boolean = false,
            description: String? = null,
            coverUrl: String? = null,
            title: String? = null
    ) : this(arrayOf(createStreamSet(0, listOf(mediaStream))), mediaDimension, isLive, enabled, description, title = title, coverUrl = coverUrl)

    /**
     * Each stream gets its own set indexed by list position, so streams [a, b] give sets 0 and 1;
     * an empty list gives an empty array and an empty id.
     */
    constructor(
            mediaStreams: List<MediaStream>,
            mediaDimension: MediaDimension = MediaDimension(),
            isLive: Boolean = false,
            enabled: Boolean = false,
            description: String? = null,
            coverUrl: String? = null,
            title: String? = null
    ) : this(mediaStreams.mapIndexed { index, mediaStream ->
        createStreamSet(index, listOf(mediaStream))
    }.toTypedArray(), mediaDimension, isLive, enabled, description, title = title, coverUrl = coverUrl)
}
