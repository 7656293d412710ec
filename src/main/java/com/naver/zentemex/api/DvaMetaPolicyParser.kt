/*
 * Reads the DVA meta policy, a base URL and a wait timeout, from a JSON object; a null input gives
 * a null policy.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.longOrNull
import com.naver.zentemex.utils.stringOrNull
import org.json.JSONObject

internal object DvaMetaPolicyParser : Function1<JSONObject?, OptionsV1.DvaMetaPolicy?> {
    override fun invoke(json: JSONObject?): OptionsV1.DvaMetaPolicy? {
        if (json == null) {
            return null
        }


        val metaBaseUrl = json.stringOrNull("metaBaseUrl")
        // The awaitTimeSeconds value is passed on exactly as read, with no scaling applied.
        val timeoutMillis = json.longOrNull("awaitTimeSeconds")

        return OptionsV1.DvaMetaPolicy(metaBaseUrl, timeoutMillis)
    }
}
