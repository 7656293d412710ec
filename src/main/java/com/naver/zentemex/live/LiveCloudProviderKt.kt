/*
 * Parses a live status JSON payload and applies it to a Player: the text overload reads status,
 * playableStatus and trafficThrottling, then calls the typed overload, which sends the status to
 * the live provider and the traffic fields to setLiveTrafficParams.
 */
package com.naver.zentemex.live

import com.naver.zentemex.api.live.liveStatusOf
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.longOrNull
import com.naver.zentemex.utils.stringOrNull
import org.json.JSONObject

/**
 * JSON 텍스트에서 라이브 상태를 읽어 업데이트 한다.
 */
fun Player.updateLiveStatus(text: String, strategy: LiveTrafficStrategy = DefaultLiveTrafficStrategy.DEFAULT) {
    // Exceptions from parsing or from the update itself are silently discarded.
    runCatching {
        val json = JSONObject(text)
        val statusText = json.stringOrNull("status")
        val status = liveStatusOf(statusText.orEmpty())
        val playableStatus = json.stringOrNull("playableStatus")
        val trafficThrottling = json.longOrNull("trafficThrottling")
        // A missing trafficThrottling becomes -1, so no throttling callback fires, since those
        // need maxBitrate > 0.
        updateLiveStatus(
                status, playableStatus, trafficThrottling
                ?: -1L, strategy
        )
    }
}

/**
 * 라이브 상태를 업데이트 한다.
 */
fun Player.updateLiveStatus(
        status: LiveStatus?,
        playableStatus: String?,
        maxBitrate: Long,
        strategy: LiveTrafficStrategy = DefaultLiveTrafficStrategy.DEFAULT
) {
    // With no live provider, only the traffic params are applied.
    liveProvider?.updateLiveStatus(MutableLiveProvider.Param(liveStatus = status))
    setLiveTrafficParams(playableStatus, maxBitrate, strategy)
}
