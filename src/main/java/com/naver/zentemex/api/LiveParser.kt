package com.naver.zentemex.api

import org.json.JSONObject

internal object LiveParser : (JSONObject?) -> OptionsV1.Live {
    override fun invoke(json: JSONObject?): OptionsV1.Live {
        return OptionsV1.Live(
            json?.optDouble("call_interval_at_starting")
                ?: OptionsV1.DEFAULT_LIVE.callIntervalAtStarting
        )
    }
}
