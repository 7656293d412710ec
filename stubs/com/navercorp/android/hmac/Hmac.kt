// Stands in for com.navercorp.android.hmac.Hmac, the maker's key library (not served here): it hands out
// the URL-signing key of a server group for an app package. This stand-in holds no key of its own: it
// reads the one set up on this machine in the system property "hmac.key.<group>", and fails as for a
// missing key when there is none.
package com.navercorp.android.hmac

import android.content.Context
import java.security.InvalidKeyException

object Hmac {
    @JvmStatic
    fun getKey(context: Context?, group: String, packageName: String): String =
        System.getProperty("hmac.key.$group") ?: throw InvalidKeyException("no HMAC key set up for $group ($packageName)")
}
