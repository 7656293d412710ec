/*
 * Player callbacks that all do nothing by default, so implementers override only what they need.
 * ListenerFactory builds one listener per MediaItem.
 */
package com.naver.zentemex

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError

interface PlayerEventListener {
    interface ListenerFactory {
        fun createListener(source: MediaItem): PlayerEventListener
    }

    fun onMediaLoaded(player: Player, media: Media) {}
    fun onPlayerReset(player: Player) {}
    fun onVideoSizeChanged(player: Player, width: Int, height: Int) {}
    fun onPlayerError(player: Player, error: PlayerError) {}

    /**
     * The default returns null, which supplies no custom loader for the source.
     */
    fun createLoader(player: Player, source: MediaItem): MediaLoader? = null

    fun onMediaPlayed(player: Player, media: Media) {}
    fun onMediaReleased(player: Player, media: Media) {}
    fun onPlayerErrorCleared(player: Player, error: PlayerError) {}
}
