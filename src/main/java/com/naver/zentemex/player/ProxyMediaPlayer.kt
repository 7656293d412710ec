/*
 * Wraps an OemPlayer in a ProxyPlayer and filters track-selection commands. Factory builds each
 * instance from its stored context, capability handler and interceptors. sendCommand records the
 * selected track, then, by opcode, passes the command to the superclass or re-prepares the source
 * before publishing a Notice to frameListener.
 */
package com.naver.zentemex.player

import android.content.Context
import com.naver.zentemex.player.proxy.ProxyPlayer

class ProxyMediaPlayer(context: Context, audioFocusHandler: PlayerCapabilities?, requestInterceptors: List<RequestInterceptor>? = null) :
    ProxyPlayer(context, OemPlayer(context, audioFocusHandler), plugins = requestInterceptors) {

    class Factory(
        private val context: Context,
        private val audioFocusHandler: PlayerCapabilities? = null,
        private val requestInterceptors: List<RequestInterceptor>? = null
    ) : PlayerApi.PlayerFactory {
        /**
         * The source argument is ignored, so this behaves the same as create() and returns a new
         * player on every call.
         */
        override fun create(source: MediaStreamSource?): PlayerApi {
            return create()
        }

        override fun create(): PlayerApi {
            return ProxyMediaPlayer(context, audioFocusHandler, requestInterceptors)
        }
    }

    // Re-prepares the source at the current position when a non-custom stream with the given track name exists.
    private fun removeStreamBySource(mediaStreamSource: MediaStreamSource, trackName: String) {
        val selectedStream = mediaStreamSource.mediaList
            .asSequence()
            .flatMap { it.mediaStreams }
            .filter { it.hasCustomTrack == false }
            .firstOrNull { it.trackName == trackName }
            ?: return
        // Position is captured before prepare so seekTo can return playback to the same point
        // afterwards.
        val currentMediaPosition = position
        prepare(mediaStreamSource, mediaConfig, false)
        seekTo(currentMediaPosition)
    }

    override fun sendCommand(opCode: Int, value: String?) {
        val mediaStreamSource = source ?: return
        // Commands are dropped entirely, with no track update or notice, unless a source exists
        // and isLooping is true.
        if (!isLooping) {
            return
        }

        fun publish(opCode: Int, value: String?) {
            frameListener?.invoke(PlayerApiEvent.Notice(opCode, value))
        }

        // Only opcode 2 reaches the superclass handler; any opcode other than 0 to 3 is ignored,
        // without even a track update.
        when (opCode) {
            1, 3 -> {
                updateSelectedTrack(opCode, value)
                publish(opCode, value)
            }
            2 -> {
                updateSelectedTrack(opCode, value)
                super.sendCommand(opCode, value)
                publish(opCode, value)
            }
            0 -> {
                updateSelectedTrack(opCode, value)
                // With a null value, opcode 0 records the track but neither re-prepares nor
                // publishes; with a value, the Notice is published even when no matching stream
                // was found.
                value?.apply {
                    removeStreamBySource(mediaStreamSource, value)
                    publish(opCode, value)
                }
            }
        }
    }

    override fun openProxyStream(proxyStreamSource: MediaStreamSource, playbackParams: PlaybackParams, playWhenReady: Boolean) {
        player.prepare(proxyStreamSource, playbackParams, playWhenReady)
    }
}
