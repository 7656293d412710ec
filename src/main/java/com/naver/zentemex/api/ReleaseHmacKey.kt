/*
 * Supplies the release HMAC key by returning HmacKey.REAL.
 */
package com.naver.zentemex.api

internal object ReleaseHmacKey : () -> String? {
    override fun invoke(): String? = HmacKey.REAL
}
