/*
 * Turns a Media into PlaybackParams: the start bitrate depends on live or VOD, the cap comes from
 * traffic throttling, and multi-track media gets tighter buffers.
 */
package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player

/**
 * [Media]로부터 설정된 [PlaybackParams]를 생선해내는 Factory
 */
open class MediaPlayerConfigFactory: PlaybackParams.Factory {
    override fun create(media: Media): PlaybackParams {
        // The context is read from the global Player.player rather than passed in.
        val context = Player.player.context
        return buildPlayerConfig(context, media)
    }

    companion object {
        @JvmStatic
        fun buildPlayerConfig(context: Context, media: Media): PlaybackParams {
            val params = PlaybackParams()
            params.initialBitrate = if (media.isLive) {
                LIVE_INITIAL_BIT_RATE
            } else {
                VOD_INITIAL_BIT_RATE
            }
            // The cap is taken as-is from mediaMeta.trafficThrottling.
            params.maxBitrate = media.mediaMeta.trafficThrottling
            // Multi-track media gets buffers of 2 to 4 s and starts playback after 1 s, also after
            // a rebuffer; other media keep the PlaybackParams defaults.
            if (media.hasMultiTrack) {
                params.minBufferMs = 2_000
                params.maxBufferMs = 4_000
                params.bufferForPlaybackMs = 1_000
                params.bufferForPlaybackAfterRebufferMs = 1_000
            }

            return params
        }

        private const val VOD_INITIAL_BIT_RATE = 750_000L // 0.75 Mbps
        private const val LIVE_INITIAL_BIT_RATE = 1_000_000L // 1 Mbps
    }
}
