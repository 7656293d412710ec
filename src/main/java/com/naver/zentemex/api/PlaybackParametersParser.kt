/*
 * Reads bitrate and resolution settings for one network type, filling each missing key from
 * DEFAULT_PARAMS; a null object returns DEFAULT_PARAMS itself.
 */
package com.naver.zentemex.api

import org.json.JSONObject

internal object PlaybackParametersParser : (JSONObject?) -> OptionsV1.PlaybackParameters {
    override fun invoke(json: JSONObject?): OptionsV1.PlaybackParameters {
        if (json == null) return OptionsV1.DEFAULT_PARAMS
        return OptionsV1.PlaybackParameters(
            json.optLong("initial_bitrate", OptionsV1.DEFAULT_PARAMS.initialBitrate),
            json.optInt("initial_resolution", OptionsV1.DEFAULT_PARAMS.initialResolution),
            json.optInt("max_resolution", OptionsV1.DEFAULT_PARAMS.maxResolution),
            json.optInt("default_resolution", OptionsV1.DEFAULT_PARAMS.defaultResolution)
        )
    }
}
