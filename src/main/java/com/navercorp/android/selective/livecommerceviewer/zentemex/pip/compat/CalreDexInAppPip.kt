/*
 * Runs an in-app picture-in-picture window for a player and reports its lifecycle to an
 * InAppPipListener. enterPip inflates the pip layout, wires the expand, close and stop buttons,
 * binds the player and builds an InAppPipTransition from the entrance rect, then reports pip mode
 * on. Player callbacks drive the message overlay, the loading indicator, VOD replay and the
 * playing or paused notices. Live status and the standby image URL are cached, so they can be
 * applied when the window is built later. exitPip, an outward entrance finish and a fade-out hide
 * all unbind the player and report pip mode off.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.extensions.resize
import com.naver.zentemex.ui.listener.PlayerEvent
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.pip.PipWindow
import com.naver.zentemex.ui.utils.DisplayUtils
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.background.BackgroundVolumeController
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLottieVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadBitmapWithSize
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipOverlayLayout
import kotlin.math.min
import logging.ShoppingLiveViewerLogger
import resources.R

/**
 * Registers itself with both the pip view (addPlayerListener) and the player (addObserver) in
 * attachPlayer. It removes both registrations in detachPlayer.
 */
internal class CalreDexInAppPip(
    val context: Context,
    private val viewerRequestInfo: CalreDexViewerRequestInfo,
    private val listener: InAppPipListener,
) : PlayerEventListener, PlayerListener {

    /**
     * Callbacks to the owner. onPipModeChanged is raised only through callSetPipMode, which also
     * keeps inPipMode in step with what was reported.
     */
    interface InAppPipListener {
        fun onStopRequested()
        fun onPausedOrFinished()
        fun onPipModeChanged(inPipMode: Boolean, isAutoPause: Boolean)
        fun onCloseRequested()
        fun onExpandRequested()
        fun onPlaying()
        fun onPipResized()
    }

    /**
     * Readable from outside but assigned only through setPlayer, which keeps the view binding and
     * the observer registration in step with this field.
     */
    var player: Player? = null
        private set

    private var pipOverlayLayout: CalreDexCustomPipOverlayLayout? = null
    private var lottieView: LottieAnimationView? = null

    /**
     * The inflated pip root, assigned in enterPip. exitPip does not clear it, so it keeps the last
     * inflated view.
     */
    private var playerView: ZenteMexView? = null
    private var pipTransition: InAppPipTransition? = null
    private var entranceRect: Rect? = null
    private var pipControlsView: View? = null
    /**
     * True only between a pauseForPip that found a player and the next resumeIfPausedForPip. This
     * means a resume never starts playback that this class did not pause.
     */
    private var pausedForPip: Boolean = false
    private var standByImageUrl: String? = null
    private var liveStatus: BroadcastStatus? = null
    /**
     * Changed only by callSetPipMode. setPlayer reads it to decide whether to bind a new player
     * right away.
     */
    private var inPipMode: Boolean = false

    // region [Listener]

    private fun notifyCloseRequested() {
        listener.onCloseRequested()
    }

    private fun notifyStopRequested() {
        listener.onStopRequested()
    }

    // endregion

    // region [Click handlers]

    private fun onExpandClick(view: View) {
        listener.onExpandRequested()
    }

    /**
     * Close and stop both tear down the pip first. They differ only in which listener callback
     * follows.
     */
    private fun onCloseClick(view: View) {
        stopPip()
        notifyCloseRequested()
    }

    private fun onStopClick(view: View) {
        stopPip()
        notifyStopRequested()
    }

    // endregion

    // region [Public API]

    fun setPlayer(player: Player?) {
        // Passing the same instance again is a no-op, so the view is not unbound and rebound.
        if (this.player == player) return
        // Runs before the field is replaced, so the old player's observer is removed, not the new
        // one's.
        detachPlayer()
        this.player = player
        if (player == null) {
            ShoppingLiveViewerLogger.info(TAG, "인앱 pip > setPlayer > null > ${viewerRequestInfo.toLogString()}")
            detachPlayer()
        } else {
            ShoppingLiveViewerLogger.info(TAG, "인앱 pip > setPlayer > not null > pipMode:${inPipMode} > ${viewerRequestInfo.toLogString()}")
            // Outside pip mode, binding waits until enterPip calls attachPlayer.
            if (inPipMode) attachPlayer()
        }
    }

    fun onReceiveLiveStatus(status: BroadcastStatus) {
        ShoppingLiveViewerLogger.info(TAG, "인앱 pip > onReceiveLiveStatus > status:${status} > ${viewerRequestInfo.toLogString()}")
        this.liveStatus = status
        // If the controls are not yet inflated, pipControlsView is null and the views stay
        // untouched. enterPip applies the cached status again when there is no player.
        updateForLiveStatus(status)
    }

    fun onReceiveStandByInfo(imageUrl: String) {
        ShoppingLiveViewerLogger.info(TAG, "인앱 pip > onReceiveStandByInfo > imageUrl:${imageUrl} > ${viewerRequestInfo.toLogString()}")
        // Read only in enterPip, so the image shows only if this arrives before the window is
        // built.
        this.standByImageUrl = imageUrl
    }

    fun enterPip(entranceRect: Rect) {
        val layoutInflater = LayoutInflater.from(context)
        // The layout root must be a ZenteMexView, or this cast throws ClassCastException.
        val pipView = layoutInflater.inflate(R.layout.shopping_live_viewer_in_app_pip, null) as ZenteMexView
        pipView.clipToOutline = true
        lottieView = pipView.findViewById<LottieAnimationView>(R.id.lottie_pip_loading)
        pipOverlayLayout = pipView.findViewById(R.id.pip_overlay_layout)
        val pipControlsChild = pipView.findViewById<View>(R.id.layout_pip_message)

        pipControlsChild.findViewById<ImageView>(R.id.iv_pip_standby)?.let { imageView ->
            imageView.loadBitmapWithSize(standByImageUrl)
        }
        pipControlsChild.findViewById<ImageView>(R.id.iv_pip_expand).setOnClickListener(::onExpandClick)
        pipControlsChild.findViewById<ImageView>(R.id.iv_pip_close).setOnClickListener(::onCloseClick)
        pipControlsChild.findViewById<ImageView>(R.id.iv_pip_stop).setOnClickListener(::onStopClick)
        pipControlsView = pipControlsChild


        pipView.setScaleMode(2)

        playerView = pipView
        // Binding happens before the transition is created, so the view already shows the player
        // when the window appears.
        attachPlayer()

        this.entranceRect = entranceRect
        val transition = InAppPipTransition(playerView!!)
        transition.entranceFrame = entranceRect
        // 9:16 is a portrait frame, width over height = 0.5625.
        transition.aspectRatio = 9f / 16f
        this.pipTransition = transition

        // With no player, no player callback will update the overlay, so the cached status message
        // is shown directly.
        if ((this.player == null) && (this.liveStatus != null)) {
            updateForLiveStatus(this.liveStatus!!)
        }

        callSetPipMode(true, isAutoPause = false)
    }

    fun exitPip(isAutoPause: Boolean = false) {
        // The transition is cleared so a later call does nothing more to the window. Pip mode is
        // reported off only if it was on, so repeated calls do not notify twice.
        pipTransition?.hideWindow()
        pipTransition = null
        detachPlayer()
        if (inPipMode) {
            callSetPipMode(false, isAutoPause = isAutoPause)
        }
    }

    fun stopPip() {
        exitPip()
    }

    fun showDefaultMessage() {
        showMessage(BasePipManager.getDefaultMessage(), visible = true, isError = false)
    }

    fun resumeIfPausedForPip() {
        // The flag is cleared before play, so a second call does nothing.
        if (!pausedForPip) return
        pausedForPip = false
        player?.play()
    }

    fun pauseForPip() {
        player?.let {
            it.pause()
            pausedForPip = true
        }
    }

    // endregion

    // region [Player & listeners]

    override fun onPlayerEvent(event: PlayerEvent) {
        // -11 re-checks the playback state, -10 closes and -1 stops the pip
        when (event.type) {
            -11 -> {
                // The paused or finished notice goes out before a finished VOD is reloaded and
                // restarted.
                handlePlayerState()
                replayVodIfNeeded()
            }

            -10 -> { exitPip(); notifyCloseRequested() }
            -1 -> { exitPip(); notifyStopRequested() }
        }
    }

    override fun onError(e: PlayerError) {
        ShoppingLiveViewerLogger.error(TAG, "인앱 pip > onError > message:${e.message} > ${viewerRequestInfo.toLogString()}", e)

        // isError true also makes the expand icon visible next to the error text.
        showMessage(BasePipManager.getErrorMessage(), visible = true, isError = true)
    }

    override fun onPlayStarted() {
        ShoppingLiveViewerLogger.info(TAG, "인앱 pip > onPlayStarted > ${viewerRequestInfo.toLogString()}")

        // An empty, hidden message clears the overlay once playback starts.
        showMessage("", visible = false, isError = false)
    }

    override fun onStateChanged(state: Player.PlayerState) {
        ShoppingLiveViewerLogger.info(TAG, "인앱 pip > onStateChanted > state:${state} > ${viewerRequestInfo.toLogString()}")

        // The loading indicator is on only in the two buffering states. Every other state turns it
        // off.
        when (state) {
            Player.PlayerState.INITIAL_BUFFERING,
            Player.PlayerState.BUFFERING -> updateLoadingIndicator(true)
            else -> updateLoadingIndicator(false)
        }
    }

    // endregion

    // region [Private helpers]

    private fun updateForLiveStatus(status: BroadcastStatus) {
        // Statuses not listed here leave the overlay as it is.
        when (status) {
            BroadcastStatus.STANDBY,
            BroadcastStatus.NONE -> showMessage(BasePipManager.getStandByMessage(), visible = true, isError = false)
            BroadcastStatus.TEMPORARY -> showMessage(BasePipManager.getErrorMessage(), visible = true, isError = true)
            BroadcastStatus.BLIND -> showMessage(BasePipManager.getBlindMessage(), visible = true, isError = false)
            else -> Unit
        }
    }

    private fun showMessage(
        message: String,
        visible: Boolean,
        isError: Boolean
    ) {
        // Any message turns the loading indicator off, so both are never shown together.
        updateLoadingIndicator(false)

        // The expand icon is visible only for error messages.
        pipControlsView?.findViewById<ImageView>(R.id.iv_pip_expand)
            ?.let { it.setVisibleIf(isError) }

        pipControlsView?.findViewById<TextView>(R.id.tv_pip_message)?.let { textView ->
            textView.text = message
        }
        pipControlsView?.setVisibleIf(visible)
    }

    private fun updateLoadingIndicator(visible: Boolean) {
        // The Lottie loader shows only while the pip overlay layout is GONE. A visible overlay
        // suppresses it.
        lottieView?.setLottieVisible(
            visible && pipOverlayLayout?.visibility == View.GONE
        )
    }

    /**
     * Does nothing without a player, so setPlayer(null) followed by enterPip leaves the view
     * unbound.
     */
    private fun attachPlayer() {
        player?.let {
            playerView?.bindPlayer(it)
            playerView?.addPlayerListener(this@CalreDexInAppPip)
            it.addObserver(this)
        }
    }

    /**
     * Uses the current this.player, so it must run before that field is reassigned.
     */
    private fun detachPlayer() {
        playerView?.unbindPlayer()
        playerView?.removePlayerListener(this@CalreDexInAppPip)
        player?.removeObserver(this@CalreDexInAppPip)
    }

    private fun handlePlayerState() {
        when (player?.state) {
            Player.PlayerState.PLAYING -> listener.onPlaying()
            Player.PlayerState.PAUSED,
            Player.PlayerState.FINISHED -> listener.onPausedOrFinished()
            else -> Unit
        }
    }

    private fun replayVodIfNeeded() {
        // A VOD that has finished is reloaded from its current source and restarted, unless the
        // broadcast ended early or there is no source.
        if (liveStatus?.isTerminatedEarly() == true) return
        // Nothing is replayed without a player or without a current source.
        val player = player ?: return
        val mediaItem = player.source ?: return
        if (player.state == Player.PlayerState.FINISHED) {
            ShoppingLiveViewerLogger.info(TAG, "인앱 pip > replayVodIfNeed > ${viewerRequestInfo.toLogString()}")

            // The same media item is loaded again before play, so a FINISHED VOD starts from its
            // beginning.
            player.loadCalreDex(mediaItem)
            player.play()
        }
    }

    /**
     * The field is set before the listener runs, so the listener already sees the new mode.
     */
    private fun callSetPipMode(inPipMode: Boolean, isAutoPause: Boolean) {
        this.inPipMode = inPipMode
        listener.onPipModeChanged(inPipMode, isAutoPause)
    }

    /**
     * PipWindow subclass that supplies the pip geometry, insets and animation, and turns window
     * callbacks into pip state changes on the outer class.
     */
    private inner class InAppPipTransition(targetView: View) : PipWindow(context, targetView) {

        /**
         * Computed once, when enterPip creates the transition. A later change to the configured
         * padding is not seen by this window.
         */
        private val paddingRect = computePipPadding()

        /**
         * 100 ms paired with a cubic-bezier path interpolator. It is returned as the
         * animationSpec.
         */
        private val durationInterpolator: Pair<Long, TimeInterpolator>? =
            100L to PathInterpolatorCompat.create(0.550f, 0.055f, 0.675f, 0.190f)

        private fun computePipPadding(): Rect {
            return CalreDexViewerSdkUiConfigsManager.getInAppPipPadding()?.let {
                // For example, at density 3, 8 dp is 24 px, so each configured edge value becomes
                // 24 smaller. Without a configured padding the insets are an empty Rect.
                val padding = 8.dpToPx()
                Rect(it.left - padding, it.top - padding, it.right - padding, it.bottom - padding)
            } ?: Rect()
        }

        override val insets: Rect
            get() = paddingRect

        override val animationSpec: Pair<Long, TimeInterpolator>?
            get() = durationInterpolator

        fun isFocusable(): Boolean {
            return false
        }

        fun getDimAmount(): Float {
            return 0.8f
        }

        /**
         * The default bounds are the guide size from computeMinSize, placed at the bottom-right
         * corner of the parent (bias 1,1).
         */
        override val centeredFrame: Rect get() {
            // On a 1080x2340 screen with a 9:16 ratio, the guide is 378x672, placed at the
            // bottom-right of the screen rect.
            val guide = computeMinSize()
            return Rect(computeScreenRect()).resize(guide.x, guide.y, 1.0f, 1.0f)
        }

        override val hitRects: List<Rect> get() {
            // The side is a quarter of the shorter screen side, so 1080x2340 gives 270 px squares
            // at the four corners (biases 0/1 on each axis).
            val scaleFactor = min(computeScreenRect().width(), computeScreenRect().height()).times(0.25f).toInt()
            return listOf(
                Rect(computeScreenRect()).resize(scaleFactor, scaleFactor, 0f, 0f),
                Rect(computeScreenRect()).resize(scaleFactor, scaleFactor, 0f, 1f),
                Rect(computeScreenRect()).resize(scaleFactor, scaleFactor, 1f, 0f),
                Rect(computeScreenRect()).resize(scaleFactor, scaleFactor, 1f, 1f)
            )
        }

        fun isMinimizable(): Boolean {
            return false
        }

        /**
         * Writes 1f when the display is portrait or the ratio is wider than 1, and 0.5f otherwise.
         * It writes only if the view's uiContext is a BackgroundVolumeController.
         */
        private fun dimBackgroundForSize(transition: InAppPipTransition, pip: CalreDexInAppPip) {
            val width = transition.getDisplayWidth()
            val height = transition.getDisplayHeight()
            val zoom = pip.playerView?.uiContext?.let { it as? BackgroundVolumeController }
            zoom?.volumeState?.value =
                if (width < height || transition.aspectRatio > 1f) 1f else 0.5f
        }

        override fun onSizeChanged(width: Int, height: Int, prevWidth: Int, prevHeight: Int, progress: Float) {
            // The scale bias follows the animation progress on every step.
            playerView?.setScaleBias(progress)
            // Progress 1f marks the end of the size change, so the value is written once per
            // resize, not on every frame.
            if (progress == 1f) {
                dimBackgroundForSize(this, this@CalreDexInAppPip)
            }
        }

        override fun computeMinSizeForRatio(ratio: Float, outPoint: Point) {
            // Example: on 1080x2340, base is 1080. A 9:16 ratio is at most 1, so the fraction is
            // 0.35, giving width 378 and height 378 / 0.5625 = 672.
            val base = min(getDisplayWidth(), getDisplayHeight())
            val fraction = if (ratio > 1f) 0.55 else 0.35
            val width = (base * fraction).toInt()
            val height = (width / ratio).toInt()
            outPoint.x = width
            outPoint.y = height
        }

        override fun computeMaxSizeForRatio(ratio: Float, outPoint: Point) {
            // Portrait 1080x2340 at 9:16: the width is cut to 60%, giving 648, so maxHeight is 648
            // / 0.5625 = 1152.
            var width = getDisplayWidth()
            val height = getDisplayHeight()
            val maxHeight: Int
            val maxWidth: Int

            if (width < height) {
                if (ratio <= 1f) {
                    width = (width * 0.6).toInt()
                }
                maxHeight = (width / ratio).toInt()
                maxWidth = width
            } else {
                // Landscape height minus 74 dp is scaled by 0.75 for wide ratios and 0.9
                // otherwise. The width is derived from that height through the ratio.
                maxHeight = if (ratio > 1f) {
                    ((height - DisplayUtils.dpToPx(74, context)) * 0.75).toInt()
                } else {
                    ((height - DisplayUtils.dpToPx(74, context)) * 0.9).toInt()
                }
                maxWidth = (maxHeight * ratio).toInt()
            }

            outPoint.x = maxWidth
            outPoint.y = maxHeight
        }

        override fun onEntranceChanged(entranceInfo: PipWindow.EntranceInfo) {
            when (entranceInfo.state) {
                PipWindow.EntranceInfo.Phase.START -> {
                    if (entranceInfo.direction == PipWindow.EntranceInfo.Direction.OUT) {
                        // The overlay is hidden as soon as the outward entrance starts, so it is
                        // not seen during the exit animation.
                        playerView?.overlayLayout?.hide(false)
                    }
                }
                PipWindow.EntranceInfo.Phase.FINISH -> {
                    playerView?.apply {
                        // The background is set once the entrance ends. The overlay is shown only
                        // when a player is bound.
                        setBackgroundResource(R.drawable.bg_in_app_pip)
                        if (this@CalreDexInAppPip.player != null) {
                            overlayLayout?.show(false)
                        }
                    }

                    if (entranceInfo.direction == PipWindow.EntranceInfo.Direction.OUT) {
                        // An outward entrance ends the pip here through exitPip, which reports pip
                        // mode off.
                        exitPip()
                    }
                }
                else -> Unit
            }
        }

        override fun onStateChanged(newState: Int, oldState: Int) {
            // super runs first. The end of a move (the old state is STATE_MOVE) is then reported
            // to the listener as a resize.
            super.onStateChanged(newState, oldState)
            // The end of a move (STATE_MOVE) is reported as a resize.
            if (oldState == STATE_MOVE) {
                listener.onPipResized()
            }
        }

        /**
         * Only a hide by fading off the screen tears down the window, unbinds the player and reports
         * the close. Any other hide leaves the pip state alone.
         */
        override fun onHidden(byFade: Boolean) {
            // On a fade hide, teardown goes through callSetPipMode directly, not exitPip, so
            // pipTransition keeps its reference.
            super.onHidden(byFade)
            if (byFade) {
                removeWindow()
                detachPlayer()
                callSetPipMode(false, isAutoPause = false)
                notifyCloseRequested()
            }
        }
    }


    companion object {
        /**
         * Simple class name, used as the log tag for every message here.
         */
        private val TAG = CalreDexInAppPip::class.java.simpleName
    }

    // endregion
}
