package com.naver.zentemex.api

import com.naver.zentemex.utils.getIntAt
import com.naver.zentemex.utils.getLongAt
import com.naver.zentemex.utils.getStringAt
import org.json.JSONObject

internal object PlaybackParameterOverrideParser : (JSONObject) -> OptionsV1.PlaybackParameterOverride? {
    override fun invoke(json: JSONObject): OptionsV1.PlaybackParameterOverride? {
        // Entries without a service_id, read as -1, are dropped; the remaining fields are passed
        // through and may be null.
        val serviceId = json.optInt("service_id", -1)
        if (serviceId == -1) return null
        return OptionsV1.PlaybackParameterOverride(
            serviceId,
            json.getStringAt("service_name"),
            json.getLongAt("initial_bitrate"),
            json.getIntAt("initial_resolution"),
            json.getIntAt("max_resolution"),
            json.getIntAt("default_resolution")
        )
    }
}
