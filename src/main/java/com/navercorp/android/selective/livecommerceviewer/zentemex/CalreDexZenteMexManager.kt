/*
 * Wraps one page's player with accessors that tolerate a missing player. Its companion keeps the
 * shared state: player-state groupings, a global sound-off flag and a per-viewer pool of players.
 * obtainPlayer first takes a pooled player for the viewer id, or creates a new one, and records
 * the owner. takeOverPlayer later puts a player back under that recorded id. restoreOverlayPip
 * re-applies the SDK configuration, the request and the sound setting saved when an overlay PIP
 * started.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import android.content.Context
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder

/**
 * The player of one viewer page, and (companion) the process-wide player pool: a player handed
 * over by a standby manager is kept per viewer id and given back to the next page of that viewer,
 * so playback continues without reloading.
 */
class CalreDexZenteMexManager(
    @get:JvmName("playerValue")
    var player: Player? = null,
) {

    /**
     * The property getter is renamed to playerValue on the JVM so it does not clash with this
     * explicit getter. currentPosition and playbackSpeed follow the same pattern.
     */
    fun getPlayer(): Player? = player

    /**
     * Zero while there is no player.
     */
    @get:JvmName("currentPositionValue")
    val currentPosition: Long get() = player?.currentPosition ?: 0L

    fun getCurrentPosition(): Long = currentPosition

    /** The speed the player plays at; normal speed while there is no player. */
    @get:JvmName("playbackSpeedValue")
    val playbackSpeed: PlaybackSpeed get() = player?.let { PlaybackSpeed.of(it.playbackSpeed) } ?: PlaybackSpeed.SPEED_100

    fun getPlaybackSpeed(): PlaybackSpeed = playbackSpeed

    /** Speed can be changed only for a replay that has a player. */
    fun canUsePlaybackSpeed(requestInfo: CalreDexViewerRequestInfo): Boolean = requestInfo.isReplay && player != null

    /**
     * False when there is no player or when it has no media texts.
     */
    fun hasSubtitles(): Boolean = player?.mediaTexts?.isNotEmpty() == true

    fun isSubtitleSupported(): Boolean = hasSubtitles()

    /** Selects the video track with this id, if the player offers one. */
    fun selectVideoTrack(id: String) {
        // Searches the tracks of every group in order and takes the first one with a matching id.
        // With no match, the current track is left as it is.
        val player = player ?: return
        player.videoTrackGroup.flatMap { it.tracks }.firstOrNull { it.id == id }?.let { player.videoTrack = it }
    }

    companion object {

        /**
         * activePlayerStates and activePlayerStates() both return this same set.
         */
        val activeStates: Set<PlayerState> = setOf(PlayerState.PAUSED, PlayerState.PLAYING, PlayerState.BUFFERING)

        val activePlayerStates: Set<PlayerState> get() = activeStates

        fun activePlayerStates(): Set<PlayerState> = activeStates

        /**
         * Adds LOADED to the active states, so LOADED is in readyStates() but not in
         * activePlayerStates.
         */
        val preparedStates: Set<PlayerState> = activeStates + PlayerState.LOADED

        fun readyStates(): Set<PlayerState> = preparedStates

        val endStates: Set<PlayerState> = setOf(PlayerState.STOPPED, PlayerState.FINISHED, PlayerState.ERROR)

        /**
         * Process-wide, and returned by isSoundOff and isMuted alike.
         */
        private var soundOff = false

        /** Players obtained for a viewer id, and those handed back into the pool. */
        private val owners = HashMap<Player, Long>()
        /**
         * Holds at most one player per viewer id. A pooled player keeps its entry in owners,
         * because takeOverPlayer does not remove it.
         */
        private val pool = HashMap<Long, Player>()

        fun setSoundOff(value: Boolean) {
            soundOff = value
        }

        fun isSoundOff(): Boolean = soundOff

        fun isMuted(): Boolean = soundOff

        /** The pooled player of this viewer if there is one, else a new player. */
        @Synchronized
        fun obtainPlayer(playerInfo: CalreDexPlayerInfo, viewerRequestInfo: CalreDexViewerRequestInfo): Player {
            // Removing the player from the pool means a pooled player goes to only one caller. A
            // new player needs the application context, and requireNotNull throws when that
            // context is not set.
            val viewerId = viewerRequestInfo.viewerId
            val player = pool.remove(viewerId)
                ?: CalreDexPlayerFactory().create(requireNotNull(CalreDexViewerSdkManager.getApplicationContext()), playerInfo)
            owners[player] = viewerId
            return player
        }

        /** Keeps [player] for its viewer; a player pooled earlier for that viewer is released. */
        @Synchronized
        fun takeOverPlayer(player: Player) {
            // A player that obtainPlayer never handed out has no owner entry, so it is released
            // instead of pooled.
            val viewerId = owners[player] ?: run {
                player.release()
                return
            }
            // If another player was already pooled for this viewer, it is dropped from owners and
            // released. Taking over the same player twice keeps it in the pool.
            pool.put(viewerId, player)?.takeIf { it !== player }?.let {
                owners.remove(it)
                it.release()
            }
        }

        /** Puts back the session of an overlay PIP the user returns from: configs, request and sound. */
        internal fun restoreOverlayPip(context: Context, overlayPipBackInfo: OverlayPipBackInfo) {
            // Runs in this order: application-level SDK init, then configs from the saved values
            // and from this context, then UI configs, request info and sound. The saved back info
            // is cleared only after all of it has been read.
            CalreDexViewerSdkManager.init(overlayPipBackInfo.application)
            CalreDexViewerSdkConfigsManager.init(overlayPipBackInfo.application, overlayPipBackInfo.configs)
            CalreDexViewerSdkConfigsManager.init(context)
            CalreDexViewerSdkUiConfigsManager.init(overlayPipBackInfo.uiConfigs)
            CalreDexViewerSdkConfigsManager.setViewerRequestInfo(overlayPipBackInfo.viewerRequestInfo)
            setSoundOff(overlayPipBackInfo.isSoundOff)
            OverlayPipBackInfoHolder.clear()
        }
    }
}
