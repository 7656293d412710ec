package com.naver.zentemex

/**
 * Media 를 wrapping 한 mediaSource
 *
 */
class MediaWrapperSource(val media: Media) : MediaItem(
    id = "media://${media.mediaMeta.id}",
    data = media,
    title = media.mediaMeta.title
)
