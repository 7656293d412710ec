/*
 * Builds the candidate-stage HmacUri from NativeSupport.getKey with 63, with StageHmacKey as its
 * HMAC key supplier.
 */
package com.naver.zentemex.api

import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.parseUriOrEmpty

internal object StageUriFactory : () -> HmacUri {
    override fun invoke(): HmacUri = HmacUri(
        uri = NativeSupport.getKey(context, 63).parseUriOrEmpty(),
        getHmac = StageHmacKey
    )
}
