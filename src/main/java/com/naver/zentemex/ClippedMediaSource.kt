/*
 * Wraps another media item with start and end offsets, reusing its id, title, description and
 * cover URL.
 */
package com.naver.zentemex

class ClippedMediaSource @JvmOverloads constructor(
    val source: MediaItem,
    val startOffset: Long,
    val endOffset: Long = Long.MIN_VALUE
) : MediaItem(
    source.id, title = source.title, description = source.description, coverUrl = source.coverUrl
)
