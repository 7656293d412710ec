/*
 * Parses an array of per-service playback overrides, handing each object element to
 * PlaybackParameterOverrideParser.
 */
package com.naver.zentemex.api

import org.json.JSONArray
import org.json.JSONObject

internal object PlaybackParameterOverrideListParser :
    (JSONArray?) -> List<OptionsV1.PlaybackParameterOverride> {
    override fun invoke(
        json: JSONArray?
    ): List<OptionsV1.PlaybackParameterOverride> {
        return if (json == null) {
            emptyList<OptionsV1.PlaybackParameterOverride>()
        } else {
            (0 until json.length())
                .mapNotNull {
                    (json.get(it) as? JSONObject)?.run { PlaybackParameterOverrideParser(this) }
                }
        }
    }
}
