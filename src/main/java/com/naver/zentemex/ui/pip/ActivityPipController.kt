/*
 * Drives the platform picture-in-picture mode for the hosting activity, from API 26 up.
 * showErrorView first secures the picture-in-picture app-op through setFullscreenCallback, which
 * either runs its block at once or opens the system settings screen and parks the block until
 * show() runs again. It then enters picture-in-picture with a source rect hint and a clamped
 * aspect ratio. While show() has pipActionReceiver registered, taps on the window's remote actions
 * come back as broadcasts and go to the delegate. updateActions rebuilds those actions when the
 * player state changes, and onVideoSizeChanged keeps the window ratio in line with the video.
 */
package com.naver.zentemex.ui.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Rational
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.app.RemoteActionCompat

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.ui.PlayerUiConstants

@RequiresApi(26)
internal open class ActivityPipController(
    private val activity: Activity,
    private val actionDelegate: PipMediaControllerBase.ActionDelegate
) : PipMediaControllerBase() {

    /**
     * Null when the service cannot be obtained, and then isActive reports false.
     */
    private val appOpsManager: AppOpsManager? by lazy {
        activity.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
    }

    private val paramsBuilder: PictureInPictureParams.Builder by lazy {
        PictureInPictureParams.Builder()
    }

    /**
     * Request code paired with the block that waits on the user's answer in the settings screen;
     * only setFullscreenCallback sets it.
     */
    private var pendingPermissionCallback: Pair<Int, (Boolean) -> Unit>? = null
    /**
     * Reused between calls: filled from the entrance view and passed as the source rect hint. It
     * keeps its previous bounds when the view is null.
     */
    private val sourceRect = Rect()
    /**
     * Set by hide() and cleared by show(). A permission result that arrives while suspended does
     * not enter picture-in-picture.
     */
    private var suspended = false

    /**
     * Registers the action receiver, then hands any parked permission block the current app-op
     * state and drops it, so the block runs at most once.
     */
    override fun show() {
        suspended = false
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 a runtime receiver must declare whether other apps may send to it; this
            // one takes only broadcasts from inside the app.
            activity.registerReceiver(pipActionReceiver, IntentFilter("media_control"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(pipActionReceiver, IntentFilter("media_control"))
        }
        pendingPermissionCallback?.second?.invoke(isActive())
        pendingPermissionCallback = null
    }

    /**
     * Must follow show(), since unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    override fun hide() {
        suspended = true
        activity.unregisterReceiver(pipActionReceiver)
    }

    private fun updateActions() {
        val player = player ?: return

        // Delegate actions take precedence; the built-in set is used only when the delegate
        // returns none.
        val provideActions = actionDelegate.createActions(
            player,
            activity.maxNumPictureInPictureActions
        )
        val actions = provideActions.ifEmpty { buildActions(player) }

        val pipActions = mutableListOf<RemoteActionCompat>()
        // Entries past the system limit are dropped from the end, so a delegate list of five with
        // a limit of three keeps the first three.
        actions.forEachIndexed { index, remoteAction ->
            if (index < activity.maxNumPictureInPictureActions) {
                pipActions.add(remoteAction)
            }
        }

        val comRemoteActions =
            ArrayList<RemoteAction>(pipActions.size).apply {
                pipActions.forEach {
                    add(it.toRemoteAction())
                }
            }

        // Outside picture-in-picture the list is built but not applied.
        if (activity.isInPictureInPictureMode) {
            activity.setPictureInPictureParams(
                paramsBuilder.setActions(comRemoteActions)
                    .build()
            )
        }
    }

    /**
     * Builds the default row in order: audio mode, then pause while playing or play otherwise,
     * then next.
     */
    private fun buildActions(player: Player): MutableList<RemoteActionCompat> {
        val actions = mutableListOf<RemoteActionCompat>()
        actions.add(
            PipMediaControllerBase.createRemoteAction(
                activity,
                PlayerUiConstants.DrawableConstants.ic_pip_audio,
                "오디오모드",
                3
            )
        )
        when (player.state) {
            PlayerState.PLAYING -> {
                actions.add(
                    PipMediaControllerBase.createRemoteAction(
                        activity,
                        PlayerUiConstants.DrawableConstants.ic_pip_pause,
                        "정지",
                        2
                    )
                )
            }

            else -> {
                actions.add(
                    PipMediaControllerBase.createRemoteAction(
                        activity,
                        PlayerUiConstants.DrawableConstants.ic_pip_play,
                        "재생",
                        1
                    ).apply {
                        // Play stays visible but disabled while buffering.
                        setEnabled(player.state != PlayerState.BUFFERING)
                    }
                )
            }
        }
        actions.add(
            PipMediaControllerBase.createRemoteAction(
                activity,
                PlayerUiConstants.DrawableConstants.ic_pip_next,
                "다음영상",
                4
            )
        )
        return actions
    }

    /**
     * Reads the picture-in-picture app-op for this package. Only MODE_ALLOWED counts, so any other
     * mode reads as false.
     */
    override fun isActive(): Boolean {

        return appOpsManager?.let { appOps ->
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(),
                    activity.packageName
                )
            } else {
                @Suppress("deprecation")
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(),
                    activity.packageName
                )
            }
            mode == AppOpsManager.MODE_ALLOWED
        } ?: false
    }

    override fun isShowing(): Boolean {
        return activity.isInPictureInPictureMode
    }

    /**
     * Clears earlier refresh jobs, records the entrance view's on-screen bounds, then enters
     * picture-in-picture once the app-op is granted. The callback gets null when
     * enterPictureInPictureMode returns true and an error otherwise. If hide() has run before the
     * permission result arrives, the callback is not called at all.
     */
    override fun showErrorView(view: View?, callback: (Throwable?) -> Unit) {
        disposables.clear()
        view?.getGlobalVisibleRect(sourceRect)
        setFullscreenCallback {
            if (it) {
                if (suspended) {
                    return@setFullscreenCallback
                }
                // The ratio comes from getMediaRatio, passes through the adjustMediaRatio hook,
                // and is clamped below to the range the window accepts.
                val mediaRatio = adjustMediaRatio(getMediaRatio(player), sourceRect)
                val pipStarted = activity.enterPictureInPictureMode(
                    paramsBuilder
                        .setSourceRectHint(sourceRect)
                        .setAspectRatio(
                            clampAspectRatio(
                                Rational(mediaRatio.first, mediaRatio.second)
                            )
                        )
                        .build()
                )
                // updateActions applies nothing until isInPictureInPictureMode is true, so the two
                // scheduled refreshes give it later chances after this immediate one.
                if (player?.isPrepared == true) {
                    updateActions()
                }
                disposables.addAll(
                    PlayerScheduler.schedule(1) {
                        updateActions()
                    },
                    PlayerScheduler.schedule(2) {
                        updateActions()
                    }
                )
                callback(if (pipStarted) null else Throwable("fail"))
            } else {
                callback(Throwable("no permission"))
            }
        }
    }

    /**
     * Inside picture-in-picture the task is sent to the back instead of the activity being
     * finished.
     */
    override fun release() {
        if (isShowing()) {
            activity.moveTaskToBack(true)
        } else {
            activity.finish()
        }
    }

    /**
     * Runs the block at once when the app-op is allowed. Otherwise it opens this app's
     * picture-in-picture settings and parks the block under request code 444, for show() to
     * answer.
     */
    override fun setFullscreenCallback(block: (Boolean) -> Unit) {
        if (isActive()) {
            block(true)
        } else {
            pendingPermissionCallback = 444 to block
            activity.startActivityForResult(
                Intent(
                    "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                    Uri.parse("package:${activity.packageName}")
                ), 444
            )
        }
    }

    /**
     * Handles an activity result. A result for another request, or one with nothing parked,
     * discards the pending block; a matching 444 result leaves it for show().
     */
    override fun setSize(requestCode: Int, resultCode: Int) {
        val pending = pendingPermissionCallback
        if (pending == null || requestCode != pending.first) {
            pendingPermissionCallback = null
        }
    }

    /**
     * Refreshes the actions so the play or pause button follows the player state.
     */
    override fun onStateChanged(state: PlayerState) {
        if (!activity.isInPictureInPictureMode) {
            return
        }
        updateActions()
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        if (!activity.isInPictureInPictureMode) {
            return
        }
        // Uses the raw video size rather than getMediaRatio. A zero height gives an infinite or
        // NaN ratio, and the clamp turns that into 16:9.
        activity.setPictureInPictureParams(
            paramsBuilder
                .setAspectRatio(
                    clampAspectRatio(
                        Rational(width, height)
                    )
                )
                .build()
        )
    }

    protected open fun getDefaultRatio(): Pair<Int, Int> {
        return defaultAspectRatio
    }

    /**
     * Uses the video's own size when both sides are positive and the ratio is in range: 1920x1080
     * gives about 1.78 and is used as is. 3000x1000 gives 3.0, so the media's maxResolution is
     * tried next, then the default. A 0x0 size gives NaN, which fails every comparison.
     */
    protected open fun getMediaRatio(player: Player?): Pair<Int, Int> {
        player ?: return getDefaultRatio()
        val width = player.videoWidth ?: 0
        val height = player.videoHeight ?: 0
        val ratio = width.toFloat() / height
        if (width > 0 && height > 0 && ratio >= MIN_ASPECT_RATIO && ratio <= MAX_ASPECT_RATIO) {
            return Pair(width, height)
        }
        val maxResolution = player.media?.maxResolution
        if (maxResolution != null && maxResolution.first > 0 && maxResolution.second > 0) {
            return Pair(maxResolution.first, maxResolution.second)
        }
        return getDefaultRatio()
    }

    /**
     * Hook for subclasses; this base version ignores sourceRect and returns the ratio unchanged.
     */
    protected open fun adjustMediaRatio(
        mediaRatio: Pair<Int, Int>,
        sourceRect: Rect
    ): Pair<Int, Int> {
        return mediaRatio
    }

    /**
     * Degenerate ratios become 16:9. Out-of-range ones are pinned to the nearest bound and written
     * over SCALE_FACTOR, so 3/1 becomes 2390000/1000000.
     */
    private fun clampAspectRatio(ratio: Rational): Rational {
        return if (ratio.isNaN || ratio.isInfinite || ratio.isZero) {
            Rational(16, 9)
        } else if (ratio.toDouble() in MIN_ASPECT_RATIO..MAX_ASPECT_RATIO) {
            ratio
        } else {
            val clamp = ratio.toDouble()
                .coerceAtLeast(MIN_ASPECT_RATIO)
                .coerceAtMost(MAX_ASPECT_RATIO)
            Rational(
                (SCALE_FACTOR * clamp).toInt(),
                SCALE_FACTOR
            )
        }
    }

    /**
     * Accepts only the media_control action and forwards its action type extra, or 0 when the
     * extra is absent, to the delegate.
     */
    private val pipActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            if (intent.action != "media_control") {
                return
            }
            actionDelegate.onActionSelected(
                intent.getIntExtra(
                    "extra_action_type",
                    0
                )
            )
        }
    }

    private val defaultAspectRatio = Pair(16, 9)

    companion object {

        // Denominator for clamped ratios: six decimal places keep the bound precise, while the
        // numerator stays far inside the Int range.
        private const val SCALE_FACTOR = 1_000_000
        private const val MIN_ASPECT_RATIO = 0.41841 // 2 / 4.78
        private const val MAX_ASPECT_RATIO = 2.39

    }
}
