/*
 * Builds the release HmacUri from NativeSupport.getKey with 64, with ReleaseHmacKey as its HMAC
 * key supplier.
 */
package com.naver.zentemex.api

import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.parseUriOrEmpty

internal object ReleaseUriFactory : () -> HmacUri {
    override fun invoke(): HmacUri = HmacUri(
        uri = NativeSupport.getKey(context, 64).parseUriOrEmpty(),
        getHmac = ReleaseHmacKey
    )
}
