/*
 * Bridges a Player to an Android media session so that system controls and media buttons can drive
 * playback, and keeps the session's playback state and metadata in step with the player. Commands
 * arriving through SessionCallback are checked against the actions bitmask and then run through
 * PlayerScheduler, either on the player directly or through customActionListener. The same
 * callback observes the player, and on each state or timeline change it republishes the playback
 * state. attachPlayer must run before commands reach a player, and detachPlayer unhooks the
 * observers and releases the session.
 */
package com.naver.zentemex.service.mediasession

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.scheduler.PlayerScheduler
import java.lang.ref.WeakReference

/**
 * The context is used only to create the default session and the controller; by default, session
 * callbacks run on the main looper.
 */
class MediaSessionController @JvmOverloads constructor(
    context: Context,
    private val mediaSession: MediaSessionCompat = MediaSessionCompat(context, TAG),
    looper: Looper = Looper.getMainLooper(),
    actions: Long = DEFAULT_ACTIONS
) {

    /**
     * Session callbacks are delivered on this handler's looper, as set in activateSession.
     */
    private val handler: Handler = Handler(looper)

    /**
     * A controller over this same session, used only to register controllerCallback, which logs
     * what the session publishes.
     */
    private val mediaController: MediaControllerCompat = MediaControllerCompat(context, mediaSession)

    private val controllerCallback = MediaControllerCallback()

    /**
     * Held weakly, so player can return null once the Player is collected even without
     * detachPlayer; every use below has to allow for null.
     */
    private var playerRef: WeakReference<Player?> = WeakReference(null)

    val player: Player?
        get() = playerRef.get()

    /**
     * Assigning a different value republishes the playback state; onRewind reads this when it
     * runs.
     */
    var rewindIntervalMs: Long = DEFAULT_REWIND_MS
        set(value) {
            if (field != value) {
                updatePlaybackState()
            }
            field = value
        }

    /**
     * onFastForward reads this when it runs; a change also republishes the playback state.
     */
    var fastForwardIntervalMs: Long = DEFAULT_FAST_FORWARD_MS
        set(value) {
            if (field != value) {
                updatePlaybackState()
            }
            field = value
        }

    var actions: Long = actions
        // Prevent undefined actions from being set
        set(value) {
            // Bits outside SUPPORTED_ACTIONS are dropped, and a value that equals the current one
            // after masking republishes nothing. The constructor argument is assigned directly and
            // bypasses this setter.
            val validated = value.and(SUPPORTED_ACTIONS)
            if (field == validated) {
                return
            }
            field = validated
            updatePlaybackState()
        }

    /**
     * A true return consumes the media button intent; false, or no listener, hands it to the base
     * callback's default handling.
     */
    var mediaButtonListener: ((player: Player?, intent: Intent) -> Boolean)? =
        null

    /**
     * Receives the PlaybackStateCompat action bit and a player that may be null; every call shown
     * passes null extras and discards the return value.
     */
    var customActionListener: ((player: Player?, action: Long, extras: Bundle?) -> Boolean)? = null

    /**
     * One instance serves both as the session callback and as the player observer, so attach and
     * detach add and remove this same object.
     */
    private val sessionCallback = SessionCallback()

    val sessionToken: MediaSessionCompat.Token
        get() = mediaSession.sessionToken

    /**
     * Returns the enabled actions offered in the playback state; SET_RATING is never offered.
     */
    private fun filterActions(player: Player): Long {
        if (!player.isPlayingAd && player.isPrepared) {
            player.media?.isNotVingoSource
        }
        // Example: with DEFAULT_ACTIONS all seven bits lie inside this mask, so the result equals
        // DEFAULT_ACTIONS. ACTION_SET_REPEAT_MODE is outside the mask and is never advertised,
        // even when enabled.
        return actions.and(
            PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_REWIND or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_PLAY_PAUSE
        )
    }

    /**
     * Only the enabled check happens now. The block runs later through PlayerScheduler and
     * receives whatever player is current then, which may be null.
     */
    private fun runIfActionEnabled(
        action: Long,
        block: (player: Player?) -> Unit
    ) {
        if (actions.and(action) == 0L) return
        PlayerScheduler.runScheduled {
            block(player)
        }
    }

    /**
     * Player is checked twice: once before scheduling, and again inside the block, because the
     * weak reference may be cleared before the scheduled block runs.
     */
    private fun runIfPlayerAndActionEnabled(
        action: Long,
        block: (player: Player) -> Unit
    ) {
        if (player == null || actions.and(action) == 0L) return
        PlayerScheduler.runScheduled {
            player?.let { block(it) }
        }
    }

    /**
     * Flags and the callback are set before activation so the first commands reach
     * sessionCallback.
     */
    private fun activateSession() {
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mediaSession.setCallback(sessionCallback, handler)
        // If activation throws, the session is activated again with transport controls only,
        // dropping media button handling; a second failure is not caught.
        runCatching { mediaSession.isActive = true }
            .onFailure {
                mediaSession.isActive = false
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
                mediaSession.isActive = true
            }
    }

    private fun updateMetadata(metadata: MediaControlMeta?) {
        // Starts from the metadata the session already holds, so any key not written below keeps
        // its earlier value.
        val builder = mediaSession.controller.metadata
            ?.let { bundle ->
                MediaMetadataCompat.Builder(bundle)
            }
            ?: MediaMetadataCompat.Builder()

        // With no player attached, the existing metadata is republished unchanged, and the
        // argument is ignored.
        player?.let { player ->
            metadata?.let { metadata ->
                val keys = metadata.deniedMetadataSet
                // Keys in deniedMetadataSet are skipped. The thumbnail fills three art keys, and
                // artist fills four keys: artist, author, album artist and the artist slot.
                builder
                    .putText(
                        MediaMetadataCompat.METADATA_KEY_TITLE,
                        metadata.title,
                        keys
                    )
                    .putBitmap(
                        MediaMetadataCompat.METADATA_KEY_ART,
                        metadata.thumbnail,
                        keys
                    )
                    .putBitmap(
                        MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        metadata.thumbnail,
                        keys
                    )
                    .putBitmap(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                        metadata.thumbnail,
                        keys
                    )
                    .putText(
                            MediaMetadataCompat.METADATA_KEY_ARTIST,
                            metadata.artist,
                            keys
                    )
                    .putText(
                        MediaMetadataCompat.METADATA_KEY_AUTHOR,
                        metadata.artist,
                        keys
                    )
                    .putText(
                        MediaMetadataCompat.METADATA_KEY_ALBUM,
                        metadata.album,
                        keys
                    )
                    .putText(
                        MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST,
                        metadata.artist,
                        keys
                    )
                    .putText(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                        metadata.title,
                        keys
                    )
            }

            // Written whenever a player is attached: 1 while an ad plays, otherwise 0.
            builder
                .putLong(
                    MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT,
                    if (player.isPlayingAd) 1L else 0L
                )

            // Duration is written only when no ad plays and the media check returns true;
            // otherwise any earlier duration carried over from the session stays.
            if (!player.isPlayingAd && player.media?.isNotVingoSource == true) {
                builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration)
            }
        }

        mediaSession.setMetadata(builder.build())
    }

    private fun updatePlaybackState() {
        val builder = PlaybackStateCompat.Builder()
        // Stays STATE_NONE for any player state not listed below.
        var state: Int = PlaybackStateCompat.STATE_NONE

        if (player != null) {
            // Both buffering states map to STATE_BUFFERING; the other player states have no
            // session counterpart here.
            when (player!!.state) {
                Player.PlayerState.INITIAL_BUFFERING,
                Player.PlayerState.BUFFERING -> state = PlaybackStateCompat.STATE_BUFFERING
                Player.PlayerState.PLAYING -> state = PlaybackStateCompat.STATE_PLAYING
                Player.PlayerState.PAUSED -> state = PlaybackStateCompat.STATE_PAUSED
                Player.PlayerState.ERROR -> state = PlaybackStateCompat.STATE_ERROR
                else -> Unit
            }
            // The speed argument is playbackSpeed divided by 100; for example 150 gives 1.5f and 100
            // gives 1.0f.
            builder
                .setActions(filterActions(player!!))
                .setBufferedPosition(player!!.bufferedPosition)
                .setState(
                    state,
                    player!!.currentPosition,
                    player!!.playbackSpeed / 100f,
                    SystemClock.elapsedRealtime()
                )

        } else {
            // With no player, no actions are set, so controls see no enabled actions, position 0
            // and speed 0.
            builder.setState(
                PlaybackStateCompat.STATE_NONE,
                0,
                0f,
                SystemClock.elapsedRealtime()
            )
        }

        mediaSession.setPlaybackState(builder.build())
    }

    /**
     * Deactivates and drops the callback before release so that no further commands arrive.
     */
    private fun releaseSession() {
        mediaSession.isActive = false
        mediaSession.setCallback(null)
        mediaSession.release()
    }

    /**
     * MediaSession 과 플레이어를 연결합니다.
     */
    fun attachPlayer(player: Player) {
        // Stops the previous player from notifying this session before the reference is replaced.
        this.player?.removeObserver(sessionCallback)
        playerRef.clear()
        playerRef = WeakReference(player)
        // Commands can reach the new player once the session is active, because the handlers read
        // player at run time.
        activateSession()
        player.addObserver(sessionCallback)
        mediaController.registerCallback(controllerCallback)
        // Only the playback state is published here; metadata waits for setMetadata.
        updatePlaybackState()
    }

    /**
     * MediaSession 의 플레이어와의 연결을 끊습니다.
     */
    fun detachPlayer() {
        // Observers are removed before the session is released, and the reference is cleared last,
        // so player still resolves while the observer is removed.
        player?.removeObserver(sessionCallback)
        mediaController.unregisterCallback(controllerCallback)
        releaseSession()
        playerRef.clear()
    }

    /**
     * Both a player and a listener are required; if either is missing, media buttons go to the
     * base handling.
     */
    @Suppress("BooleanLiteralArgument")
    private fun canHandleMediaButtons(): Boolean = player != null && mediaButtonListener != null
    /**
     * Update MediaSession metadata
     */
    fun setMetadata(metadata: MediaControlMeta?) {
        // Ad and duration values are read from the player at this moment. Later state changes
        // refresh only the playback state, so callers must call this again to update them.
        updateMetadata(metadata)
    }

    /**
     * Media session commands and player events both arrive here, and each side's work goes through
     * PlayerScheduler.
     */
    private inner class SessionCallback : MediaSessionCompat.Callback(), PlayerEventListener {

        override fun onPlay() {
            Logger2.errorWithThrowable(TAG, "onPlay : ")

            // With both PLAY and PLAY_PAUSE enabled, as in DEFAULT_ACTIONS, the listener gets two
            // calls: first ACTION_PLAY, then ACTION_PLAY_PAUSE.
            runIfActionEnabled(PlaybackStateCompat.ACTION_PLAY) { player ->
                customActionListener?.invoke(player, PlaybackStateCompat.ACTION_PLAY, null)
            }

            // onPause follows the same pattern, so a pause command also reaches the listener once
            // as ACTION_PAUSE and once as ACTION_PLAY_PAUSE.
            runIfActionEnabled(PlaybackStateCompat.ACTION_PLAY_PAUSE) { player ->
                customActionListener?.invoke(player, PlaybackStateCompat.ACTION_PLAY_PAUSE, null)
            }
        }

        override fun onPause() {
            Logger2.errorWithThrowable(TAG, "onPause : ")

            runIfActionEnabled(PlaybackStateCompat.ACTION_PAUSE) { player ->
                customActionListener?.invoke(player, PlaybackStateCompat.ACTION_PAUSE, null)
            }

            runIfActionEnabled(PlaybackStateCompat.ACTION_PLAY_PAUSE) { player ->
                customActionListener?.invoke(player, PlaybackStateCompat.ACTION_PLAY_PAUSE, null)
            }
        }

        override fun onStop() {
            Logger2.errorWithThrowable(TAG, "onStop : ")

            // Stop, seek, fast-forward and rewind act on the player directly rather than through
            // customActionListener.
            runIfPlayerAndActionEnabled(PlaybackStateCompat.ACTION_STOP) { player ->
                player.stop()
            }
        }

        override fun onSeekTo(pos: Long) {
            Logger2.errorWithThrowable(TAG, "onSeekTo : ")

            runIfPlayerAndActionEnabled(PlaybackStateCompat.ACTION_SEEK_TO) { player ->
                player.seekTo(pos)
            }
        }

        override fun onFastForward() {
            Logger2.errorWithThrowable(TAG, "onFastForward : ")

            // No upper clamp is applied here. Example: at 3000 ms with the default 5000 ms
            // interval, the target is 8000 ms.
            runIfPlayerAndActionEnabled(PlaybackStateCompat.ACTION_FAST_FORWARD) { player ->
                player.seekTo(player.currentPosition + fastForwardIntervalMs)
            }
        }

        override fun onRewind() {
            Logger2.errorWithThrowable(TAG, "onRewind : ")

            // The result is clamped at zero. Example: at 3000 ms with a 5000 ms interval, the
            // target is 0 rather than -2000.
            runIfPlayerAndActionEnabled(PlaybackStateCompat.ACTION_REWIND) { player ->
                player.seekTo((player.currentPosition - rewindIntervalMs).coerceAtLeast(0L))
            }
        }

        override fun onSkipToNext() {
            Logger2.errorWithThrowable(TAG, "onSkipToNext : ")
            runIfActionEnabled(PlaybackStateCompat.ACTION_SKIP_TO_NEXT) { player ->
                customActionListener?.invoke(player, PlaybackStateCompat.ACTION_SKIP_TO_NEXT, null)
            }
        }

        override fun onSkipToPrevious() {
            Logger2.errorWithThrowable(TAG, "onSkipToPrevious : ")
            runIfActionEnabled(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) { player ->
                customActionListener?.invoke(
                    player,
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS,
                    null
                )
            }
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            // The requested repeat mode is not forwarded, only the action bit.
            // ACTION_SET_REPEAT_MODE is outside DEFAULT_ACTIONS, so by default this returns at
            // once.
            runIfActionEnabled(PlaybackStateCompat.ACTION_SET_REPEAT_MODE) { player ->
                customActionListener?.invoke(
                    player,
                    PlaybackStateCompat.ACTION_SET_REPEAT_MODE,
                    null
                )
            }
        }

        override fun onSetRating(rating: RatingCompat?) {
            // Both rating overloads forward only the action bit and drop the rating.
            // ACTION_SET_RATING is outside DEFAULT_ACTIONS, so by default they do nothing.
            runIfActionEnabled(PlaybackStateCompat.ACTION_SET_RATING) { player ->
                customActionListener?.invoke(player, PlaybackStateCompat.ACTION_SET_RATING, null)
            }
        }

        override fun onSetRating(rating: RatingCompat?, extras: Bundle?) {
            runIfActionEnabled(PlaybackStateCompat.ACTION_SET_RATING) { player ->
                customActionListener?.invoke(player, PlaybackStateCompat.ACTION_SET_RATING, null)
            }
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
            // canHandleMediaButtons is checked first, so the listener is never invoked without a
            // player.
            val isHandled =
                canHandleMediaButtons() && (mediaButtonListener?.invoke(player, mediaButtonEvent) ?: false)

            Logger2.errorWithThrowable(TAG, "onMediaButtonEvent : mediaButtonEvent = $mediaButtonEvent isHandled = $isHandled")

            // The base handling runs only when the listener did not consume the event.
            return isHandled || super.onMediaButtonEvent(mediaButtonEvent)
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            // can't handle custom actions
        }

        /**
         * PlayerEventListener Interface impl
         */

        override fun onStateChanged(state: Player.PlayerState) {
            Logger2.errorWithThrowable(TAG, "onStateChanged : state = $state")

            // Only the playback state is refreshed here; the ad flag and duration in the metadata
            // are not.
            PlayerScheduler.runScheduled {
                updatePlaybackState()
            }
        }

        override fun onTimelineChanged(ad: Boolean) {
            Logger2.errorWithThrowable(TAG, "onTimelineChanged : ad = $ad")

            PlayerScheduler.runScheduled {
                updatePlaybackState()
            }
        }
    }

    /**
     * Logs what the session publishes and changes nothing.
     */
    private class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state object logs as null, and any code not listed logs as UNKNOWN_STATE.
            val stateName = when (state?.state) {
                null -> null
                PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
                PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
                PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
                PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
                PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
                PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
                PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
                PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
                else -> "UNKNOWN_STATE"
            }
            Logger2.errorWithThrowable("MediaControllerCallback", "onPlaybackStateChanged: state = $stateName")
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            Logger2.errorWithThrowable("MediaControllerCallback", "onMetadataChanged: state = $metadata")
        }
    }

    companion object {
        /**
         * Used both as the session tag and as the log tag for session callbacks.
         */
        private const val TAG = "MediaController"

        private const val FLAG_DEFAULT_VALUE =
            PlaybackStateCompat.STATE_PLAYING or PlaybackStateCompat.STATE_PAUSED

        const val SUPPORTED_ACTIONS = 2360319L

        /**
         * Skip next and previous are left out, so onSkipToNext and onSkipToPrevious do nothing
         * unless actions is changed.
         */
        const val DEFAULT_ACTIONS = PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_REWIND or
            PlaybackStateCompat.ACTION_FAST_FORWARD or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_PLAY_PAUSE

        /**
         * Rewind and fast-forward each move 5000 ms by default.
         */
        const val DEFAULT_REWIND_MS = 5000L

        const val DEFAULT_FAST_FORWARD_MS = 5000L
    }
}

/** Puts [value] under [key] unless the metadata denies that key. */
private fun MediaMetadataCompat.Builder.putText(key: String, value: CharSequence?, denied: Set<String>) =
    if (key in denied) this else putText(key, value)

/**
 * Works like putText for bitmaps. A denied key is left as it was, so a value carried over from the
 * session's earlier metadata stays in place.
 */
private fun MediaMetadataCompat.Builder.putBitmap(key: String, value: Bitmap?, denied: Set<String>) =
    if (key in denied) this else putBitmap(key, value)
