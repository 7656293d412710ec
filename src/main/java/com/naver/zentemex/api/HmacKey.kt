/*
 * Each read of REAL or DEV asks the key library again, and any exception, such as a missing key,
 * becomes null.
 */
package com.naver.zentemex.api

import com.navercorp.android.hmac.Hmac

/**
 * The signing keys of the player's APIs by server group, from the key library; null when this app
 * has none.
 */
internal object HmacKey {
    val REAL: String? get() = keyOf("REAL")
    val DEV: String? get() = keyOf("DEV")

    private fun keyOf(group: String): String? = runCatching { Hmac.getKey(context, group, context.packageName) }.getOrNull()
}
