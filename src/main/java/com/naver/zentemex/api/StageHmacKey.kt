/*
 * Supplies the stage HMAC key, which returns HmacKey.REAL like the release key.
 */
package com.naver.zentemex.api

internal object StageHmacKey : () -> String? {
    override fun invoke(): String? = HmacKey.REAL
}
