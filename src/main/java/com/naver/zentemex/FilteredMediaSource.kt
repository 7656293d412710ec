/*
 * Wraps another media item with a Media transform, keeping its id and title.
 */
package com.naver.zentemex

class FilteredMediaSource(
    val source: MediaItem,
    val filter: (Media) -> (Media)
) : MediaItem(
    id = source.id,
    title = source.title
)
