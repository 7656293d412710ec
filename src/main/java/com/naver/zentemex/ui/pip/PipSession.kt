/*
 * Runs a playback session that shows the active player in a floating PipController window and ends
 * the session when that window is dismissed. The player view and the controller are built lazily
 * on first use. Gaining focus binds the player to the view and adds this session as observer and
 * listener; losing focus dismisses the window and undoes all of that. Playback start shows the
 * window, and video size events feed the controller's aspect ratio. While a player is attached, a
 * check repeats every second and stops the session if overlay permission is withdrawn; lifecycle
 * changes choose between foreground service, pause and stop.
 */
package com.naver.zentemex.ui.pip

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Pair
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.app.NotificationCompat
import com.naver.zentemex.LifecycleState
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.service.BaseSession
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.ui.NextVideoMeta
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.listener.OverlayType
import com.naver.zentemex.ui.listener.PlaybackEndEvent
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.VideoView

/**
 * extras is read only when pipController is first built, for its entrance rect.
 */
abstract class PipSession constructor(
    service: PlaybackService,
    playerId: Int,
    notificationId: Int,
    extras: Bundle?
) : BaseSession(service, playerId, notificationId), PlayerEventListener, PlayerListener {

    open val nextVideoMeta: NextVideoMeta? = null

    /**
     * Built on first use, so a subclass's createPlayerView and nextVideoMeta override are already
     * initialized when read.
     */
    private val playerView: ZenteMexView by lazy {
        createPlayerView().apply {
            uiContext.videoSize.observe {
                setBackgroundColor(context.resources.getColor(android.R.color.black))
            }
            setNextVideoMeta(this@PipSession.nextVideoMeta)
        }
    }

    /**
     * Dismissing the window stops the whole session; the window opens from the entrance rect
     * passed in extras, if any.
     */
    protected val pipController: PipController by lazy {
        createPipController().apply {
            entrance = extras?.getParcelable(ENTRANCE_KEY)
            onDismiss = { stopSelf() }
        }
    }

    protected open fun getDefaultAspectRatio(): Float = 16f / 9f

    /** The player holding this session's focus. */
    protected val player: Player?
        get() = activePlayer

    /**
     * Handler() takes the looper of the thread that first touches it, so the permission check runs
     * on that thread.
     */
    private val handler: Handler by lazy { Handler() }

    override fun initialize(): Boolean {
        Logger2.debug(TAG, "initialize")
        // Without overlay permission the && short-circuits, super.initialize() never runs and
        // initialization fails.
        return canDrawOverlays() && super.initialize()
    }

    override fun attachTo(player: Player) {
        super.attachTo(player)
        // Starts the repeating overlay-permission check; it stops in detachFrom.
        postCheckPermission()
    }

    override fun detachFrom(player: Player) {
        super.detachFrom(player)
        // Removing the pending task ends the repeating check, since only the task itself reposts
        // it.
        handler.removeCallbacks(checkPermissionTask)
    }

    /**
     * Overrides must call super; the aspect ratio is set before binding, and super runs after the
     * view is bound or unbound.
     */
    @CallSuper
    override fun onFocusChanged(hasFocus: Boolean, player: Player) {
        Logger2.debug(TAG, "onFocusChanged: hasFocus = $hasFocus state = ${player.state}")
        if (hasFocus) {
            pipController.aspectRatio = getAspectRatio(player)
            player.addObserver(this)
            playerView.addPlayerListener(this)
            playerView.bind(player)
        } else {
            pipController.dismiss()
            player.removeObserver(this)
            playerView.removePlayerListener(this)
            playerView.unbind()
        }
        super.onFocusChanged(hasFocus, player)
    }

    /**
     * With an entrance rect, the window slides from its current rect to that rect with both flags
     * set, and the base restore is deferred until the animation ends; without one, it restores at
     * once.
     */
    override fun onRestoreState(processId: Long, extras: Bundle?) {
        val entrance = extras?.getParcelable<Rect>(ENTRANCE_KEY)
        if (entrance != null) {
            pipController.isMoving = true
            pipController.isResizing = true
            pipController.animateTo(entrance, pipController.currentRect(), false) {
                pipController.isMoving = false
                pipController.isResizing = false
                super.onRestoreState(processId, extras)
            }
        } else {
            super.onRestoreState(processId, extras)
        }
    }

    override val isPipEnabled: Boolean = true

    /**
     * Only when nextSourceLoader returns a loader: that loader is loaded and played, and the
     * view's next-video meta is refreshed.
     */
    override fun onNextButtonChanged(nextEnabled: Boolean, nextButtonType: OverlayType) {
        nextSourceLoader()?.let{
            val player = this.player
            player?.loadMediaLoader(it)
            player?.play()
            playerView.setNextVideoMeta(nextVideoMeta)
        }
    }

    /**
     * Same as the next button, using replySourceLoader.
     */
    override fun onReplyButtonChanged(replyEnabled: Boolean, replyButtonType: PlaybackEndEvent) {
        replySourceLoader()?.let{
            val player = this.player
            player?.loadMediaLoader(it)
            player?.play()
            playerView.setNextVideoMeta(nextVideoMeta)
        }
    }

    /**
     * Reloads and plays the loader from currentSourceLoader whenever the lock state changes.
     */
    override fun onLockChanged(locked: Boolean) {
        currentSourceLoader()?.let{
            val player = this.player
            player?.loadMediaLoader(it)
            player?.play()
            playerView.setNextVideoMeta(nextVideoMeta)
        }
    }

    /**
     * E.g. a 1920x1080 video gives 1.78; a 0x0 video with maxResolution (1280, 720) gives 1.78;
     * with neither, the default 16/9 is used.
     */
    protected open fun getAspectRatio(player: Player): Float {
        // The video width and height; null counts as 0 and falls through.
        val width = player.videoWidth ?: 0
        val height = player.videoHeight ?: 0
        return if (width > 0 && height > 0) {
            width.toFloat() / height
        } else {
            // The fallback order is the video size, then media maxResolution, then
            // defaultAspectRatio; any non-positive value skips a step.
            val maxResolution = player.media?.maxResolution
            if (maxResolution != null && maxResolution.first > 0 && maxResolution.second > 0) {
                maxResolution.first.toFloat() / maxResolution.second
            } else {
                getDefaultAspectRatio()
            }
        }
    }

    /**
     * Shows only a hidden window; each dimension falls back on its own, so with no video size and
     * no media it is shown at 16x9.
     */
    override fun onPlayStarted() {
        if (!pipController.isShowing) {
            Logger2.debug(TAG, "onPlayStarted : show")
            this.player?.let { player ->
                val maxResolution = player.media?.maxResolution
                // falls back to 16:9 when no size is known
                val width = player.videoWidth ?: maxResolution?.first ?: 16
                val height = player.videoHeight ?: maxResolution?.second ?: 9
                pipController.showWithVideoSize(width, height)
            }
        }
    }

    /**
     * Returns early without a player or a known size; a height of 0 becomes ratio 1 so nothing
     * divides by zero.
     */
    override fun onRenderedFirstFrame() {
        val player = this.player ?: return
        val width = player.videoWidth ?: return
        val height = player.videoHeight ?: return
        // The controller starts a transition only while it is showing and not already
        // transitioning.
        pipController.setVideoAspectRatio(if (height == 0) 1f else width.toFloat() / height)
    }

    /**
     * Active: leave foreground if in it, else show the window again. Restartable: a notification
     * from requestStartForeground keeps playback running in the foreground; without one, the
     * player pauses and the window is removed. Finalizable and not foreground: stop.
     */
    override fun onLifecycleChanged(lifecycle: LifecycleState) {
        if (lifecycle.isActive) {
            if (isForeground()) {
                requestStopForeground()
            } else {
                pipController.resume()
                val player = this.player ?: return
                player.isSeekable
            }
        } else if (lifecycle.canRestart) {
            val notification = requestStartForeground()
            if (notification != null) {
                startForeground(notification.first, notification.second)
                return
            }
            this.player?.pause()
            pipController.pause()
        } else if (lifecycle.canFinalize && !isForeground()) {
            stopSelf()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        pipController.onConfigurationChanged(newConfig)
    }

    /**
     * E.g. 1280x720 gives 1.78; rotation and pixel ratio are not used.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, rotationDegrees: Int, pixelWidthHeightRatio: Float) {
        pipController.setVideoAspectRatio(if (height == 0) 1f else width.toFloat() / height)
    }

    /**
     * Check the overlay permission.
     *
     * @param delayMillis postponed before check
     */
    private fun postCheckPermission(delayMillis: Long = 1000) {
        // Reposting the same Runnable keeps at most one pending check per delay.
        handler.postDelayed(checkPermissionTask, delayMillis)
    }

    /**
     * Stops the session when permission is withdrawn; otherwise reschedules only while a player is
     * active, so a null player ends the loop.
     */
    private val checkPermissionTask = Runnable {
        if (!canDrawOverlays()) {
            Logger2.error(TAG, "Overlay Not Permitted!")
            stopSelf()
        } else {
            this.player?.apply {
                postCheckPermission()
            }
        }
    }

    private fun canDrawOverlays(): Boolean {
        return Settings.canDrawOverlays(service)
    }

    @JvmOverloads
    protected fun createNotification(
        channelId: String,
        smallIcon: Int? = null,
        contentTitle: String? = null,
        contentText: String? = null
    ): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up the channel uses channelId as both id and name, with low
            // importance.
            val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
        }
        val mBuilder = NotificationCompat.Builder(service, channelId).apply {
            // title and text are only applied together with an icon
            if (smallIcon != null) {
                setSmallIcon(smallIcon)
                setContentTitle(contentTitle)
                setContentText(contentText)
            }
        }
        return mBuilder.build()
    }

    /**
     * Returning null makes the restartable lifecycle state pause playback instead of going
     * foreground; subclasses return a notification id and notification.
     */
    protected open fun requestStartForeground(): Pair<Int, Notification>? {
        return null
    }

    protected fun requestStopForeground() = stopForeground()

    /**
     * Routes release4 through the open release, which calls BaseSession's release4.
     */
    override fun release4(keepAlive: Long, extras: Bundle?) = release(keepAlive, extras)

    open fun release(position: Long, extras: Bundle?) = super.release4(position, extras)

    /**
     * The window is built with the application context and pulls in the lazy player view.
     */
    protected open fun createPipController(): PipController {
        val appContext = service.applicationContext
        return PipController(appContext, playerView)
    }

    abstract fun createPlayerView(): ZenteMexView

    companion object {

        private const val TAG = "PipSession"
        private const val ENTRANCE_KEY = "extra_entrance"

        /**
         * Puts the window rect of [videoView], or of a [VideoView] found inside it, as the entrance rect.
         *
         * @param videoView
         */
        @JvmStatic
        fun Bundle.withEntranceView(videoView: View?): Bundle {
            if (videoView == null) {
                return this
            }
            val precedenceView = videoView.findViewMatching { view ->
                view is VideoView
            } ?: videoView
            val location = IntArray(2)
            precedenceView.getLocationInWindow(location)
            this.putParcelable(
                ENTRANCE_KEY,
                Rect(
                    location[0],
                    location[1],
                    location[0] + precedenceView.width,
                    location[1] + precedenceView.height
                )
            )
            return this
        }

        /**
         * Puts [rect] as the entrance rect.
         *
         * @param rect
         */
        @JvmStatic
        fun Bundle.withEntranceRect(rect: Rect?): Bundle {
            if (rect == null) {
                return this
            }
            this.putParcelable(ENTRANCE_KEY, rect)
            return this
        }

        private fun noop() {

        }

    }

}
