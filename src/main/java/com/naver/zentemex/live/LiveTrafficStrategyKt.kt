package com.naver.zentemex.live

import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.toUpperCaseUs

/**
 * 라이브 트래픽 설정 파라미터를 업데이팅한다.
 */
fun Player.setLiveTrafficParams(playableStatus: String?, maxBitrate: Long, strategy: LiveTrafficStrategy = DefaultLiveTrafficStrategy.DEFAULT) {
    // Updates arriving before the player is ready are discarded, not queued.
    if (this.isPrepared) {
        // A media without an id compares under an empty id, so such medias share one stored entry.
        val mediaId = this.media?.mediaMeta?.id ?: ""
        val incomingParams = LiveTrafficParams(mediaId, playableStatus, maxBitrate)
        val currentParams = this.extras["live.LiveTrafficParams"] as? LiveTrafficParams

        // 이전 값 갖고 있는것과 동일하면 처리 안함.
        if (currentParams == incomingParams) {
            // Equality covers the bitrate too, so a new maxBitrate under the same status still
            // triggers the strategy again.
            return
        }
        // Stored before dispatch, so an identical repeat is skipped even for UNPLAYABLE or unknown
        // statuses.
        this.extras["live.LiveTrafficParams"] = incomingParams

        when (incomingParams.playableStatus?.toUpperCaseUs()) {
            // OK
            "PLAYABLE" -> {
                // low resolution이 아닌 OK로 재생가능한 경우
                if (currentParams != null && currentParams.playableStatus != "PLAYABLE") {
                    // Only a change away from a non-PLAYABLE value counts; the first PLAYABLE
                    // seen, with nothing stored, does not.
                    strategy.onBackToNormal(this)
                }
            }

            // 스트림 재생 불가
            "UNPLAYABLE" -> Unit // 여기서는 처리하지 않는다.

            // 네트워크 트래픽을 줄이라고 권고하는 상태
            "PLAYABLE_LOW_RESOLUTION" -> {
                // A zero or negative bitrate means no usable limit, so no throttling is requested.
                if (incomingParams.maxBitrate > 0) {
                    strategy.onThrottlingRecommended(this, incomingParams.maxBitrate)
                }
            }

            // 네트워크 트래픽을 즉시 줄이라는 상태
            "FORCE_LOW_RESOLUTION" -> {
                if (incomingParams.maxBitrate > 0) {
                    strategy.onThrottlingRequired(this, incomingParams.maxBitrate)
                }
            }
        }
    }
}
