/*
 * Callback interface that a player manager uses to report a player change and the start of
 * playback.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import com.naver.zentemex.player.Player

/**
 * Told when a player manager hands a new player to its views, and when it lets it go.
 */
interface PlayerManagerListener {
    fun onPlayerChanged(player: Player)

    fun onPlaybackStarted()
}
