/*
 * Places a focusable overlay over a MultiViewVideoView so a D-pad remote can highlight one of the
 * cameras that view renders, or make one of them fill the frame. Registering with a PrismUiContext
 * locates an ancestor whose subtree holds a MultiViewVideoView. Attaching that view builds one
 * CameraView per GL object and one Layout per initial sprite, all in fractions of the video's
 * on-screen frame. Key presses change selectedCameraId, whose setter animates a highlight box, or
 * toggle fullCameraId, whose setter snaps a camera between its slot and the whole frame by
 * animating its bounds into the GL object's target. Changes to the full or main camera then point
 * the player at the track that shows that camera at the largest size.
 */
package com.naver.zentemex.ui.component.tv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.dimension
import com.naver.zentemex.ui.extensions.distanceTo
import com.naver.prismplayer.ui.component.tv.findDefaultCamera as findLargestCamera
import com.naver.prismplayer.ui.component.tv.findNearestCamera
import com.naver.zentemex.ui.extensions.withAlpha
import com.naver.zentemex.ui.listener.GestureDispatcher
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.ui.utils.DrawableUtils
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewOfType
import com.naver.zentemex.video.MultiViewVideoView
import kotlin.jvm.JvmOverloads

class MultiViewTvLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ListenerRegistry,
    PlayerEventListener,
    PlayerListener,
    MultiViewVideoView.TrackListener,
    MultiViewVideoView.MultiViewCallback,
    GestureDispatcher.GestureListener {

    /**
     * Camera name that is highlighted now, or null. The setter ignores repeats and otherwise
     * animates the overlay through onSelectionChanged, passing the new and previous ids.
     */
    var selectedCameraId: String? = null
        private set(value) {
            if (field == value) {
                return
            }
            val oldCameraId = field
            field = value
            onSelectionChanged(value, oldCameraId)
        }

    /**
     * Name of the camera that should fill the frame. Each distinct assignment runs
     * applyFullCamera, which moves the camera and then updates fullCamera. Null sends the current
     * full camera back to a free slot.
     */
    private var fullCameraId: String? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            applyFullCamera(value)
        }

    private var uiContext: PrismUiContext? = null

    /**
     * The setter detaches the old view first (track listener removed, cameras cleared) and then
     * builds cameras for the new one. At most one multi-view is wired up at a time.
     */
    private var multiView: MultiViewVideoView? = null
        set(value) {
            if (field == value) {
                return
            }
            val oldMultiView = field
            if (oldMultiView != null) {
                resetMultiView(oldMultiView)
            }
            field = value
            if (value != null) {
                attach(value)
            }
        }

    /**
     * Slots taken from the view's initial sprites, in relative frame coordinates. A camera leaving
     * fullscreen takes the first slot no camera claims.
     */
    private val layouts = mutableListOf<Layout>()
    /**
     * Largest slot as ranked by dimension(). The camera whose name equals its id becomes
     * mainCamera.
     */
    private var mainLayout = Layout("MultiView.main")
    /**
     * Whole-frame slot (0,0)-(1,1), given to the fullscreen camera and used to size the overlay
     * when it is created.
     */
    private val fullLayout = Layout("MultiView.full")
    private val mainSize = PointF()
    private val cameras = mutableListOf<CameraView>()

    /**
     * Fires onFullscreenChanged with the new camera's name and true, or with the old name and
     * false when cleared. Nothing fires when both are null.
     */
    private var fullCamera: CameraView? = null
        set(value) {
            if (field == value) {
                return
            }
            val oldCamera = field
            field = value
            val id = value?.name ?: oldCamera?.name
            if (id != null) {
                onFullscreenChanged(id, value != null)
            }
        }

    /**
     * Unlike fullCamera, setting null stays silent; only a non-null camera triggers a track
     * switch.
     */
    private var mainCamera: CameraView? = null
        set(value) {
            if (field == value) {
                return
            }
            val oldCamera = field
            field = value
            if (value != null) {
                onMainCameraChanged(value.name, oldCamera?.name)
            }
        }

    /**
     * Highlight box. It stays null until cameras load, and while it is null onSelectionChanged
     * does nothing.
     */
    private var overlayView: View? = null
    /**
     * Animator for the highlight only. Each CameraView keeps its own animator for snapping, so
     * moving the highlight never cancels a camera in motion.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set when the player reports IDLE, and consumed by the next dimension change to force a full
     * re-attach.
     */
    private var idle = false

    private val hintView = AppCompatTextView(context).apply {
        setBackgroundResource(R.drawable.tv_multiview_hint_background)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.WHITE)
        val vPadding = DisplayUtils.dpToPx(10, context)
        val hPadding = DisplayUtils.dpToPx(16, context)
        setPadding(hPadding, vPadding, hPadding, vPadding)
        text = "영상을 드래그하여 멀티뷰 기능을 사용해보세요."
    }

    @Suppress("MemberVisibilityCanPrivate")
    var defaultAnimationDurationMs = -1L

    /**
     * A non-negative defaultAnimationDurationMs wins. Otherwise the context's hideDelayMs is used,
     * or 0 without a context, and with 0 snap jumps instead of animating.
     */
    private val animationDuration: Long
        get() = defaultAnimationDurationMs.takeIf { it >= 0 } ?: (uiContext?.hideDelayMs ?: 0L)

    private val player: Player?
        get() = uiContext?.player

    /**
     * Reused by multiViewFrame on every read instead of allocating.
     */
    private val frameRect = Rect()
    private val windowLocation = IntArray(2)

    // Bounds of the multi-view video relative to this layout
    private val multiViewFrame: Rect
        get() {
            val view = multiView
            if (view == null) {
                frameRect.set(0, 0, 0, 0)
            } else {
                // Both positions are window coordinates, so subtracting this layout's origin gives
                // the video's offset inside it. For example, a video at (100,50) sized 800x450
                // inside a layout at (20,10) yields (80,40)-(880,490). The same frameRect is
                // returned and overwritten on each read.
                view.getLocationInWindow(windowLocation)
                val viewX = windowLocation[0]
                val viewY = windowLocation[1]
                getLocationInWindow(windowLocation)
                val left = viewX - windowLocation[0]
                val top = viewY - windowLocation[1]
                frameRect.set(left, top, view.width + left, view.height + top)
            }
            return frameRect
        }

    private var currentTrackId: String? = null

    /**
     * Focusable in touch mode too, so the layout can hold focus and receive D-pad keys.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Stores the context, then assigns the found multi-view so its setter attaches it;
     * removeListener undoes both.
     */
    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        multiView = findMultiView()
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
        multiView = null
    }

    /**
     * Removing before posting collapses a burst of size changes into one refresh, which runs after
     * this callback returns.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        handler.removeCallbacks(refreshRunnable)
        handler.post(refreshRunnable)
    }

    /**
     * Surface resizes share the same coalesced refresh.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        handler.removeCallbacks(refreshRunnable)
        handler.post(refreshRunnable)
    }

    override fun onTrackChanged(trackId: String) {
        Logger2.info(TAG, "onTrackChanged: $trackId")
        currentTrackId = trackId
    }

    /**
     * Pixel rectangles of each camera in this layout's coordinates, all computed from a single
     * frame read. For example, bounds (0.5,0.25)-(0.75,0.75) in frame (80,40)-(880,490) become
     * (480,152)-(680,377).
     */
    val cameraViews: List<CameraInfo>
        get() {
            val glFrame = multiViewFrame
            return cameras.map {
                CameraInfo(it.name, it.bounds.toAbsoluteBounds(rect = glFrame))
            }
        }

    /**
     * Re-maps each camera's view from relative bounds to pixels. An empty frame would collapse
     * every view to zero size, so it returns early.
     */
    private fun refreshLayouts() {
        val frame = multiViewFrame
        if (frame.isEmpty) {
            return
        }

        for (camera in cameras) {
            val v = camera.view ?: continue
            v.updateLayoutParams(camera.bounds, frame)
        }
    }

    /**
     * Only records IDLE; onDimensionChanged clears the flag.
     */
    override fun onStateChanged(state: Player.PlayerState) {
        if (state == Player.PlayerState.IDLE) {
            idle = true
        }
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        // 즉시 리셋하지말고 다음 tick에 실행되도록 예약
        handler.post {
            // Skips the work when the listener was removed before the posted block ran.
            uiContext ?: return@post
            // After IDLE the same view may be found again, and the multiView setter ignores an
            // equal value. Clearing it first forces resetMultiView and attach to rebuild the
            // cameras.
            if (idle) {
                idle = false
                multiView = null
            }
            multiView = findMultiView()
        }
    }

    /**
     * Centre, enter and the four arrows are consumed by returning true; other keys fall through to
     * FrameLayout.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger2.verbose(TAG, "onKeyDown: $keyCode")
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // With nothing highlighted, enter acts on the camera returned by
                // findLargestCamera, and selectCamera toggles fullscreen for it.
                val camera = selectedCameraId ?: findLargestCamera()?.id
                if (camera != null) {
                    selectCamera(camera)
                }
                true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                navigateTo(top = true)
                true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                navigateTo(bottom = true)
                true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                navigateTo(left = true)
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                navigateTo(right = true)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Moves the highlight to the neighbour findNearestCamera returns in the pressed direction.
     * With no selection, or no neighbour that way, it falls back to findLargestCamera.
     */
    private fun navigateTo(top: Boolean = false, bottom: Boolean = false, left: Boolean = false, right: Boolean = false) {
        val cameraId = selectedCameraId?.let {
            findNearestCamera(it, top = top, bottom = bottom, left = left, right = right)?.id
        } ?: findLargestCamera()?.id

        if (cameraId != null) {
            selectCameraId(cameraId)
        }
    }

    /**
     * Highlights a camera without touching fullscreen; null removes the highlight.
     */
    fun selectCameraId(cameraId: String?) {
        selectedCameraId = cameraId
    }

    /**
     * Acts as a toggle. While any camera is fullscreen, it leaves fullscreen and highlights
     * cameraId; otherwise cameraId goes fullscreen and the highlight is dropped.
     */
    fun selectCamera(cameraId: String) {
        if (fullCameraId != null) {
            fullCameraId = null
            selectedCameraId = cameraId
        } else {
            fullCameraId = cameraId
            selectedCameraId = null
        }
    }

    /**
     * Clears before loading, so attaching again never leaves duplicate child views.
     */
    private fun attach(multiView: MultiViewVideoView) {
        Logger2.info(TAG, "init")

        multiView.addTrackListener(this)
        multiView.fillEmptySegments = true

        clearCameras()
        loadCameras(multiView)
    }

    private fun loadCameras(multiView: MultiViewVideoView) {
        // Slots are rebuilt from the current sprites on each load. mainSize takes the size of the
        // largest slot other than mainLayout, or of mainLayout itself when it is the only slot.
        layouts.clear()

        for (it in multiView.initialGlVideoSprites) {
            layouts += Layout(it.name).apply { set(it.target) }
        }
        mainLayout = layouts.maxByOrNull { it.dimension() } ?: layouts.first()

        val subLayout = layouts.filter { it != mainLayout }.maxByOrNull { it.dimension() } ?: mainLayout
        mainSize.set(subLayout.width(), subLayout.height())

        fullLayout.set(0f, 0f, 1f, 1f)

        val frame = multiViewFrame
        // One CameraView per GL object, starting at the object's current target rectangle.
        for ((index, glObject) in multiView.glObjects.withIndex()) {
            val camera = CameraView(glObject.name, null)
            camera.bounds.set(glObject.target)

            camera.view?.also {
                if (it !is ViewGroup) {
                    it.background = DrawableUtils.solid(0, Color.parseColor("#5bbf6a"))
                }
                addView(it, it.updateLayoutParams(camera.bounds, frame))
            }

            cameras.add(camera)
            if (camera.name == mainLayout.id) {
                mainCamera = camera
            }

            // A target exactly 1x1 marks a camera already fullscreen, and setting fullCamera here
            // also fires onFullscreenChanged. Any other camera takes the slot closest to its
            // bounds by distanceTo, or Layout.EMPTY when there are no slots.
            if (glObject.target.width() == 1f && glObject.target.height() == 1f) {
                fullCamera = camera
                camera.layout = fullLayout
            } else {
                camera.layout = layouts.minByOrNull { it.distanceTo(camera.bounds) } ?: Layout.EMPTY
            }

            Logger2.debug(TAG, "camera #$index `${camera.name}`, layout=${camera.layout.id}")
        }

        // Index 0 puts the highlight beneath every camera view. It starts transparent and sized to
        // the full frame until a selection moves it.
        overlayView = View(context).apply {
            background = overlayDrawable()
            alpha = 0f
            addView(this, 0, this.updateLayoutParams(fullLayout, frame))
        }

        // 힌트 출력
        addView(hintView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = DisplayUtils.dpToPx(16, context)
            topMargin = DisplayUtils.dpToPx(16, context)
        })
        // The hint fades in now and fades out through the delayed call below, 3000 ms later.
        hintView.alpha = 0f
        hintView.animateAlpha(1f)

        // 3초뒤에 힌트 닫기
        postDelayed({ hintView.animateAlpha(0f) }, 3000)
    }

    /**
     * Called from the multiView setter before the field changes.
     */
    private fun resetMultiView(multiView: MultiViewVideoView) {
        Logger2.info(TAG, "reset")
        multiView.removeTrackListener(this)
        clearCameras()
    }

    /**
     * Also runs the mainCamera and fullCamera setters, so the old full camera may be reported as
     * leaving fullscreen. The hint is removed too, so loadCameras can add it again.
     */
    private fun clearCameras() {
        mainCamera = null
        fullCamera = null
        overlayView?.also {
            overlayView = null
            removeView(it)
        }
        for (view in cameras) {
            removeView(view.view)
        }
        cameras.clear()
        removeView(hintView)
    }

    /**
     * Two rounded layers with 2dp corners, both colours at 0.9 alpha.
     */
    private fun overlayDrawable(): Drawable {
        val radius = DisplayUtils.dpToPx(2, context).toFloat()
        val backgroundColor = Color.WHITE.withAlpha(0.9f)
        val strokeColor = Color.parseColor("#00de7b").withAlpha(0.9f)
        return DrawableUtils.layered(
            background = DrawableUtils.rounded(0, backgroundColor, radius),
            stroke = DrawableUtils.rounded(0, strokeColor, radius)
        )
    }

    /**
     * Null moves the full camera to the first free slot and clears fullCamera, which switches
     * tracks, before animating. Nothing changes if no camera is full or no slot is free. A
     * non-null id animates that camera to the whole frame, then sets fullCamera.
     */
    private fun applyFullCamera(cameraId: String?) {
        if (cameraId == null) {
            val camera = fullCamera ?: return
            // first layout that no camera occupies
            val layout = layouts.firstOrNull { layout -> cameras.none { it.layout == layout } } ?: return
            camera.layout = layout
            setTargetLayout(camera, layout)
            fullCamera = null
            camera.snap()
            return
        }

        // An id that matches no camera changes nothing on screen.
        val camera = cameras.firstOrNull { it.name == cameraId } ?: return
        camera.layout = fullLayout
        setTargetLayout(camera, fullLayout)
        camera.snap()
        fullCamera = camera
    }

    /**
     * Three cases. Null fades the highlight out. With no previous camera (a first selection, or an
     * old id no longer loaded), the highlight is placed on the new camera's slot and fades in.
     * Otherwise it slides from its current spot to the new slot while alpha rises to 1. These
     * animators set no duration, so ValueAnimator's default applies.
     */
    private fun onSelectionChanged(cameraId: String?, oldCameraId: String?) {
        Logger2.debug(TAG, "onSelectionChanged: $cameraId <- $oldCameraId")
        val overlay = overlayView ?: return
        // Stops any running highlight animation, so two animators never write the overlay at once.
        animator?.cancel()

        if (cameraId == null) {
            animator = ValueAnimator.ofFloat(overlay.alpha, 0f).apply {
                addUpdateListener { overlay.alpha = it.animatedValue as Float }
                start()
            }
            return
        }

        val oldCamera = cameras.firstOrNull { it.name == oldCameraId }
        val camera = cameras.firstOrNull { it.name == cameraId } ?: return

        if (oldCamera == null) {
            overlay.isSelected = true
            overlay.updateLayoutParams(camera.layout, multiViewFrame)
            animator = ValueAnimator.ofFloat(overlay.alpha, 1f).apply {
                addUpdateListener { overlay.alpha = it.animatedValue as Float }
                start()
            }
            return
        }

        val frame = multiViewFrame
        val startAlpha = overlay.alpha
        // The start is read back from the overlay's pixel params, so an interrupted slide resumes
        // from where the overlay actually is.
        val from = (overlay.layoutParams as LayoutParams).toRelativeBounds(rect = frame)
        val to: RectF = camera.layout
        // Example: from (0,0)-(0.5,0.5) to (0.5,0)-(1,0.5), value 0.5 gives left 0.25, top 0,
        // width 0.5, height 0.5.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                val left = lerp(from.left, to.left, value)
                val top = lerp(from.top, to.top, value)
                val width = lerp(from.width(), to.width(), value)
                val height = lerp(from.height(), to.height(), value)
                overlay.updateLayoutParams(RectF(left, top, width + left, height + top), frame)
                overlay.alpha = lerp(startAlpha, 1f, value)
            }
            start()
        }
    }

    /**
     * Entering fullscreen prefers the camera's standalone track. Leaving picks the multi-view
     * track that shows the main camera largest, or defaultProjectionName when that yields nothing.
     * The player item is then replaced by the item with that id.
     */
    protected open fun onFullscreenChanged(id: String, isFullscreen: Boolean) {
        Logger2.debug(TAG, "onFullscreenChanged: `$id` full? $isFullscreen")
        val trackId = if (isFullscreen) {
            findHighQualityTrack(id)
        } else {
            mainCamera?.name?.let { findHighQualityTrack(it, true) } ?: multiView?.defaultProjectionName
        }
        if (trackId != null) {
            Logger2.log(TAG, "change track: `$trackId` current=${player?.item?.id}")
            player?.item = player?.items?.firstOrNull { it.id == trackId }
        }
    }

    /**
     * Searches multi-view tracks only, picking the one that composes this camera at the largest
     * area.
     */
    protected open fun onMainCameraChanged(id: String, oldId: String?) {
        Logger2.log(TAG, "onMainCameraChanged: `$id` ${if (oldId != null) " <- $oldId" else ""}")
        val trackId = findHighQualityTrack(id, true)
        if (trackId != null) {
            Logger2.log(TAG, "change track: `$trackId` current=${player?.item?.id}")
            player?.item = player?.items?.firstOrNull { it.id == trackId }
        }
    }

    // Prefers the single-camera track, else the multi-view track showing the camera at the largest size
    private fun findHighQualityTrack(cameraId: String, multiViewOnly: Boolean = false): String? {
        // Null when the media has no multi-track set. Each track scores the width times height of
        // this camera's entry in composingLayout, or 0 if absent; for example, 0.5x0.5=0.25 beats
        // 0.3x0.3=0.09. maxByOrNull keeps the first of equal scores, so a non-empty list always
        // yields an id.
        val tracks = player?.media?.multiTrackSet?.multiTracks ?: return null
        if (!multiViewOnly) {
            tracks.firstOrNull { it.id == cameraId && it.layout == null }?.let { return it.id }
        }
        return tracks.maxByOrNull { track ->
            track.layout?.composingLayout?.firstOrNull { it.id == cameraId }?.let { it.width * it.height } ?: 0
        }?.id
    }

    private fun findMultiView(): MultiViewVideoView? =
        findParentMatching { it.findViewOfType(MultiViewVideoView::class.java) != null }
            ?.findViewOfType(MultiViewVideoView::class.java)

    /**
     * Only records the destination; snap performs the movement.
     */
    private fun setTargetLayout(camera: CameraView, layout: Layout) {
        camera.targetBounds.set(layout)
    }

    /**
     * Animates bounds toward targetBounds and pushes every frame to the view and GL object; with a
     * duration of 0 or less it jumps in one step. Inside this extension, animator is the camera's
     * own, so cancelling stops only this camera's previous snap.
     */
    private fun CameraView.snap(
        duration: Long = animationDuration,
        frame: Rect = multiViewFrame,
        interpolator: Interpolator = AccelerateDecelerateInterpolator()
    ) {
        animator?.cancel()
        animator = null
        if (duration <= 0) {
            moveTo(targetBounds, frame)
            return
        }

        // Copied because bounds is rewritten on every frame.
        startBounds.set(bounds)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.interpolator = interpolator
            setDuration(duration)
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Example: start (0,0)-(1,1), target (0.5,0.5)-(0.75,0.75), value 0.5 gives left
                // 0.25, top 0.25, width 0.625, height 0.625.
                val left = lerp(startBounds.left, targetBounds.left, value)
                val top = lerp(startBounds.top, targetBounds.top, value)
                val width = lerp(startBounds.width(), targetBounds.width(), value)
                val height = lerp(startBounds.height(), targetBounds.height(), value)
                moveTo(left, top, width, height, frame)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // onAnimationEnd also runs after cancel, so isAnimating reads false once the
                    // snap stops either way.
                    this@snap.animator = null
                }
            })
            start()
        }
    }

    /**
     * The single write path for a camera's position, keeping relative bounds, the child view and
     * the GL target in step.
     */
    private fun CameraView.moveTo(left: Float, top: Float, width: Float, height: Float, frame: Rect = multiViewFrame) {
        bounds.set(left, top, width + left, height + top)
        view?.updateLayoutParams(bounds, frame)
        updateGlObject(name, bounds)
    }

    private fun CameraView.moveTo(bounds: RectF, frame: Rect = multiViewFrame) {
        moveTo(bounds.left, bounds.top, bounds.width(), bounds.height(), frame)
    }

    /**
     * Mutates the matching GL object's target in place and requests a redraw; without a multi-view
     * it does nothing.
     */
    private fun updateGlObject(name: String, bounds: RectF) {
        val multiView = multiView ?: return
        multiView.glObjects.firstOrNull { it.name == name }?.target?.set(bounds)
        multiView.requestRender()
    }

    /**
     * Truncates each product toward zero. Right and bottom are the truncated width and height
     * added to the origin.
     */
    private fun RectF.toAbsoluteBounds(out: Rect = Rect(), rect: Rect = multiViewFrame): Rect {
        val absLeft = rect.left + (left * rect.width()).toInt()
        val absTop = rect.top + (top * rect.height()).toInt()
        out.set(
            absLeft,
            absTop,
            (width() * rect.width()).toInt() + absLeft,
            (height() * rect.height()).toInt() + absTop
        )
        return out
    }

    /**
     * Inverse of toAbsoluteBounds, built from margins and size. Because the forward direction
     * truncates, a round trip can drift by under one pixel.
     */
    private fun LayoutParams.toRelativeBounds(out: RectF = RectF(), rect: Rect = multiViewFrame): RectF {
        val relLeft = (leftMargin - rect.left).toFloat() / rect.width()
        val relTop = (topMargin - rect.top).toFloat() / rect.height()
        out.set(
            relLeft,
            relTop,
            width.toFloat() / rect.width() + relLeft,
            height.toFloat() / rect.height() + relTop
        )
        return out
    }

    /**
     * Returns the params so addView can take them directly.
     */
    private fun View.updateLayoutParams(bounds: RectF, rect: Rect): LayoutParams =
        bounds.toAbsoluteBounds(rect = rect).let {
            modifyLayoutParams {
                leftMargin = it.left
                topMargin = it.top
                width = it.width()
                height = it.height()
            }
        }

    /**
     * Reuses existing FrameLayout params or starts from 0x0, then reassigns them so the view
     * requests a new layout.
     */
    private fun View.modifyLayoutParams(block: LayoutParams.() -> Unit): LayoutParams {
        val params = layoutParams as? LayoutParams ?: LayoutParams(0, 0)
        params.block()
        layoutParams = params
        return params
    }

    companion object {
        private const val TAG = "MultiViewTvLayout"
    }

    /**
     * RectF in relative frame coordinates, tagged with a sprite name. EMPTY is one shared instance
     * for cameras without a slot.
     */
    private class Layout(var id: String): RectF() {
        companion object {
            val EMPTY = Layout("EMPTY")
        }
    }

    @Suppress("MemberVisibilityCanPrivate")
    class CameraInfo(
        val id: String,
        val bounds: Rect
    )

    /**
     * Tracks a camera through three rectangles: bounds is where it is now, targetBounds is where a
     * snap ends, and startBounds is where the current snap began.
     */
    private class CameraView(val name: String, val view: View?) {
        val bounds = RectF()
        val targetBounds = RectF()
        val startBounds = RectF()
        var layout: Layout = Layout.EMPTY
        var animator: ValueAnimator? = null

        val isAnimating: Boolean
            get() = animator?.isRunning == true
    }

    /**
     * Kept as a single instance so the size callbacks can remove a pending refresh before posting
     * a new one.
     */
    private val refreshRunnable = Runnable {
        refreshLayouts()
    }
}

/**
 * t=0 gives start and t=1 gives end; for example, lerp(0.2, 0.6, 0.5) = 0.4.
 */
private fun lerp(start: Float, end: Float, t: Float): Float {
    return start + (end - start) * t
}

/**
 * Cancels the view's running property animation first, so a new fade replaces the previous one
 * instead of queueing behind it.
 */
internal fun View.animateAlpha(alpha: Float) {
    animate().run {
        cancel()
        alpha(alpha)
        start()
    }
}
