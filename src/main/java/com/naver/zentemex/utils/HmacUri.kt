/*
 * Pairs a Uri with an HMAC supplier; reading hmac calls the supplier each time.
 */
package com.naver.zentemex.utils

import android.net.Uri

data class HmacUri(
    val uri: Uri,
    val getHmac: () -> String?
) {
    constructor(
        uri: Uri,
        hmac: String?
    ) : this(uri, { hmac })

    val hmac: String?
        get() = getHmac()
}
