/*
 * Ties a playback service session to a media session and a foreground notification, and keeps both
 * in step with whichever player currently holds focus. setupSession builds the session controller,
 * binds any player that already has focus and subscribes to focus changes. attachPlayer and
 * detachPlayer then rebind on each change, and player events refresh the playback state and the
 * control info. Controls arrive by three routes (session custom actions, hardware media buttons
 * and broadcasts matching the notification's actions), and each is turned into an integer action
 * type for the subclass's handleAction. Clearing disposables unregisters the action receiver, so
 * several methods use its size to tell whether actions are registered.
 */
package com.naver.zentemex.service.session

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.annotation.CallSuper
import androidx.core.app.NotificationManagerCompat
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.getActionName
import com.naver.zentemex.service.mediasession.MediaControlMeta
import com.naver.zentemex.service.mediasession.MediaSessionController
import com.naver.zentemex.service.mediasession.NoisyReceiver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/**
 * tag goes only to MediaSessionFactory, the lazy initializer of mediaSession; foregroundId goes to
 * the base session.
 */
abstract class MediaControlSession @JvmOverloads constructor(
        service: PlaybackService,
        foregroundId: Int,
        tag: String = TAG2) : PlaybackService.Session(service, foregroundId), PlayerEventListener {

    /**
     * Although lazy, the session is created during construction, because the playbackControls
     * initializer below reads its sessionToken.
     */
    protected val mediaSession: MediaSessionCompat by lazy(MediaSessionFactory(service, tag))

    /**
     * Set together with player from Focus.getCurrent() and cleared in detachPlayer.
     */
    protected var playerHolder: Focus? = null
    /**
     * Only bindPlayer assigns this, which keeps the observer registration on the player in step.
     */
    protected var player: Player? = null
        private set

    private var mediaController: MediaSessionController? = null
    /**
     * Registered by updatePlaybackState only while the player is playing or buffering, and
     * unregistered on any other state and in releaseSession.
     */
    internal open val playbackControls: NoisyReceiver = NoisyReceiver(service, mediaSession.sessionToken, true)

    // Action type -> PlaybackStateCompat action bit
    // (1 play, 2 pause, 3 play/pause, 5 next, 4 previous, 6 fast forward, 7 rewind, 8 seek)
    open val actionFlags: Map<Int, Long> = mapOf(
            1 to PlaybackStateCompat.ACTION_PLAY,
            2 to PlaybackStateCompat.ACTION_PAUSE,
            3 to PlaybackStateCompat.ACTION_PLAY_PAUSE,
            5 to PlaybackStateCompat.ACTION_SKIP_TO_NEXT,
            4 to PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS,
            6 to PlaybackStateCompat.ACTION_FAST_FORWARD,
            7 to PlaybackStateCompat.ACTION_REWIND,
            8 to PlaybackStateCompat.ACTION_SEEK_TO
    )

    /**
     * Rebuilt on every read by inverting actionFlags, so a session action bit maps back to a type,
     * e.g. ACTION_SKIP_TO_NEXT to 5.
     */
    private val flagToIdMap: Map<Long, Int>
        get() = actionFlags.entries.associate { it.value to it.key }

    /**
     * Types from the latest control info; onHandleMediaButton checks it for the play/pause toggle.
     */
    private var actionIds: List<Int> = emptyList()

    /**
     * Returns whether the action was handled; that result is passed back to the session controller
     * and the media button path.
     */
    protected abstract fun handleAction(action: Int, extras: Bundle?): Boolean

    private val disposables = CompositeDisposable()

    /**
     * When null, registerActions and invalidateControlInfo do nothing at all.
     */
    protected abstract val controlInfo: MediaControlInfo?

    override fun initialize(): Boolean {
        // Must run first: registerActions writes actions and metadata through the mediaController
        // created here.
        setupSession()
        registerActions()
        return true
    }

    @CallSuper
    override fun onCommand(command: Int, extras: Bundle?) {
        when (command) {
            CUSTOM_ACTION_ID -> {
                // Missing extras end the command; a Bundle with no such key gives getInt's default
                // of 0.
                val e = extras ?: return
                val i = e.getInt(EXTRA_ACTION_KEY)
                // 999: no action
                if (i == 999) return
                handleAction(i, null)
            }
        }
    }

    override fun release4(id: Long, extras: Bundle?) {
        // Detaches the player and removes listeners before the MediaSessionCompat itself is
        // released.
        releaseSession()
        mediaSession.release()
        cancelNotification()
        stopForeground()
    }

    protected fun setupSession() {
        // Tears down any earlier controller, focus observer and receiver so a repeated setup never
        // leaves two registered.
        releaseSession()

        mediaSession.setSessionActivity(
                service.packageManager?.run {
                    getLaunchIntentForPackage(service.packageName)?.let {
                        PendingIntent.getActivity(
                                service, 0,
                                it, PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }
        )

        mediaController =
                MediaSessionController(service, mediaSession).apply {
                    // Both session callbacks are routed into the open handlers below, which
                    // subclasses may override.
                    customActionListener = { p, id, extras -> onHandleControlAction(p, id, extras) }
                    mediaButtonListener = { p, intent -> onHandleMediaButton(p, intent) }
                }

        // Binds to a player that already has focus, since the focus listener only reports later
        // changes; one already playing is watched for headphone unplug at once.
        Focus.getCurrent()?.player?.let {
            bindPlayer(it)
            playerHolder = Focus.getCurrent()
            updatePlaybackState()
        }

        // Added after the initial bind; releaseSession removes it.
        Focus.addPriorityObserver(playerListener)
    }

    private val playerListener = object : Focus.GroupObserver {
        override fun onPriorityChanged(previousId: Int, currentId: Int) {
            super.onPriorityChanged(previousId, currentId)
            // Repeated reports of the same id are ignored; losing focus entirely detaches the
            // player.
            if (previousId != currentId) {
                if (Focus.getCurrent() != null) {
                    Focus.getCurrent()?.player?.let {
                        attachPlayer(it, previousId, currentId)
                    }
                } else {
                    detachPlayer()
                }
            }
        }
    }

    open fun attachPlayer(player: Player, previousId: Int, currentId: Int) {
        bindPlayer(player)
        playerHolder = Focus.getCurrent()
        updatePlaybackState()
        // An empty set means no receiver is registered, for example after detachPlayer. With an
        // empty action list nothing is ever added, so each attach re-runs registerActions,
        // including startForeground.
        if (disposables.size() == 0) {
            registerActions()
        }
        invalidateControlInfo("Attaching Player")
    }

    open fun detachPlayer() {
        bindPlayer(null)
        playerHolder = null
        disposables.clear()
        // Stops the service only while it is in the foreground.
        if (isForeground()) {
            stopSelf()
        }
    }

    open fun onHandleControlAction(player: Player?, id: Long, extras: Bundle?): Boolean {
        // id is a PlaybackStateCompat bit; ACTION_PAUSE maps to 2 and gives handleAction(2,
        // extras), while a bit absent from actionFlags returns false.
        return flagToIdMap[id]?.let {
            handleAction(it, extras)
        } ?: false
    }

    open fun onHandleMediaButton(player: Player?, intent: Intent): Boolean {
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        if (keyEvent != null) {
            val action = keyEvent.action
            val keycode = keyEvent.keyCode
            Logger2.debug(TAG2, "onHandleMediaButton : keycode = $keycode action = $action")
            // Only key-down events act, so one press is not handled twice; key-up returns false.
            if (action == KeyEvent.ACTION_DOWN) {
                val id = when (keycode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                        3
                    KeyEvent.KEYCODE_MEDIA_PLAY ->
                        if (actionIds.contains(3)) 3 else 1
                    KeyEvent.KEYCODE_MEDIA_PAUSE ->
                        if (actionIds.contains(3)) 3 else 2
                    KeyEvent.KEYCODE_MEDIA_NEXT ->
                        5
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS ->
                        4
                    KeyEvent.KEYCODE_FORWARD ->
                        6
                    KeyEvent.KEYCODE_MEDIA_REWIND ->
                        7
                    else -> 999
                }
                return handleAction(id, null)
            }
        }
        return false
    }

    protected fun releaseSession() {
        // bindPlayer(null) runs before mediaController is nulled so that the controller's
        // detachPlayer is still called.
        mediaController?.mediaButtonListener = null
        bindPlayer(null)
        mediaController = null
        playbackControls.unregister()
        Focus.removeObserver(playerListener)
        disposables.clear()
    }

    protected fun bindPlayer(newPlayer: Player?) {
        // Rebinding the same player is a no-op, so the observer is never added twice.
        if (this.player == newPlayer) {
            return
        }
        player?.removeObserver(this)
        newPlayer?.addObserver(this)
        if (newPlayer != null) {
            mediaController?.attachPlayer(newPlayer)
        } else {
            mediaController?.detachPlayer()
        }
        player = newPlayer
    }

    protected fun registerActions() {
        controlInfo?.let { controlInfo ->
            if (controlInfo.actions.isNotEmpty()) {
                // Updated here only when actions exist; an empty list leaves the previous types.
                actionIds = controlInfo.actions.map { it.type }

                mediaController?.actions = controlInfo.actions.toActionBits()

                var intentFilter = IntentFilter()
                controlInfo.actions.forEach {
                    // Each action gets the name ACTION_<canonical class name>.<title>, and
                    // broadcasts must use the same name to reach broadcastReceiver.
                    intentFilter.addAction("ACTION_${it.javaClass.canonicalName}.${it.title}")
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the receiver is registered as not exported; older versions take
                    // no flag.
                    context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(broadcastReceiver, intentFilter)
                }
                // Ties unregistering to disposables, so disposables.clear() in detachPlayer or
                // releaseSession removes the receiver.
                disposables.add(Disposables.fromAction {
                    context.unregisterReceiver(broadcastReceiver)
                })
            }
            mediaController?.setMetadata(controlInfo.metaData)
            // Runs even when the action list is empty, using the control info's notification id.
            startForeground(controlInfo.notificationId, controlInfo.notification)
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // A broadcast without the extra reads 999 and is ignored.
            val type = intent.getIntExtra("__ACTION_TYPE__", 999)
            Logger2.verbose(TAG2, "Action Broadcast: ${intent.action} type=${getActionName(type)}")
            if (type != 999) {
                handleAction(type, null)
            }
        }
    }

    /**
     * Disabled actions and types without a bit add nothing; enabled play (1) and next (5) give
     * ACTION_PLAY or ACTION_SKIP_TO_NEXT.
     */
    protected fun List<PlaybackService.Session.Action>.toActionBits(): Long {
        return asSequence()
                .filter { it.isEnabled }
                .fold(0L) { acc, action ->
                    acc or (actionFlags[action.type] ?: 0L)
                }
    }

    protected fun updateNotification(notification: Notification) {
        // Does nothing without a foregroundId; any Throwable from notify is caught and dropped.
        foregroundId?.let {
            try {
                NotificationManagerCompat.from(context).notify(it, notification)
            } catch (e: Throwable) {
            }
        }
    }

    open fun updatePlaybackState() {
        // With no player it returns at once and leaves the receiver as it was.
        when (player?.state ?: return) {
            Player.PlayerState.PLAYING, Player.PlayerState.BUFFERING -> playbackControls.register()
            else -> playbackControls.unregister()
        }
    }

    override fun onStateChanged(state: Player.PlayerState) {
        updatePlaybackState()
        invalidateControlInfo("timeline changed")
    }

    override fun onTimelineChanged(isLoaded: Boolean) {
        updatePlaybackState()
        invalidateControlInfo("timeline changed")
    }

    override fun onProgress(position: Long, bufferedPosition: Long, duration: Long) {
        // Only time-machine media refresh the notification on progress ticks; other media wait for
        // state or timeline events.
        if (player?.media?.mediaMeta?.isTimeMachine == true) {
            invalidateControlInfo("Progress")
        }
    }

    @JvmOverloads
    protected fun invalidateControlInfo(reason: String = "") {
            Logger2.debug(TAG2, "invalidateNotification: `${reason}`")
            controlInfo?.let { controlInfo ->
                actionIds = controlInfo.actions.map { it.type }

                mediaController?.actions = controlInfo.actions.toActionBits()
                mediaController?.setMetadata(controlInfo.metaData)
                // A changed notification id cancels the old notification and restarts the
                // foreground with the new id; the same id is updated in place.
                if (foregroundId != controlInfo.notificationId) {
                    foregroundId?.let {
                        cancelNotification(it)
                    }
                    stopForeground(false)
                    startForeground(controlInfo.notificationId, controlInfo.notification)
                } else {
                    updateNotification(controlInfo.notification)
                }
            }
    }

    @JvmOverloads
    protected fun cancelNotification(id: Int? = foregroundId) {
        id?.let {
            try {
                NotificationManagerCompat.from(context).cancel(it)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Supplied by subclasses: the foreground notification and its id, the actions shown, and the
     * session metadata.
     */
    data class MediaControlInfo(val notificationId: Int,
                                val notification: Notification,
                                val actions: List<PlaybackService.Session.Action>,
                                val metaData: MediaControlMeta?)

    companion object {
        private const val TAG2 = "MediaControlSession"

        /**
         * The onCommand value whose extras carry an action type under EXTRA_ACTION_KEY.
         */
        const val CUSTOM_ACTION_ID = 19

        const val EXTRA_ACTION_KEY = "com.naver.zentemex.service.session.MediaControlSession.ExtraActionKey"
    }
}
