package com.naver.zentemex

/**
 * Only path and title are passed to MediaSource; secureKey and offset live only here.
 */
class SecureSource(
        path: String,
        secureKey: String,
        offset: Int = 0,
        title: String? = null
) : MediaSource(path, title = title) {

    val secureKey = secureKey

    val offset = offset

}
