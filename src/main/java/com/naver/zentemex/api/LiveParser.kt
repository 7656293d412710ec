/*
 * Reads the live option call_interval_at_starting, falling back to the DEFAULT_LIVE value when the
 * input is null or the value cannot be read.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.doubleOrNull
import org.json.JSONObject

internal object LiveParser : (JSONObject?) -> OptionsV1.Live {
    override fun invoke(json: JSONObject?): OptionsV1.Live {
        return OptionsV1.Live(
            json?.doubleOrNull("call_interval_at_starting")
                ?: OptionsV1.DEFAULT_LIVE.callIntervalAtStarting
        )
    }
}
