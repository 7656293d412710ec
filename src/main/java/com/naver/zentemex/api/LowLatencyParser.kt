package com.naver.zentemex.api

import com.naver.zentemex.utils.getArrayAt
import com.naver.zentemex.utils.getStringAt
import org.json.JSONObject

internal object LowLatencyParser : (JSONObject) -> OptionsV1.AbTest.LowLatency? {
    override fun invoke(json: JSONObject): OptionsV1.AbTest.LowLatency? {
        // getInt throws when service_id is missing or not a number; runCatching turns any such
        // failure into null, dropping this entry.
        return runCatching {
            OptionsV1.AbTest.LowLatency(
                json.getInt("service_id"),
                json.getStringAt("service_name"),
                json.getArrayAt("group")?.run {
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
