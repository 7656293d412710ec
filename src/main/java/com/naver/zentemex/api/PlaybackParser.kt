package com.naver.zentemex.api

import com.naver.zentemex.utils.getLongAt
import com.naver.zentemex.utils.getObjectAt
import org.json.JSONObject

internal object PlaybackParser : (JSONObject?) -> OptionsV1.Playback {
    override fun invoke(json: JSONObject?): OptionsV1.Playback {
        // The wifi and cellular blocks are parsed independently, so either may fall back to
        // defaults alone; timeouts are read from the "/android" subpath.
        return OptionsV1.Playback(
            PlaybackParametersParser(json?.getObjectAt("wifi")),
            PlaybackParametersParser(json?.getObjectAt("cellular")),
            json?.getLongAt("/android/connection_timeout_ms")
                ?: OptionsV1.DEFAULT_PLAYBACK.connectionTimeoutMs,
            json?.getLongAt("/android/read_timeout_ms")
                ?: OptionsV1.DEFAULT_PLAYBACK.readTimeoutMs
        )
    }
}
