/*
 * Reads the screen_recorder string list into security options, returning null when the input or
 * the array is missing.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.arrayOrNull
import org.json.JSONObject

internal object SecurityParser : (JSONObject?) -> OptionsV1.Security? {
    override fun invoke(json: JSONObject?): OptionsV1.Security? {
        if (json == null) {
            return null
        }
        // Non-string entries are dropped, so an array with no strings still yields a Security with
        // an empty list.
        val screenRecorder = json.arrayOrNull("screen_recorder")?.run {
            (0 until length()).mapNotNull {
                get(it) as? String
            }
        }

        if (screenRecorder != null) {
            return OptionsV1.Security(screenRecorder)
        }

        return null
    }
}
