/*
 * Builds playback options from separate wifi and cellular parameters, each parsed by
 * PlaybackParametersParser, plus Android connection and read timeouts.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.longOrNull
import com.naver.zentemex.utils.objectOrNull
import org.json.JSONObject

internal object PlaybackParser : (JSONObject?) -> OptionsV1.Playback {
    override fun invoke(json: JSONObject?): OptionsV1.Playback {
        return OptionsV1.Playback(
            PlaybackParametersParser(json?.objectOrNull("wifi")),
            PlaybackParametersParser(json?.objectOrNull("cellular")),
            json?.longOrNull("/android/connection_timeout_ms")
                ?: OptionsV1.DEFAULT_PLAYBACK.connectionTimeoutMs,
            json?.longOrNull("/android/read_timeout_ms")
                ?: OptionsV1.DEFAULT_PLAYBACK.readTimeoutMs
        )
    }
}
