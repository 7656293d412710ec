/*
 * Parses one low-latency service entry and its groups, handing each group object to
 * LowLatencyGroupParser and leaving out groups that parse to null.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.arrayOrNull
import com.naver.zentemex.utils.stringOrNull
import org.json.JSONObject

internal object LowLatencyParser : (JSONObject) -> OptionsV1.AbTest.LowLatency? {
    override fun invoke(json: JSONObject): OptionsV1.AbTest.LowLatency? {
        // getInt throws when service_id is missing or not numeric; runCatching turns that, or any
        // other exception here, into a null result.
        return runCatching {
            OptionsV1.AbTest.LowLatency(
                json.getInt("service_id"),
                json.stringOrNull("service_name"),
                json.arrayOrNull("group")?.run {
                    (0 until length()).mapNotNull { index ->
                        (get(index) as? JSONObject)?.run {
                            LowLatencyGroupParser(this)
                        }
                    }
                } ?: emptyList()
            )
        }.getOrNull()
    }
}
