package com.naver.zentemex.glad

import com.naver.zentemex.MediaItem

class GladAdSource(
    val baseSource: MediaItem,
        /** GLAD 광고 요청에 adUnitParams로 전달할 파라미터. */
    val gladAdParams: Any,
    title: String? = null
) : MediaItem(
    id = "glad://${baseSource.id}",
    title = title ?: baseSource.title,
    description = baseSource.description,
    coverUrl = baseSource.coverUrl
)
