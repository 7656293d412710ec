package com.naver.zentemex

/**
 * Only path and title are passed to MediaItem; secureKey and offset live only here.
 */
class SecureSource(
        path: String,
        secureKey: String,
        offset: Int = 0,
        title: String? = null
) : MediaItem(path, title = title) {

    val secureKey = secureKey

    val offset = offset

}
