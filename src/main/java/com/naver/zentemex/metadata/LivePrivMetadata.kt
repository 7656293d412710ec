/*
 * Parses the bytes as JSON once, when the object is built, to read a utc value; the raw bytes
 * still go to PrivMetadata under the fixed live owner.
 */
package com.naver.zentemex.metadata

import org.json.JSONObject

class LivePrivMetadata(data: ByteArray) : PrivMetadata(LIVE_OWNER, data) {
    /**
     * Missing key or unparsable payload both give 0, so 0 cannot be told apart from absent.
     */
    val utc: Long =
        runCatching { JSONObject(String(data)).optLong("utc", 0L) }.getOrDefault(0L)

    companion object {
        const val LIVE_OWNER = "live.metadata"
    }
}
