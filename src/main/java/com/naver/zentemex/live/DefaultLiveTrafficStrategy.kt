/*
 * Responds to traffic throttling signals by passing the limit to setPeakBitrate, and passes -1
 * when traffic is back to normal. When throttling is required and the selected video track is
 * fixed rather than adaptive, it first switches to an adaptive track if the track group offers
 * one. Otherwise it picks the highest-bitrate track that does not exceed the limit.
 */
package com.naver.zentemex.live

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.findVideoTrackGroup
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.setPeakBitrate

internal class DefaultLiveTrafficStrategy : LiveTrafficStrategy {
    companion object {
        val DEFAULT = DefaultLiveTrafficStrategy()
    }

    override fun onThrottlingRecommended(player: Player, maxBitrate: Long) {
        player.setPeakBitrate(maxBitrate)
    }

    override fun onThrottlingRequired(player: Player, maxBitrate: Long) {
        with(player.videoTrack) {
            if (this != null && !this.isAdaptive) {
                fun selectVideoQuality(player: Player, maxBitrate: Long): VideoTrack? {
                    findVideoTrackGroup(player)
                        ?.tracks
                        ?.find {
                            it.isAdaptive
                        }
                        ?.let {
                            return it
                        }
                    // 최대 비트레이트 이하 트랙 중 가장 높은 비트레이트의 트랙
                    return findVideoTrackGroup(player)
                        ?.tracks
                        ?.filter {
                            // Example: with tracks at 800k, 1.5M and 3M and a 2M limit, the 1.5M
                            // track is chosen, and if none fit, null leaves the current track
                            // unchanged.
                            it.bitrate <= maxBitrate
                        }
                        ?.maxBy {
                            it.bitrate
                        }
                }
                selectVideoQuality(player, maxBitrate)?.also { player.videoTrack = it }
            }
        }
        player.setPeakBitrate(maxBitrate)
    }

    override fun onBackToNormal(player: Player) {
        player.setPeakBitrate(-1)
    }
}
