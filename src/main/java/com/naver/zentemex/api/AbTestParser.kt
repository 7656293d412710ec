/*
 * Builds the A/B test options from the "ull" array, handing each object element to
 * LowLatencyParser and keeping only the entries it accepts.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.arrayOrNull
import org.json.JSONObject

internal object AbTestParser : (JSONObject?) -> OptionsV1.AbTest {
    override fun invoke(json: JSONObject?): OptionsV1.AbTest {
        // A null input, a missing array or an array with no valid entries gives an empty list.
        return OptionsV1.AbTest(
            json?.arrayOrNull("ull")
                ?.run { (0 until length()).mapNotNull { index -> (get(index) as? JSONObject)?.run { LowLatencyParser(this) } } }
                ?: emptyList()
        )
    }
}
