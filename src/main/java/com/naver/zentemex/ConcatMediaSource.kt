package com.naver.zentemex

/**
 * 여러개의 소스를 연결하여 하나의 Media로 합치는 source.
 */
class ConcatMediaSource(
    val sources: List<MediaItem>,
    title: String? = null
) : MediaItem(
    id = if (sources.isEmpty()) "" else "concat[${sources.size}]: ${sources[0].id}...",
    title = title
)
