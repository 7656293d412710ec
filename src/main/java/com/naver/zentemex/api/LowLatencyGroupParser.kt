/*
 * Parses one low-latency A/B group, returning null when live_latency is absent; every other field
 * is optional.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.arrayOrNull
import com.naver.zentemex.utils.stringOrNull
import org.json.JSONObject

internal object LowLatencyGroupParser : (JSONObject) -> OptionsV1.AbTest.LowLatency.Group? {
    override fun invoke(json: JSONObject): OptionsV1.AbTest.LowLatency.Group? {
        // Only elements stored as Int are kept, and an empty result becomes null, so a missing
        // array and an empty one look the same.
        val groupIds: IntArray? = json.arrayOrNull("group_id")
            ?.run {
                (0 until length()).mapNotNull { index ->
                    get(index) as? Int
                }.toIntArray().takeIf { it.isNotEmpty() }
            }
        val liveLatency = json.stringOrNull("live_latency") ?: return null
        return OptionsV1.AbTest.LowLatency.Group(
            groupIds,
            liveLatency,
            json.optLong("warn_interval", 0L).takeIf { it > 0 },
            json.optInt("buffering_count", 0).takeIf { it > 0 },
            json.optLong("buffering_duration", 0L).takeIf { it > 0 }
        )
    }
}
