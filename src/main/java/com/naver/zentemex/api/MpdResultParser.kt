/*
 * Turns a (status code, body) pair into a DASH MPD by parsing the body; the status code is not
 * used.
 */
package com.naver.zentemex.api

import io.reactivex.functions.Function
import com.naver.zentemex.api.playinfo.playApiErrorOf
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.api.playinfo.dash.MPDParser

internal object MpdResultParser : Function<Pair<Int, String>, MPD> {
    override fun apply(result: Pair<Int, String>): MPD {
        // An empty body is reported as an UNKNOWN play API error instead of being parsed.
        if (result.second.isEmpty()) {
            throw playApiErrorOf("UNKNOWN")
        }
        return MPDParser().parse("", result.second)
    }
}
