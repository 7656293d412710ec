package com.naver.zentemex.glad

import com.naver.zentemex.MediaSource

class GladAdSource(
    val baseSource: MediaSource,
        /** GLAD 광고 요청에 adUnitParams로 전달할 파라미터. */
    val gladAdParams: Any,
    title: String? = null
) : MediaSource(
    id = "glad://${baseSource.id}",
    title = title ?: baseSource.title,
    description = baseSource.description,
    coverUrl = baseSource.coverUrl
)
