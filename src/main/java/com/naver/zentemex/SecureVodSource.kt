package com.naver.zentemex

/**
 * A protected (secure VOD) file at [url], with the licence server that unlocks it and its video
 * quality (resolution level, e.g. 720).
 */
class SecureVodSource @JvmOverloads constructor(
    id: String,
    url: String,
    val licenseUrl: String? = null,
    val videoQuality: Int = 0,
    title: String? = null
) : MediaItem(id, url, title = title)
