package com.naver.zentemex

/**
 * Wraps another source, keeping its id and title; filter transforms the loaded Media.
 */
class FilteredMediaSource(
    val source: MediaSource,
    val filter: (Media) -> (Media)
) : MediaSource(
    id = source.id,
    title = source.title
)
