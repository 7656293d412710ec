/*
 * Parses one per-service playback override; every field except the service ID is read with the
 * OrNull helpers and may be null.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.intOrNull
import com.naver.zentemex.utils.longOrNull
import com.naver.zentemex.utils.stringOrNull
import org.json.JSONObject

internal object PlaybackParameterOverrideParser : (JSONObject) -> OptionsV1.PlaybackParameterOverride? {
    override fun invoke(json: JSONObject): OptionsV1.PlaybackParameterOverride? {
        // A missing or non-numeric service_id reads as -1, which rejects the entry; a real
        // service_id of -1 is rejected as well.
        val serviceId = json.optInt("service_id", -1)
        if (serviceId == -1) return null
        return OptionsV1.PlaybackParameterOverride(
            serviceId,
            json.stringOrNull("service_name"),
            json.longOrNull("initial_bitrate"),
            json.intOrNull("initial_resolution"),
            json.intOrNull("max_resolution"),
            json.intOrNull("default_resolution")
        )
    }
}
