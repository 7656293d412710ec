/*
 * Drives the system picture-in-picture mode for the viewer activity. It checks the PiP feature and
 * app-op permission, enters PiP with a source rect and a fixed aspect ratio, and keeps the PiP
 * window's remote actions and message overlays in step with player and broadcast state. Player
 * changes arrive through the PlayerEventListener callbacks, and status changes arrive through the
 * on...Changed methods. Taps on PiP actions come back as broadcasts to mediaReceiver, which turns
 * them into player calls or a refresh request to PipListener. onResumeController and
 * onPauseController must be called in pairs, since they register and unregister that receiver and
 * run or cancel a deferred PiP start.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Rational
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.RemoteActionCompat
import androidx.core.view.isGone
import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.ui.pip.PipMediaControllerBase
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadBitmapWithSize
import io.reactivex.disposables.CompositeDisposable
import com.naver.zentemex.logger.Logger2
import resources.R
import app.calredex.jalvovan.JalvoVanStatus

@android.annotation.SuppressLint("NewApi")
internal class PipController(
    private val activity: Activity,
    private val layoutOsPip: View,
    private val viewerRequestInfo: CalreDexViewerRequestInfo,
    private val listener: PipListener
) : PlayerEventListener {
    /**
     * Called when the user taps the refresh action shown in the PiP window.
     */
    interface PipListener {
        fun onRefreshRequested()
    }

    /**
     * NO_SYSTEM_FEATURE means the device lacks PiP support, and NO_PERMISSION means the PiP app-op
     * is not allowed. ERROR covers a failed entry; startPip puts the thrown exception in cause.
     */
    enum class PipError(var cause: Throwable? = null) {
        NO_SYSTEM_FEATURE,
        NO_PERMISSION,

        ERROR
    }

    companion object {
        private val TAG: String = PipController::class.java.simpleName
        /**
         * The intent action and extra key that link the PendingIntents from createRemoteAction to
         * mediaReceiver.
         */
        private const val ACTION_MEDIA_CONTROL = "media_control"
        private const val EXTRA_ACTION_TYPE = "extra_action_type"

        /**
         * Action codes carried in the extra. They also serve as PendingIntent request codes, so
         * each value must stay distinct.
         */
        private const val ACTION_PAUSE = 1
        private const val ACTION_PLAY = 2
        private const val ACTION_REFRESH = 3
        private const val ACTION_REPLAY = 4
    }

    private object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    private object PipParamsBuilderProvider : () -> PictureInPictureParams.Builder {
        override fun invoke(): PictureInPictureParams.Builder {
            return PictureInPictureParams.Builder()
        }
    }

    /**
     * PIP 화면 시작
     */
    private class EnterPipAction(
        private val view: View,
        private val controller: PipController,
        private val onEntered: () -> Unit,
        private val onError: (PipError) -> Unit,
    ) : () -> Unit {

        override fun invoke() {
            try {
                // Prepare PIP Rect
                view.getGlobalVisibleRect(controller.pipRect)

                // Enter PIP
                val isEntered = controller.activity.enterPictureInPictureMode(
                    controller.pipParamsBuilder
                        .setSourceRectHint(controller.pipRect)
                        .setAspectRatio(controller.getAspectRatio())
                        .build()
                )
                Logger2.debug(TAG, "$TAG > startPip() > success:$isEntered")

                if (isEntered) {
                    // Notify
                    onEntered()

                    // Update PIP controllers
                    controller.compositeDisposable.addAll(
                        PlayerScheduler.createCallback(1) {
                            controller.updatePipActions()
                        },
                        PlayerScheduler.createCallback(2) {
                            controller.updatePipActions()
                        },
                    )
                } else {
                    onError(PipError.ERROR)
                }
            } catch (e: Throwable) {
                Logger2.error(TAG, "$TAG > startPip() > error => ${e.message}", e)

                PipError.ERROR.cause = e
                onError(PipError.ERROR)
            }
        }
    }

    /**
     * Set true by onPauseController and false by onResumeController; setOsPipVisible reads it.
     */
    private var paused = false // 화면노출 여부
    /**
     * Set by onPipPermissionChecked once permission is granted. onResumeController clears it and
     * runs pendingStartAction after a delay.
     */
    private var pendingStart = false
    /**
     * The PiP entry prepared by the last startPip call, kept so it can be retried after permission
     * is granted.
     */
    private var pendingStartAction: (() -> Unit)? = null

    /**
     * pipStatus stays null until the first onStatusChanged. Until then, status-based requests get
     * no PiP actions.
     */
    private var pipStatus: BroadcastStatus? = null
    private var streamStatus: JalvoVanStatus? = null
    /**
     * True while the standby player is active. It suppresses the standby message and swaps the
     * error message for the standby one.
     */
    private var standbyActive: Boolean = false
    var player: Player? = null
        private set
    /**
     * Reused for every entry: getGlobalVisibleRect fills it, and it is passed as the source rect
     * hint.
     */
    private val pipRect = Rect()
    /**
     * Holds PiP-related subscriptions; setPlayer(null) clears them.
     */
    private val compositeDisposable = CompositeDisposable()
    private val loadingView: LottieAnimationView by lazy { layoutOsPip.findViewById(R.id.osPipLoadingAnimationview) }
    private val nonePlayerView: ConstraintLayout by lazy { layoutOsPip.findViewById(R.id.noneLayout) }
    private val standbyImage: ImageView by lazy { layoutOsPip.findViewById(R.id.standbyImage) }
    private val appOpsProvider: AppOpsManager? by lazy { activity.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager }
    /**
     * A single builder serves both entry and action updates. Values set earlier, such as aspect
     * ratio and source rect, carry into later build() calls along with new actions.
     */
    private val pipParamsBuilder: PictureInPictureParams.Builder by lazy { PictureInPictureParams.Builder() }
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val viewerEventListener: CalreDexViewerSdkManager.CalreDexViewerEventListener?
        get() = CalreDexViewerSdkManager.getViewerEventListener()

    private val mediaReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, incoming: Intent?) {
            // Null intents are ignored. A missing extra gives action 0, which handleMediaAction
            // ignores.
            incoming ?: return
            when (incoming.action) {
                ACTION_MEDIA_CONTROL -> {
                    val action = incoming.getIntExtra(EXTRA_ACTION_TYPE, 0)
                    handleMediaAction(action)
                }
                else -> Unit
            }
        }
    }

    /**
     * Hiding the layout while paused finishes the activity. Showing it, or hiding it while
     * resumed, only changes visibility.
     */
    fun setOsPipVisible(desired: Boolean) {
        layoutOsPip.setVisibleIf(desired)
        if (!desired && paused) {
            activity.finish()
        }
    }

    /**
     * Only marks the start as pending. Nothing runs until the next onResumeController, and nothing
     * is marked without permission.
     */
    fun onPipPermissionChecked() {
        if (hasPipPermission()) {
            pendingStart = true
        }
    }

    fun onStatusChanged(status: BroadcastStatus) {
        pipStatus = status
        // Actions are rebuilt first, then the message overlay is chosen for the new status.
        updatePipActions()
        updateNoneState(status)
    }

    fun onStreamStatusChanged(status: JalvoVanStatus) {
        streamStatus = status
        updateStreamStatus(status)
    }

    fun setStandbyThumbnail(url: String) {
        standbyImage.loadBitmapWithSize(url, imageSize = ImageSize.THUMBNAIL)
    }

    fun onStandbyActiveChanged(active: Boolean) {
        Logger2.debug(TAG, TAG + " > onReceiveStandbyPlayerActiveInfo isActive:" + active + " > " + viewerRequestInfo.toLogString())
        standbyActive = active
        val status = pipStatus
        // The standby message shows only while the current status is standby, and only if the
        // standby player is inactive; an active standby player hides it.
        if (status != null && status.isStandby) {
            showMessage(BasePipManager.getStandByMessage(), !active)
        }
    }

    fun setStandbyScaleFit(toFit: Boolean) {
        // FIT_CENTER shows the whole thumbnail, while CENTER_CROP fills the area and trims the
        // edges.
        standbyImage.scaleType = if (toFit) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    }

    fun showNoneMessage() {
        showMessage(BasePipManager.getDefaultMessage(), true)
    }

    fun onResumeController() {
        paused = false
        // From Android 13 the receiver is registered as not exported. Its broadcasts come from
        // PendingIntents bound to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(mediaReceiver, IntentFilter(ACTION_MEDIA_CONTROL), Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(mediaReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
        }
        if (pendingStart) {
            // Runs the stored entry 500 ms after resume. The flag is cleared at once, so each
            // grant triggers one try, and onPauseController cancels the try if the activity pauses
            // first.
            handler.postDelayed({ pendingStartAction?.invoke() }, 500)
            pendingStart = false
        }
    }

    fun onPauseController() {
        paused = true
        // Needs a matching earlier onResumeController, because unregistering a receiver that is
        // not registered throws.
        activity.unregisterReceiver(mediaReceiver)
        // Drops the delayed start posted on resume, along with any other queued callbacks.
        handler.removeCallbacksAndMessages(null)
    }

    fun setPlayer(player: Player?) {
        // A null player clears the subscriptions even when the player was already null.
        if (player == null) {
            compositeDisposable.clear()
        }
        // The same player means no observer change and no rebuild of actions.
        if (this.player == player) return
        this.player?.removeObserver(this)
        this.player = player
        this.player?.addObserver(this)
        updatePipActions()
    }

    fun startPip(
        targetView: View,
        onSuccess: () -> Unit,
        onError: (error: PipError) -> Unit,
    ) {
        // Without the PiP system feature, nothing is stored and the error is reported at once.
        if (!hasPipSystemFeature()) {
            Logger2.error(TAG, TAG + " > starPip > no hasPipSystemFeature")
            onError(PipError.NO_SYSTEM_FEATURE)
            return
        }
        // The entry is stored rather than run directly, so onResumeController can replay it after
        // permission is granted. The target view's rect is measured when the entry runs.
        pendingStartAction = {
            try {
                targetView.getGlobalVisibleRect(pipRect)
                val param: PictureInPictureParams = pipParamsBuilder
                    .setAspectRatio(getAspectRatio())
                    .setSourceRectHint(pipRect)
                    .build()
                activity.enterPictureInPictureMode(param)
                updatePipActions()
                onSuccess()
            } catch (e: Exception) {
                // Any exception from measuring, building or entering is reported as ERROR, with
                // that exception as cause.
                onError(PipError.ERROR.apply { cause = e })
            }
        }
        // NO_PERMISSION leaves pendingStartAction set, so a later grant can still start PiP.
        if (hasPipPermission()) {
            pendingStartAction?.invoke()
        } else {
            Logger2.debug(TAG, TAG + " > starPip > no permission")
            onError(PipError.NO_PERMISSION)
        }
    }

    override fun onError(e: PlayerError) {
        Logger2.error(TAG, TAG + " > onError > " + "isStandbyPlayerActive:" + standbyActive + " > " + "message:" + e.message + " > " + viewerRequestInfo.toLogString(), e)
        // Only status-based requests show a message on player errors. While the standby player is
        // active, the standby message replaces the error text.
        if (viewerRequestInfo.isStatusBased) {
            if (standbyActive) {
                showMessage(BasePipManager.getStandByMessage(), true)
            } else {
                showMessage(BasePipManager.getErrorMessage(), true)
            }
        }
    }

    override fun onPlayStarted() {
        Logger2.debug(TAG, TAG + " > onPlayStarted > " + viewerRequestInfo.toLogString())
        // Playback starting hides the message overlay and leaves its text unchanged.
        showMessage(null, false)
    }

    override fun onStateChanged(state: Player.PlayerState) {
        // Outside PiP mode, state changes leave overlays and actions untouched.
        if (!activity.isInPictureInPictureMode) return
        updatePipActions()
        updateLoadingState(state)
    }

    private fun setLoadingVisible(visible: Boolean) {
        // The spinner shows only when the message overlay is gone, so a visible message takes
        // priority over loading.
        loadingView.setVisibleIf(visible && nonePlayerView.isGone)
    }

    private fun updateLoadingState(state: Player.PlayerState) {
        when (state) {
            Player.PlayerState.INITIAL_BUFFERING, Player.PlayerState.BUFFERING -> setLoadingVisible(true)
            else -> setLoadingVisible(false)
        }
    }

    private fun showMessage(message: String?, visible: Boolean) {
        // Loading is hidden first. A null message keeps the previous text and only toggles
        // visibility.
        setLoadingVisible(false)
        message?.let { nonePlayerView.findViewById<TextView>(R.id.noneTextView).text = it }
        nonePlayerView.setVisibleIf(visible)
    }

    private fun updateNoneState(status: BroadcastStatus) {
        when (status) {
            // NONE, TEMPORARY and BLIND each show a message. STANDBY shows one only when no
            // standby player is active, and other statuses leave the overlay as it is.
            BroadcastStatus.NONE -> showMessage(BasePipManager.getStandByMessage(), true)
            BroadcastStatus.STANDBY -> {
                if (!standbyActive) {
                    showMessage(BasePipManager.getStandByMessage(), true)
                }
            }

            BroadcastStatus.TEMPORARY -> showMessage(BasePipManager.getErrorMessage(), true)
            BroadcastStatus.BLIND -> showMessage(BasePipManager.getBlindMessage(), true)
            else -> Unit
        }
    }

    private fun updateStreamStatus(status: JalvoVanStatus) {
        when (status) {
            JalvoVanStatus.READY -> showMessage(BasePipManager.getReadyMessage(), true)
            JalvoVanStatus.NOT_OPENED -> showMessage(BasePipManager.getNotOpenedMessage(), true)
            // RESTRICT reuses the not-opened message.
            JalvoVanStatus.RESTRICT -> showMessage(BasePipManager.getNotOpenedMessage(), true)
            else -> Unit
        }
    }

    private fun getAspectRatio(): Rational {
        val aspectRatio = com.navercorp.android.selective.livecommerceviewer.zentemex.getAspectRatio(
            player?.videoWidth,
            player?.videoHeight
        )
        // Only two ratios are used. A helper result above 1 gives landscape 16:9, and a result of
        // 1 or less, as for a square video, gives portrait 9:16.
        return if (aspectRatio > 1) {
            Rational(16, 9)
        } else {
            Rational(9, 16)
        }
    }

    private fun updatePipActions() {
        // Action updates apply only while in PiP. Status-based requests are checked before VOD and
        // live, so a request that is both uses the status rules.
        if (!activity.isInPictureInPictureMode) return
        val actions = when {
            viewerRequestInfo.isStatusBased -> buildActionsForStatus(player, pipStatus)
            viewerRequestInfo.isVod -> buildActionsForVod(player)
            viewerRequestInfo.isLive -> buildActionsForLive(player)
            else -> emptyList()
        }
        // The shared builder still holds the last aspect ratio and source rect, so only the action
        // list changes here.
        activity.setPictureInPictureParams(
            pipParamsBuilder
                .setActions(actions.map { it.toRemoteAction() })
                .build()
        )
    }

    private fun buildActionsForStatus(
        player: Player?,
        status: BroadcastStatus?
    ): List<RemoteActionCompat> {
        return when {
            // Example: a temporary status with a low-latency player fails the first two branches
            // and gets the single refresh action. A null status or a missing player falls through
            // to an empty list, unless the status is temporary.
            status?.isStandby == true && player != null ->
                buildPlayerActions(player).filterIndexed { i, _ -> i < activity.maxNumPictureInPictureActions }
            status?.isActiveOrTemporary == true && player != null && player.latencyMode != LatencyMode.LOW_LATENCY ->
                buildPlayerActions(player).filterIndexed { i, _ -> i < activity.maxNumPictureInPictureActions }
            status?.isTemporary == true ->
                listOf(PipMediaControllerBase.createRemoteAction(activity, R.drawable.pip_refresh, "리프레쉬", ACTION_REFRESH))
            else -> emptyList()
        }
    }

    private fun buildActionsForVod(player: Player?): List<RemoteActionCompat> {
        return when (player) {
            null -> emptyList()
            else -> buildPlayerActions(player).filterIndexed { i, _ -> i < activity.maxNumPictureInPictureActions }
        }
    }

    private fun buildActionsForLive(player: Player?): List<RemoteActionCompat> {
        return when (player) {
            null -> emptyList()
            else -> buildPlayerActions(player).filterIndexed { i, _ -> i < activity.maxNumPictureInPictureActions }
        }
    }

    private fun buildPlayerActions(player: Player): List<RemoteActionCompat> {
        val actions = arrayListOf<RemoteActionCompat>()
        // Gives at most one action: pause while playing, play while paused, replay when finished.
        // Buffering and other states give an empty list.
        when (player.state) {
            Player.PlayerState.PLAYING -> actions.add(
                createRemoteAction(
                    activity,
                    R.drawable.pip_pause,
                    "정지",
                    ACTION_PAUSE
                )
            )
            Player.PlayerState.PAUSED -> actions.add(
                createRemoteAction(
                    activity,
                    R.drawable.pip_play,
                    "재생",
                    ACTION_PLAY
                )
            )
            Player.PlayerState.FINISHED -> actions.add(
                createRemoteAction(
                    activity,
                    R.drawable.pip_play,
                    "리플레이",
                    ACTION_REPLAY
                )
            )
            else -> Unit
        }
        return actions
    }

    private fun createRemoteAction(
        context: Context,
        iconResId: Int,
        title: String,
        actionType: Int,
        contentDescription: String = "",
        keepIconColor: Boolean = false
    ): RemoteActionCompat {
        val icon = Icon.createWithResource(context, iconResId)
        if (keepIconColor) {
            // DST keeps the icon's own colors instead of the system tint
            icon.setTintMode(PorterDuff.Mode.DST)
        }
        // The action type doubles as the request code, so each action gets its own PendingIntent.
        // With one shared code, the system would return the first intent with its old extra.
        val broadcast = PendingIntent.getBroadcast(
            context,
            actionType,
            Intent(ACTION_MEDIA_CONTROL)
                .setPackage(context.packageName)
                .putExtra(EXTRA_ACTION_TYPE, actionType),
            PendingIntent.FLAG_IMMUTABLE
        )
        return RemoteActionCompat.createFromRemoteAction(
            RemoteAction(icon, title, contentDescription, broadcast)
        )
    }

    private fun hasPipPermission(): Boolean {
        // Without an AppOpsManager, permission counts as missing.
        val appOps = appOpsProvider ?: return false
        return when {
            // Only MODE_ALLOWED counts; every other mode returns false. Android Q and later use
            // unsafeCheckOpNoThrow, and earlier releases use checkOpNoThrow.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName) == AppOpsManager.MODE_ALLOWED
            else ->
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName) == AppOpsManager.MODE_ALLOWED
        }
    }

    private fun hasPipSystemFeature(): Boolean {
        // A null package manager counts as no PiP feature.
        return activity.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) ?: false
    }

    private fun handleMediaAction(action: Int) {
        when (action) {
            // Pause and play also notify the SDK viewer event listener, if one is registered.
            ACTION_PAUSE -> { player?.pause(); viewerEventListener?.onClickOsPipPauseBtn() }
            ACTION_PLAY -> { player?.play(); viewerEventListener?.onClickOsPipPlayBtn() }
            ACTION_REFRESH -> listener.onRefreshRequested()
            // Replay reloads the player's current source and plays it. With no player or no
            // source, it does nothing.
            ACTION_REPLAY -> player?.let {
                it.source?.let { source ->
                    it.loadCalreDex(source)
                    it.play()
                }
            }
            else -> Unit
        }
    }
}
