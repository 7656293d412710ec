/*
 * Presents one PlayerApi to callers while playback actually runs on either a fixed local player or
 * a remote player built from a factory, and switches between them on demand. addListener attaches
 * a remote player, or falls back to the local one when given null; a DISCONNECTED error from the
 * active player also falls back to local. Every switch assigns the observable player property,
 * whose observer calls migratePlayer. migratePlayer carries position, duration, track state,
 * surface, speed, mute flag and source over to the new player and prepares it again. Listeners
 * registered on BridgePlayer stay in place, so callers keep receiving events across switches.
 */
package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.PlayerApi.PlayerFactory
import com.naver.zentemex.player.PlayerApiEvent.BitrateChanged
import com.naver.zentemex.player.PlayerApiEvent.ErrorOccurred
import com.naver.zentemex.player.PlayerApiEvent.StateChanged
import com.naver.zentemex.player.PlayerException.ErrorReason.DISCONNECTED
import com.naver.zentemex.player.audio.AudioOption
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class BridgePlayer(
        private val localPlayer: PlayerApi
) : PlayerApi {
    /**
     * Last position taken from the outgoing player during a migration, returned by position until
     * the new player reports content progress; reset to 0 on looping and on release.
     */
    private var cachedPosition: Long = 0

    private var cachedDuration: Long = 0

    /**
     * Kept so that migratePlayer can prepare the new player with the same params passed to the
     * last prepare or load.
     */
    private var playbackParams: PlaybackParams = PlayerConfigs.defaultConfig()

    override val mediaConfig: PlaybackParams
        get() = playbackParams

    override var state: PlayerApi.PlayerState by StateObserver(PlayerApi.PlayerState.IDLE, this)
        private set

    /**
     * Backing store for isMuted, despite its name, and reapplied to the new player by
     * migratePlayer.
     */
    private var playWhenReady = false

    /**
     * Null until a LIVE_EDGE action supplies a Boolean; prepare and stop reset it to null, so it
     * only counts for the current session.
     */
    private var liveEdge: Boolean? = null

    /**
     * The only remote player this class owns; replaceRemotePlayer releases it before it is
     * replaced.
     */
    private var remotePlayer: PlayerApi? = null

    /**
     * remotePlayer is still null here, so init assigns localPlayer, which equals the initial
     * value; the observer therefore skips migration, and init binds the listeners by hand.
     */
    private var player: PlayerApi by PlayerObserver(localPlayer, this)

    init {
        player = remotePlayer ?: localPlayer
        bindListeners(player)
    }

    @Synchronized
    private fun detachPlayer() {
        Logger2.error(TAG, "detachPlayer")
        player = localPlayer
        replaceRemotePlayer(null)
    }

    private fun bindListeners(player: PlayerApi) {
        // The lambdas capture the player they were bound to, so isLooping is read from the player
        // that sent the change.
        player.setOnChangeListener { change ->
            when (change) {
                is StateChanged -> {
                    // IDLE from the inner player is not copied, so a player that is being stopped
                    // during a switch cannot reset the bridge state; other states pass through
                    // StateObserver, which emits only on a real change.
                    if (change.state != PlayerApi.PlayerState.IDLE) {
                        state = change.state
                    }

                    if (player.isLooping) {
                        cachedPosition = 0
                        cachedDuration = 0
                    }
                }
                is ErrorOccurred -> {
                    val e = change.throwable
                    when {
                        // A DISCONNECTED error is handled by switching back to the local player
                        // instead of being reported to the caller.
                        e is PlayerException && e.errorReason == DISCONNECTED -> detachPlayer()
                        else -> eventListener?.invoke(change)
                    }
                }
                else -> {
                    eventListener?.invoke(change)
                }
            }
        }

        player.addEventListener { event ->
            onEventListener?.invoke(event)
        }
    }

    private fun unbindListeners(player: PlayerApi) {
        player.setOnChangeListener(null)
        player.addEventListener(null)
    }

    /**
     * Releases the previous remote before dropping the reference, so a replaced remote is never
     * left running.
     */
    private fun replaceRemotePlayer(newPlayer: PlayerApi?) {
        remotePlayer?.release()
        remotePlayer = newPlayer
    }

    @Synchronized
    private fun attachPlayer(factory: PlayerFactory) {
        Logger2.error(TAG, "attachPlayer: factory = $factory")

        val player = factory.create(source)
        Logger2.error(TAG, "attachPlayer : remote player")

        // Assigning the property first migrates from the old player while remotePlayer still
        // refers to the old remote, so migratePlayer does not release it; replaceRemotePlayer then
        // releases it exactly once.
        this.player = player
        replaceRemotePlayer(player)
    }

    private fun migratePlayer(newPlayer: PlayerApi, oldPlayer: PlayerApi) {
        // Snapshot is taken before unbinding and stopping, because stop may reset the old player's
        // position and state.
        val positionMs = oldPlayer.position
        val state = oldPlayer.state
        val durationMs = oldPlayer.duration
        val trackState = mapOf(0 to oldPlayer.isTrackEnabled(0),
                1 to oldPlayer.isTrackEnabled(1), 2 to oldPlayer.isTrackEnabled(2))

        unbindListeners(oldPlayer)
        val source = oldPlayer.source?.copyWith()

        val isLive = source?.isLive == true
        val isTimeMachine = isLive && source?.mediaMeta?.isTimeMachine == true

        // Counts as at the live edge only for time-machine live streams that are playing and whose
        // last LIVE_EDGE action said true.
        val isOnLiveEdge = isLive && (isTimeMachine && state.isPlaybackState() && liveEdge == true)

        oldPlayer.stop()
        // Local and owned remote players are only stopped here; their release is left to release()
        // or replaceRemotePlayer.
        if (oldPlayer != localPlayer && oldPlayer != remotePlayer) oldPlayer.release()
        bindListeners(newPlayer)

        surface?.let { surface -> newPlayer.setSurface(surface) }

        newPlayer.setPlaybackSpeed(this.playbackSpeed)

        Logger2.error(TAG, "setPlayer: state = $state positionMs = $positionMs , duration $durationMs ")
        // Only a player that was in a playback state is re-prepared; otherwise the new player just
        // gets the surface and speed.
        if (state.isPlaybackState()) {
            newPlayer.setMuted(this.isMuted)
            cachedPosition = positionMs
            cachedDuration = durationMs
            // State is forced to BUFFERING so callers see a transition while the new player loads;
            // it emits StateChanged through StateObserver.
            this.state = PlayerApi.PlayerState.BUFFERING

            source?.let {
                this.source = source

                // Example: VOD at 45000 ms resumes at 45000; live without time machine, or a
                // time-machine stream at the edge, restarts at 0 to follow the edge; a
                // time-machine stream paused behind the edge resumes at 45000.
                source.startPosition = if (positionMs <= 0 || (isLive && (!isTimeMachine || isOnLiveEdge))) {
                    0 // no position yet, or live without time machine, or live at the edge
                } else {
                    positionMs // playback or timemachine
                }

                // player already holds newPlayer here, because ObservableProperty calls
                // afterChange after storing the new value.
                player.prepare(source, playbackParams, false)
                newPlayer.rebaseTrackDisabled(trackState)
                // Reports 1 when the new player is a remote one and 0 for the local one, the same
                // convention getExtra uses for PLAYBACK_TYPE.
                this.invokeEvent(BitrateChanged(if (newPlayer != localPlayer) 1 else 0))
            }
        }
    }

    private fun clearLiveEdge() {
        liveEdge = null
    }

    override fun addListener(factory: PlayerFactory?) {
        Logger2.error(TAG, "selectPlayer: factory=$factory")
        // A null factory means the caller wants local playback.
        when (factory) {
            null -> detachPlayer()
            else -> attachPlayer(factory)
        }
    }

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, playWhenReady: Boolean) {
        Logger2.error(TAG, "prepare")
        clearLiveEdge()
        this.source = mediaStreamSource
        this.playbackParams = playbackParams
        player.prepare(mediaStreamSource, playbackParams, playWhenReady)
    }

    override fun sendCommand(type: Int, data: String?) {
        updateSelectedTrack(type, data)
        player.sendCommand(type, data)
    }

    override val duration: Long
        get() = if (player.duration > 0) player.duration else cachedDuration

    override var source: MediaStreamSource? = null

    override val contentDuration: Long
        get() = duration

    override var volume: Float = 1f
        private set

    /**
     * The getter returns the last value set here rather than querying the player.
     */
    override fun setVolume(volume: Float) {
        this.volume = volume
        player.setVolume(volume)
    }

    override var playbackSpeed: Float = 1f
        private set

    /**
     * Stored so that migratePlayer can apply the same speed to the next player.
     */
    override fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        player.setPlaybackSpeed(speed)
    }

    /**
     * Renames the generated JVM setter so that it does not clash with the setMuted(Boolean)
     * override.
     */
    @set:JvmName("applyMuted")
    private var isMuted: Boolean
        get() = playWhenReady
        set(isMuted) {
            playWhenReady = isMuted
            player.setMuted(isMuted)
        }

    override fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) = player.setPlayWhenReady(playWhenReady)

    override val currentStream: MediaStream?
        get() = player.currentStream

    override fun setCurrentStream(currentStream: MediaStream?) = player.setCurrentStream(currentStream)

    override var error: Throwable? = null
        get() = player.error
        private set

    override var surface: Surface? = null
        private set

    override fun setSurface(surface: Surface?) {
        this.surface = surface
        player.setSurface(surface)
    }

    private var eventListener: ((PlayerApiEvent) -> Unit)? = null

    override val frameListener: ((PlayerApiEvent) -> Unit)?
        get() = eventListener

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        eventListener = listener
    }

    override var onEventListener: ((PlayerEvent) -> Unit)? = null
        private set

    override fun addEventListener(eventListener: ((PlayerEvent) -> Unit)?) {
        onEventListener = eventListener
    }

    override fun changeState(newState: PlayerApi.PlayerState) {
        state = newState
    }

    override fun load(config: PlaybackParams) {
        playbackParams = config
        player.load(config)
    }

    override fun notifyError(e: Throwable?) = player.notifyError(e)

    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override val isReady: Boolean
        get() = player.isReady

    override val isLoading: Boolean
        get() = player.isLoading

    override val contentPosition: Long
        get() = position

    /**
     * Uses the player's position only once its contentPosition is above 0; before that, the cached
     * value from the migration is returned.
     */
    override val position: Long
        get() = if (player.contentPosition > 0) player.position else cachedPosition

    override val bufferedDuration: Long
        get() = player.bufferedDuration

    override val isLooping: Boolean
        get() = player.isLooping

    override val trackTitles: Map<Int, String>
        get() = player.trackTitles

    override val videoSessionId: Int?
        get() = player.videoSessionId

    override val audioSessionId: Int?
        get() = player.audioSessionId

    override val audioEffects: Set<AudioOption>?
        get() = player.audioEffects

    override fun setAudioEffects(effects: Set<AudioOption>?) = player.setAudioEffects(effects)

    override fun performAction(action: PlayerAction) {
        // A LIVE_EDGE action records its Boolean userObject, or null if the object is not a
        // Boolean; every action is still forwarded to the active player.
        when (action.actionName) {
            "LIVE_EDGE" -> liveEdge = action.userObject as? Boolean
        }
        player.performAction(action)
    }

    override fun setRendererEnabled(rendererIndex: Int, enabled: Boolean) {
        player.setRendererEnabled(rendererIndex, enabled)
    }

    override fun isTrackEnabled(type: Int): Boolean {
        return player.isTrackEnabled(type)
    }

    override fun seekTo(timeMs: Long) {
        Logger2.error(TAG, "seekTo : positionMs = $timeMs")
        player.seekTo(timeMs)
    }

    override fun stop() {
        Logger2.error(TAG, "stop :")
        player.stop()
        clearLiveEdge()
    }

    override fun release() {
        Logger2.error(TAG, "release :")
        clearLiveEdge()
        // Releases both owned players and clears the caches, but leaves the player property and
        // listeners untouched.
        localPlayer.release()
        replaceRemotePlayer(null)
        error = null
        cachedPosition = 0
        cachedDuration = 0
    }

    override fun getExtra(key: String): Any? {
        return when (key) {
            // Lets callers see whether playback currently runs on a remote player (1) or the local
            // one (0).
            PLAYBACK_TYPE -> if (player != localPlayer) 1 else 0
            else -> super.getExtra(key)
        }
    }

    private class StateObserver(initialValue: PlayerApi.PlayerState, val bridgePlayer: BridgePlayer)
        : ObservableProperty<PlayerApi.PlayerState>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: PlayerApi.PlayerState, newValue: PlayerApi.PlayerState) {
            // Fires only on an actual change, so repeated identical states from the inner player
            // produce no duplicate events.
            if (oldValue != newValue) {
                Logger2.error(TAG, "stateChanged : oldState = $oldValue newState = $newValue")
                bridgePlayer.eventListener?.invoke(StateChanged(newValue))
            }
        }
    }

    private class PlayerObserver(initialValue: PlayerApi, val bridgePlayer: BridgePlayer) : ObservableProperty<PlayerApi>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: PlayerApi, newValue: PlayerApi) {
            // Compares with equals, so assigning the player that is already active does not
            // trigger a migration.
            if (oldValue != newValue) {
                bridgePlayer.migratePlayer(newValue, oldValue)
            }
        }
    }

    class BridgePlayerFactory(private val playerFactory: PlayerFactory) : PlayerFactory {
        /**
         * The source argument is ignored; the wrapped local player is always built with
         * playerFactory.create().
         */
        override fun create(source: MediaStreamSource?): PlayerApi = create()

        override fun create(): PlayerApi = BridgePlayer(playerFactory.create())
    }

    companion object {
        private const val TAG = "BridgePlayer"

        const val PLAYBACK_TYPE = "${TAG}.PLAYBACK_TYPE"
    }
}
