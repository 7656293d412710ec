/*
 * Runs a floating picture-in-picture playback session inside a PlaybackService, using one inflated
 * ZenteMexView as its player view. When the session gets focus it reads the shared back info from
 * OverlayPipBackInfoHolder and builds a matching view model and view controller pair. It then
 * forwards player callbacks such as play start, state changes and release to that pair through
 * nullable fields. A HideOverlayEvent on the EventBus, or a player event of type -1, dismisses the
 * window and reopens the full viewer activity. Lifecycle changes either promote the service to the
 * foreground or pause and resume the player and window. The inner PipLayoutDelegate sizes, bounds
 * and snaps the window and relays window state changes back to the session.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.background

import android.animation.TimeInterpolator
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.animation.PathInterpolatorCompat
import app.event2.EventBus
import app.event2.ViewerEvents
import resources.R
import com.naver.zentemex.player.Player
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.extensions.resize
import com.naver.zentemex.ui.listener.PlayerEvent
import com.naver.zentemex.ui.pip.PipLayoutBase
import com.naver.zentemex.ui.pip.PipSession
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.LifecycleState
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerSnapshotStore
import com.navercorp.android.selective.livecommerceviewer.zentemex.calculateScaleMode
import com.navercorp.android.selective.livecommerceviewer.zentemex.isLiveTimeMachine
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipCallback
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipPlayerListener
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.CalreDexViewerOverlayPipViewController
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.CalreDexViewerJalvoVanOverlayPipViewController
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.CalreDexViewerJalvoVanOverlayPipViewModel
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipViewModel
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipOverlayLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import logger.DebugLog
import com.naver.zentemex.logger.Logger2
import kotlin.math.min

/**
 * Registered with the base under SESSION_TYPE, the same value PlaybackServiceFactory matches to
 * build this session; the 200 is passed to PipSession unchanged.
 */
internal class CalreDexViewerPipSession(service: PlaybackService, extras: Bundle? = null) :
    PipSession(service, SESSION_TYPE, 200, extras) {
    companion object {
        private val TAG = CalreDexViewerPipSession::class.java.simpleName
        const val SESSION_TYPE = 1399
    }

    /**
     * Set only by initViewAndViewModel, so it stays null before the first focus or when the
     * request is neither live, replay nor JalvoVan; every use is a safe call, so callbacks then do
     * nothing.
     */
    private var pipViewModel: OverlayPipPlayerListener? = null
    /**
     * Assigned together with pipViewModel and built on the same view model instance, so the two
     * fields describe the same request.
     */
    private var overlayPresenter: OverlayPipCallback? = null

    /**
     * Inflated with no parent and cast to ZenteMexView, so a layout with a different root throws
     * here. uiContext is set to a BackgroundVolumeController because updateUiAlpha later casts it
     * back. Scale mode 2 is only the starting mode until onVideoSizeChanged recomputes it.
     */
    private val zenteMexView: ZenteMexView by lazy {
        val view = LayoutInflater.from(service).inflate(R.layout.view_background, null)
        (view as ZenteMexView).apply {
            uiContext = BackgroundVolumeController()
            setScaleMode(2)
        }
    }

    /**
     * If the back info or its request info is missing, it logs and keeps the previous pair. Live
     * or replay is checked before JalvoVan, so that branch wins when both flags are set.
     * onGotFocus calls this each time, so every focus replaces both fields with new instances.
     */
    private fun initViewAndViewModel(player: Player) {
        val backInfo = OverlayPipBackInfoHolder.getInfo()
        val statUniqueId = backInfo?.statUniqueId
        val viewerRequestInfo = backInfo?.viewerRequestInfo

        if (viewerRequestInfo == null) {
            Logger2.error(TAG, "$TAG > initViewAndViewModel > viewerRequestInfo null")
            return
        } else {
            if (viewerRequestInfo.isLive || viewerRequestInfo.isReplay) {
                val newViewModel = OverlayPipViewModel(viewerRequestInfo, statUniqueId)
                // Seeds the view model with the player's current state before the controller
                // attaches, so it does not wait for the next state change; the JalvoVan branch
                // below passes false for the time-machine flag instead.
                newViewModel.onRenderStateChanged(player.state, player.isLiveTimeMachine)
                pipViewModel = newViewModel

                overlayPresenter = CalreDexViewerOverlayPipViewController(
                    zenteMexView = zenteMexView,
                    player = player,
                    viewModel = newViewModel
                )
            } else if (viewerRequestInfo.isJalvoVan) {
                val newViewModel =
                    CalreDexViewerJalvoVanOverlayPipViewModel(viewerRequestInfo)
                newViewModel.onRenderStateChanged(player.state, false)

                pipViewModel = newViewModel

                overlayPresenter =
                    CalreDexViewerJalvoVanOverlayPipViewController(
                        zenteMexView = zenteMexView,
                        player = player,
                        viewModel = newViewModel
                    )
            }
        }
    }

    /**
     * Resolving this at construction inflates zenteMexView immediately, so the lazy view is
     * always created with the session.
     */
    private val overlayLayout: CalreDexCustomPipOverlayLayout =
        zenteMexView.findViewById<CalreDexCustomPipOverlayLayout>(R.id.overlayView)

    /**
     * Holds the EventBus subscription from init; release disposes it, after which HideOverlayEvent
     * no longer reaches this session.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * onPlayerEvent pushes every player event here before acting on the event type.
     */
    private val clickEvents: PublishSubject<PlayerEvent> = PublishSubject.create()

    private val aspectRatio = 0.5625f

    /**
     * Subscribes at construction, so a HideOverlayEvent posted anywhere reopens the viewer for as
     * long as this session lives, not only while it has focus.
     */
    init {
        disposables.add(EventBus.observeEvents()
            .filter { event -> isTargetEvent(event) }
            .subscribe { handleTargetEvent() }
        )
    }

    private fun isTargetEvent(event: Any): Boolean =
        event is ViewerEvents.HideOverlayEvent

    private fun handleTargetEvent() {
        startViewerActivity()
    }

    /**
     * The overlay is shown with animation and autoHide off, so after a focus change a paused
     * player keeps its controls on screen.
     */
    private fun showOverlayIfPaused(player: Player) {
        if (player.state == Player.PlayerState.PAUSED) {
            overlayLayout.show(animate = true, autoHide = false)
        }
    }

    /**
     * The window is dismissed before the back info is checked, so a missing back info still closes
     * the window but opens no activity.
     */
    private fun startViewerActivity() {
        pipController.dismiss(true)
        val backInfo = OverlayPipBackInfoHolder.getInfo() ?: return
        CalreDexViewerSdkManager.startWithActivity(
            backInfo.context,
            backInfo.viewerRequestInfo.url,
            backInfo.application,
            backInfo.configs,
            backInfo.uiConfigs
        )
    }

    /**
     * The base runs first, then the view model is built, then the overlay is checked, so
     * showOverlayIfPaused sees the player state at the moment of focus.
     */
    override fun onGotFocus(player: Player) {
        super.onGotFocus(player)

        Logger2.log(TAG, "CalreDexViewerPipSession > onGotFocus()")
        initViewAndViewModel(player)

        showOverlayIfPaused(player)
    }

    /**
     * Type -1 reopens the viewer and type -10 stops the session; any other type only reaches
     * clickEvents.
     */
    override fun onPlayerEvent(event: PlayerEvent) {
        clickEvents.onNext(event)
        when (event.type) {
            -1 -> startViewerActivity()
            -10 -> stopSelf()
        }
    }

    /**
     * Configs are initialised with the service context before the base initialize; without back
     * info this step is skipped.
     */
    override fun initialize(): Boolean {
        Logger2.log(TAG, "CalreDexViewerPipSession > initialize()")

        OverlayPipBackInfoHolder.getInfo()?.configs?.init(context)

        return super.initialize()
    }

    // 백그라운드로 전환되었다가 돌아올 때 오버레이를 숨기기 위한 상태
    private var wasInBackground = false

    /**
     * session 이 background, foreground 상태 변경될 때
     */
    override fun onLifecycleChanged(lifecycle: LifecycleState) {
        if (lifecycle.isActive) {
            Logger2.log(TAG, "CalreDexViewerPipSession > lifecycle.isInForeground ")

            // If the service is running in the foreground, becoming active only drops foreground
            // mode and returns, so the window is not resumed and play is not called on this pass.
            if (isForeground()) {
                requestStopForeground()
                return
            }

            pipController.resume()

            player?.play()

            // Only after the background branch has paused playback is the overlay hidden without
            // animation and the view model told a seek started; the flag is then reset so this
            // runs once per background visit.
            if (wasInBackground) {
                zenteMexView.overlayLayout?.hide(animate = false)
                wasInBackground = false

                pipViewModel?.onSeekStarted()
            }

        } else if (lifecycle.canRestart) {
            Logger2.log(TAG, "CalreDexViewerPipSession > lifecycle.isInBackground ")

            // When a notification is available the service is promoted to the foreground and
            // returns, so playback continues; only without one is the player paused, its loader
            // cleared and the window paused.
            val notification = requestStartForeground()
            if (notification != null) {
                startForeground(notification.first, notification.second)
                return
            }

            player?.pause()
            player?.clearLoader()

            pipController.pause()

            wasInBackground = true

            pipViewModel?.onStop()

        } else if (lifecycle.canFinalize) {
            Logger2.log(TAG, "CalreDexViewerPipSession > lifecycle.isDestroyed ")

            // A foreground service is left running here; only a session that is not in the
            // foreground stops itself.
            if (!isForeground()) {
                stopSelf()
            }
        }
    }

    override fun release(position: Long, extras: Bundle?) {
        super.release(position, extras)

        Logger2.log(TAG, "CalreDexViewerPipSession > release()")

        // Shared state is torn down after the base release: configs are finished, BasePipManager is
        // reset, subscriptions are disposed and the back info is cleared.
        OverlayPipBackInfoHolder.getInfo()?.configs?.finish()

        BasePipManager.resetOsPipActive()
        disposables.dispose()
        OverlayPipBackInfoHolder.clear()

        // The presenter and view model are told last, after the back info holder has been cleared.
        overlayPresenter?.onPipHidden()
        pipViewModel?.onPaused()
    }

    override fun onPlayStarted() {
        val player = this.player
        val viewerRequestInfo = OverlayPipBackInfoHolder.getInfo()?.viewerRequestInfo

        if (player != null && viewerRequestInfo != null) {
            // Only live playback records its state with the player snapshot.
            val media = player.media
            // Only live playback with a loaded media saves a snapshot; the view model is told
            // about play start in every case.
            if (viewerRequestInfo.isLive && media != null) {
                PlayerSnapshotStore.saveMediaState(player = player, media = media)
            }
        }

        pipViewModel?.onPlayStarted()
    }

    override fun onStateChanged(state: Player.PlayerState) {
        val player = this.player

        DebugLog.log(TAG, "onStateChanged state:$state player?.isLiveTimeMachine:${player?.isLiveTimeMachine}")

        // With no player the time-machine flag falls back to false.
        pipViewModel?.onPlayerStateUpdated(state, player?.isLiveTimeMachine ?: false)
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // Recomputed from the view's current size and the new video size, so it replaces the fixed
        // mode set when the view was inflated.
        zenteMexView.setScaleMode(
            calculateScaleMode(
                viewWidth = zenteMexView.width,
                viewHeight = zenteMexView.height,
                videoWidth = width,
                videoHeight = height,
            )
        )
    }

    override fun getDefaultAspectRatio(): Float {
        return aspectRatio
    }

    override fun createPipController(): PipLayoutBase {
        return PipLayoutDelegate()
    }

    override fun createPlayerView(): ZenteMexView {
        return zenteMexView
    }

    /**
     * An inner class, so it reads the session's player, zenteMexView, overlayLayout, pipViewModel
     * and overlayPresenter directly.
     */
    private inner class PipLayoutDelegate : PipLayoutBase(context, zenteMexView) {
        /**
         * Portrait example: width 1080, height 2340, scale 0.5625; scale is not above 1, so width
         * becomes 648 and height 648 / 0.5625 = 1152. In landscape the height is 0.75 (scale above
         * 1) or 0.9 of the height minus 74 dp, and the width is that height times scale.
         */
        override fun calculateSize(scale: Float, outPoint: Point) {
            // PiP 모드 시 기본 width, height 계산
            var pipWidth = width
            val pipHeight: Int

            if (pipWidth < height) { // 세로 화면
                // Written as a negation, so any scale not above 1, NaN included, shrinks the width
                // to 60%.
                if (!(scale > 1.0f)) {
                    pipWidth = (pipWidth * 0.6).toInt()
                }

                pipHeight = (pipWidth / scale).toInt()
            } else { // 가로 화면
                if (scale > 1.0f) {
                    pipHeight = ((height - DisplayUtils.dpToPx(74, density)) * 0.75).toInt()
                } else {
                    pipHeight = ((height - DisplayUtils.dpToPx(74, density)) * 0.9).toInt()
                }

                pipWidth = (pipHeight * scale).toInt()
            }

            outPoint.apply {
                x = pipWidth
                y = pipHeight
            }
        }

        /**
         * Example: width 1080, height 2340, scale 0.5625; size is 1080, so bounds width is 378 and
         * height is 378 / 0.5625 = 672. The locals declared below shadow the layout's width and
         * height.
         */
        override fun calculateBounds(scale: Float, outPoint: Point) {
            val size = min(width, height)
            val boundsSize = if (scale > 1) {
                size * 0.55
            } else {
                size * 0.35
            }
            val width = boundsSize.toInt()
            val height = (width / scale).toInt()
            outPoint.apply {
                x = width
                y = height
            }
        }

        /**
         * Only top and bottom margins are set, both read from dimension resources; left and right
         * are zero.
         */
        private val bounds = Rect(
            0,
            ResourceUtil.getDimensionSize(R.dimen.pip_bounds_top_margin),
            0,
            ResourceUtil.getDimensionSize(R.dimen.pip_bounds_bottom_margin)
        )
        private val minScale = 0.7f
        private val maxScale = 0.9f
        private val durationInterpolator: kotlin.Pair<Long, TimeInterpolator>? =
            100L to PathInterpolatorCompat.create(0.55f, 0.055f, 0.675f, 0.19f)

        /**
         * State 2 hides the overlay without animation before the presenter and view model are told
         * the window is shown.
         */
        override fun onPipStateChanged(state: Int, previous: Int) {
            super.onPipStateChanged(state, previous)

            when (state) {
                0 -> {
                    overlayPresenter?.onPipRemoved()
                }

                1 -> {
                    pipViewModel?.onSeekEnded()
                }

                2 -> {
                    overlayLayout.hide(false)
                    overlayPresenter?.onPipShown()
                    pipViewModel?.onPrepared()
                }
            }
        }

        override fun onScaleChanged(
            previousWidth: Int,
            previousHeight: Int,
            width: Int,
            height: Int,
            scale: Float
        ) {
            // The scale bias goes to the view on every change, but alpha is updated only when the
            // scale is exactly 1f.
            zenteMexView.setScaleBias(scale)

            if (scale == 1f) {
                updateUiAlpha(this, this@CalreDexViewerPipSession)
            }
        }

        /**
         * A layout counts as landscape when width is at least height, so a square one does too;
         * landscape and not zoomed writes 0.5f, anything else 1f. The cast throws if uiContext is
         * no longer a BackgroundVolumeController.
         */
        private fun updateUiAlpha(
            pipLayout: PipLayoutDelegate,
            session: CalreDexViewerPipSession
        ) {
            val width = pipLayout.width
            val height = pipLayout.height
            val isLandscape = width >= height
            val isZoomedIn = pipLayout.scale > 1

            val backgroundVolumeController =
                session.zenteMexView.uiContext as BackgroundVolumeController
            backgroundVolumeController.volumeState.value = if (isLandscape && !isZoomedIn) 0.5f else 1f
        }

        /**
         * Works on a copy of anchorRect, sized to the scaled point with both anchor factors 1f.
         */
        override fun getDefaultRect(): Rect {
            val point = getScaledPoint()
            return Rect(anchorRect).resize(point.x, point.y, 1f, 1f)
        }

        override fun getSnapRects(): List<Rect> {
            // The edge is a quarter of the anchor's shorter side, e.g. 1000 by 2000 gives 250; the
            // four rects cover each pairing of 0f and 1f factors.
            val edge = (min(anchorRect.width(), anchorRect.height()) * 0.25f).toInt()
            return listOf(
                Rect(anchorRect).resize(edge, edge, 0f, 0f),
                Rect(anchorRect).resize(edge, edge, 0f, 1f),
                Rect(anchorRect).resize(edge, edge, 1f, 0f),
                Rect(anchorRect).resize(edge, edge, 1f, 1f),
            )
        }

        /**
         * Reads the session's current player, so it reports false once the session has no player.
         */
        override fun hasPlayer(): Boolean {
            return player != null
        }

        override fun getBounds(): Rect {
            return bounds
        }

        override fun getMinScale(): Float {
            return minScale
        }

        override fun getMaxScale(): Float {
            return maxScale
        }

        override fun getDurationInterpolator(): kotlin.Pair<Long, TimeInterpolator>? {
            return durationInterpolator
        }
    }
}
