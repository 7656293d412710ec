/*
 * Turns one JSON object into a buffering threshold, or returns null when no object is given.
 */
package com.naver.zentemex.api

import org.json.JSONObject

internal object BufferingThresholdParser : (JSONObject?) -> OptionsV1.BufferingThreshold? {
    override fun invoke(json: JSONObject?): OptionsV1.BufferingThreshold? {
        if (json == null) return null
        // An absent service_id, or one equal to -1, becomes null; buffering defaults to 0.
        return OptionsV1.BufferingThreshold(
            json.optInt("service_id", -1).takeIf { it != -1 },
            json.optInt("buffering", 0)
        )
    }
}
