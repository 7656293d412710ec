/*
 * Draws a border over the selected signal of a GL multiview video view and, in list mode, lets the
 * user scroll the row of signals and pick one by tapping. addListener stores the UI context and
 * mirrors pipEnabled into expanded, whose setter animates the items between their hidden
 * main-layout rects and a bottom row. onDimensionChanged calls setup, which finds the GL view,
 * loads sprites from toVideoItems and inserts a full-frame "main" copy, then picks the selected
 * item and builds the border view. Item targets are fractions of the GL view's bounds, and each
 * change to them is followed by requestRender.
 */
package com.naver.zentemex.ui.component.multiview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.distance
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.ui.extensions.rectFromSize
import com.naver.zentemex.ui.listener.GestureDispatcher
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.ui.utils.MultiViewGestureDetector
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.MultiViewVideoView
import com.naver.zentemex.video.ProjectionView
import com.naver.zentemex.video.VideoView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * GL 렌더링하는 View에 겹쳐져 선택된 멀티뷰 신호에 테두리를 그리고,
 * list 모드로 변경 시에 목록에서 선택, 스크롤을 지원하는 Layout
 */
open class ListMultiViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry, PlayerEventListener, PlayerListener, GestureDispatcher.GestureListener {

    /**
     * Handed to uiContext.dispatchUiEvent when the list animation starts; it calls
     * onOverlayVisibilityChanged(true) on the listener it receives.
     */
    private object ControlsShowSetter : (PlayerListener) -> Unit {
        override fun invoke(listener: PlayerListener) = listener.onOverlayVisibilityChanged(true)
    }
    /**
     * Dispatched in onAnimationEnd of animateToMainLayout, after the list items have slid out.
     */
    private object ControlsHideSetter : (PlayerListener) -> Unit {
        override fun invoke(listener: PlayerListener) = listener.onHideControls()
    }
    /**
     * Dispatched at the end of attachMainProjection, each time the sprites are rebuilt.
     */
    private object ListModeSetter : (PlayerListener) -> Unit {
        override fun invoke(listener: PlayerListener) = listener.onViewModeChanged(MultiViewContainer.LayoutType.LIST)
    }

    companion object {
        private const val TAG = "ListMultiViewLayout"
        /**
         * Name given to the full-frame copy made in attachMainProjection; getListProjections
         * leaves out sprites with this name.
         */
        private const val MAIN_NAME = "main"
        /**
         * Name of the GL object whose visibility onVisibilityChanged toggles.
         */
        private const val DIM_NAME = "dim"
    }

    private var uiContext: PrismUiContext? = null
    private var glView: MultiViewVideoView? = null

    /**
     * The list item whose source matches the main projection's source. Its alpha is kept at 0 so
     * that only the border view marks it, while the other items stay at .5.
     */
    private var selectedProjection: ProjectionView.VideoItem? = null
    /**
     * A plain child View with a stroked border, placed over the selected item through FrameLayout
     * margins.
     */
    private var selectionFrame: View? = null
    /**
     * True means list mode. The setter ignores an unchanged value, so each layout animation starts
     * only on a real change. pipEnabled drives it, and tapping the item already shown sets it to
     * false.
     */
    private var expanded = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (field) {
                animateToListLayout()
            } else {
                animateToMainLayout()
            }
        }

    /**
     * The single layout animator. Each new animation cancels the previous one, and
     * scrollProjections ignores drags while it runs.
     */
    private var animator: ValueAnimator? = null
    private val gestureListener = ProjectionGestureListener()
    private val gestureDetector = MultiViewGestureDetector(context, gestureListener)

    /**
     * Turns touches into horizontal scrolling of the list and selection by tap. Drags and flings
     * act only while expanded.
     */
    private inner class ProjectionGestureListener : MultiViewGestureDetector.Listener() {
        private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

        private var velocityTracker: VelocityTracker? = null

        // Reuses the existing tracker after clearing it and obtains a new one only when none is
        // held.
        @SuppressLint("Recycle")
        private fun obtainTracker() {
            velocityTracker = velocityTracker?.apply { clear() }
                ?: VelocityTracker.obtain()
        }

        private fun recycleTracker() {
            velocityTracker?.recycle()
            velocityTracker = null
        }

        // Velocity is in pixels per second (units of 1000 ms) and capped at maxFlingVelocity.
        // Returns 0 when no tracker exists, as when the gesture began while collapsed.
        private fun computeXVelocity(event: MotionEvent): Float {
            velocityTracker?.apply {
                addMovement(event)
                computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                return xVelocity
            }
            return 0F
        }

        // The fling runs on an unbounded virtual x coordinate. continueScroll turns its progress
        // into scroll deltas.
        private val scroller = OverScroller(context)
        private var lastX = 0
        private val scrollRunnable = Runnable { continueScroll() }

        // Each step passes the change in the fling's x since lastX to scrollProjections, then
        // reposts itself. It stops when the scroller finishes or the list collapses. Example:
        // lastX 300 and currX 340 give dx 40, and lastX becomes 340.
        private fun continueScroll() {
            if (!scroller.computeScrollOffset()) {
                return
            }
            if (!expanded) {
                return
            }
            val scrollX = scroller.currX
            val dx = scrollX - lastX
            lastX = scrollX
            if (dx != 0) {
                scrollProjections(dx)
            }
            post(scrollRunnable)
        }

        // Reused buffer, so the PointF returned by toNormalizedPoint is overwritten by the next
        // call.
        private val point = PointF()

        // Maps a touch into the 0..1 space of the item targets. Example: rect left 0, width 1000
        // and touch x 250 give x 0.25.
        private fun toNormalizedPoint(event: MotionEvent, rect: Rect): PointF {
            point.x = (event.x - rect.left) / rect.width()
            point.y = (event.y - rect.top) / rect.height()
            return point
        }

        // A new touch cancels any pending fling step. A tracker is held only while expanded, so
        // collapsed gestures record no velocity.
        override fun onDown(event: MotionEvent) {
            if (expanded) {
                obtainTracker()
            } else {
                recycleTracker()
            }
            removeCallbacks(scrollRunnable)
            velocityTracker?.addMovement(event)
        }

        // A drag aborts a fling still running in the scroller, so the drag and the fling don't
        // both move the list.
        override fun onScroll(event: MotionEvent, distanceX: Int, distanceY: Int) {
            if (expanded) {
                velocityTracker?.addMovement(event)
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                scrollProjections(distanceX)
            }
        }

        // The fling starts at the touch x, so the first delta in continueScroll is measured from
        // the release point. Its x limits are unbounded because scrollProjections does the
        // clamping at the list edges. The tracker is recycled in every case.
        override fun onUp(event: MotionEvent) {
            if (expanded) {
                val velocityX = computeXVelocity(event)
                if (abs(velocityX) > minFlingVelocity) {
                    lastX = event.x.toInt()
                    scroller.fling(
                        lastX, 0, velocityX.toInt(), 0,
                        Int.MIN_VALUE, Int.MAX_VALUE, 0, 0
                    )
                    post(scrollRunnable)
                }
            }
            recycleTracker()
        }

        // Among the items whose target contains the tap, picks the one with the nearest center. If
        // its source differs from the main one, that source is shown full-frame and the border
        // moves with a fade. Tapping the item already shown collapses the list. Taps are ignored
        // while collapsed.
        override fun onSingleTapConfirmed(event: MotionEvent) {
            recycleTracker()
            val frame = getMultiViewFrame()
            val e = toNormalizedPoint(event, frame)
            if (expanded) {
                getListProjections()?.let { projections ->
                    val selected = projections.filter {
                        it.target.contains(e.x, e.y)
                    }.minByOrNull { projection ->
                        distance(e.x, e.y, projection.target.centerX(), projection.target.centerY())
                    }
                    if (selected == null) {
                        return
                    }
                    val mainSource = getMainProjection()?.source
                    if (mainSource != selected.source) {
                        // Overwrites the main projection's source rect in place, so the full-frame
                        // sprite now samples the chosen signal.
                        mainSource?.set(selected.source)
                        // Restores the previous selection to the dimmed alpha that the other list
                        // items use.
                        selectedProjection?.setAlpha(.5F)
                        selectedProjection = selected
                        updateSelectedProjection(true)
                        glView?.requestRender()
                    } else {
                        expanded = false
                    }
                }
            }
        }
    }

    /**
     * Reused by getMultiViewFrame, so callers share the returned Rect.
     */
    private var frameRect = Rect()
    private val locationBuffer = intArrayOf(0, 0)

    /**
     * Gives the GL view's bounds in this layout's coordinates by subtracting the two window
     * positions. Example: GL view at (0,200) in the window, this layout at (0,100), size 1080×608,
     * gives (0,100,1080,708). The rect is empty when there is no GL view.
     */
    private fun getMultiViewFrame(): Rect {
        val view = glView
        if (view == null) {
            frameRect.set(0, 0, 0, 0)
        } else {
            view.getLocationInWindow(locationBuffer)
            val left0 = locationBuffer[0]
            val top0 = locationBuffer[1]
            this.getLocationInWindow(locationBuffer)
            val left1 = locationBuffer[0]
            val top1 = locationBuffer[1]
            val l = left0 - left1
            val t = top0 - top1
            frameRect.set(
                l, t, l + view.width, t + view.height
            )
        }
        return frameRect
    }

    private fun getPlayer() = uiContext?.player

    /**
     * Scales a normalized rect into pixels inside frame. Example: frame (0,100,1000,700) and
     * bounds (0.1,0.7,0.4,1.0) give left 100, top 520, right 400, bottom 700.
     */
    private fun toAbsoluteBounds(bounds: RectF, out: Rect = Rect(), frame: Rect = getMultiViewFrame()): Rect {
        val left = frame.left + (bounds.left * frame.width()).toInt()
        val top = frame.top + (bounds.top * frame.height()).toInt()
        out.set(
            left,
            top,
            (bounds.width() * frame.width()).toInt() + left,
            (bounds.height() * frame.height()).toInt() + top
        )
        return out
    }

    /**
     * Sizes view to the pixel rect and positions it with left and top margins inside this
     * FrameLayout.
     */
    private fun updateFrameLayout(view: View, f: RectF, rect: Rect): FrameLayout.LayoutParams {
        val bounds = toAbsoluteBounds(f, frame = rect)
        return view.applyLayoutParams { params ->
            params.width = bounds.width()
            params.height = bounds.height()
            params.leftMargin = bounds.left
            params.topMargin = bounds.top
        }
    }

    /**
     * Reuses the view's FrameLayout params when present, otherwise creates new ones. Assigning
     * them back makes the view lay out again.
     */
    private fun View.applyLayoutParams(
        block: (FrameLayout.LayoutParams) -> Unit
    ): FrameLayout.LayoutParams {
        val params = (layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(0, 0)
        block(params)
        layoutParams = params
        return params
    }

    /**
     * Writes the rect into the selected item's target and then lays view over it. Does nothing
     * when no item is selected.
     */
    private fun moveSelectedTo(view: View, l: Float, t: Float, w: Float, h: Float, rect: Rect = getMultiViewFrame()) {
        selectedProjection?.let {
            val target = it.target
            target.set(l, t, l + w, t + h)
            updateFrameLayout(view, target, rect)
        }
    }

    private fun ProjectionView.VideoItem.isSelected() = this == selectedProjection

    private fun getSourceAspectRatio(it: ProjectionView.VideoItem) =
        it.source.width() / it.source.height()

    /**
     * Converts a pixel delta into a fraction of the frame width and clamps it, so the first item's
     * left stays at or before margin and the last item's right stays at or past 1 − margin.
     * Example: width 1000, margin 0.024 and dx −100 give −0.1. A last right of 1.05 would land at
     * 0.95, so the delta becomes −0.074. The exact-equality checks stop further movement once the
     * list is clamped.
     */
    private fun scrollProjections(dx: Int) {
        if (animator?.isRunning == true) {
            return
        }
        val glView = this.glView ?: return
        val frameRect = getMultiViewFrame()
        val margin = DisplayUtils.dpToPx(8, context).toFloat() / frameRect.width()
        var velocity = dx.toFloat() / frameRect.width()
        if (dx < 0) {
            val listEndPoint = getListProjections()?.lastOrNull()?.target?.right ?: 0F
            if (listEndPoint == 1 - margin) {
                return
            }
            if (listEndPoint + velocity < 1 - margin) {
                velocity = (1 - margin) - listEndPoint
            }
        } else {
            val listStartPoint = getListProjections()?.firstOrNull()?.target?.left ?: 0F
            if (listStartPoint == margin) {
                return
            }
            if (listStartPoint + velocity > margin) {
                velocity = margin - listStartPoint
            }
        }
        getListProjections()?.forEach {
            it.target.offset(velocity, 0F)
            // Every item is dimmed here, and updateSelectedProjection then hides the selected one
            // again.
            it.setAlpha(.5F)
        }
        updateSelectedProjection()
        glView.requestRender()
    }

    /**
     * Builds a new list on each call, in sprite order.
     */
    private fun getListProjections() =
        glView?.run {
            glVideoSprites.filter { it.name != MAIN_NAME }
        }

    private fun getMainProjection() =
        glView?.run {
            glVideoSprites.firstOrNull()
        }

    /**
     * Hides the selected sprite and moves the border view onto its target. Runs on every animation
     * frame so the border tracks the item. withAnimation fades the border in.
     */
    private fun updateSelectedProjection(withAnimation: Boolean = false) {
        selectedProjection?.target?.let { target ->
            selectedProjection?.setAlpha(0F)
            selectionFrame?.run {
                moveViewTo(this, target)
            }
            if (withAnimation) {
                selectionFrame?.fade(View.VISIBLE, 250L)
            }
        }
    }

    private fun moveViewTo(view: View, f: RectF, rect: Rect = getMultiViewFrame()) {
        moveSelectedTo(view, f.left, f.top, f.width(), f.height(), rect)
    }

    private fun getDim(): ProjectionView.GlObject? {
        return glView?.run {
            glObjects.firstOrNull { it.name == DIM_NAME }
        }
    }

    /**
     * Cancels any running layout animation before the main projection is rebuilt.
     */
    private fun initGlView(glView: MultiViewVideoView) {
        Logger2.i(TAG, "init")
        resetAnimation()
        attachMainProjection(glView)
    }

    /**
     * Inserts a full-frame copy of the first video sprite at index 0 of glObjects and picks the
     * list item with the same source as the main projection. It then rebuilds the border view,
     * with corner radius set to the item's pixel width times scale() minus the stroke width.
     */
    private fun attachMainProjection(glView: MultiViewVideoView) {
        glView.glObjects.add(
            0,
            glView.glVideoSprites.first().copy(
                target = RectF(0F, 0F, 1F, 1F),
                name = MAIN_NAME
            )
        )
        glView.requestRender()

        selectedProjection = getListProjections()?.firstOrNull {
            it.source == getMainProjection()?.source
        }
        // Removes the previous border so that repeated setup calls don't stack views.
        selectionFrame?.let { removeView(it) }
        selectedProjection?.let {
            selectionFrame = View(context).also { v ->
                v.background = GradientDrawable().apply {
                    val w = DisplayUtils.dpToPx(3, v.context)
                    shape = GradientDrawable.RECTANGLE
                    setStroke(w, Color.parseColor("#4f64db"))
                    setColor(Color.TRANSPARENT)

                    val widthPx = it.target.width() * getMultiViewFrame().width() * it.scale()
                    cornerRadius = widthPx - w
                }
                // Starts hidden. animateToListLayout fades it in.
                v.visibility = View.GONE
                addView(v, updateFrameLayout(v, it.target, getMultiViewFrame()))
            }
        }

        uiContext?.dispatchUiEvent(ListModeSetter)
    }

    /**
     * Copies each item's current target, then over 250 ms interpolates to (0, 1, 0.333, 1.333),
     * the same below-frame rect toVideoItems starts from. The copies are needed because the
     * targets are mutated in place on each frame. At the end the items are hidden and
     * ControlsHideSetter is dispatched.
     */
    private fun animateToMainLayout() {
        getListProjections()?.run {
            val startMargins: MutableList<RectF> = ArrayList(this.size)
            forEach { startMargins.add(RectF(it.target)) }

            selectionFrame?.fade(View.GONE, 250L)

            animator?.cancel()
            animator = ValueAnimator.ofFloat(0F, 1F).apply {
                duration = 250L
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val progress = animator.animatedValue as Float
                        updateSelectedProjection()
                        // Items are matched to startMargins by index, which holds because both
                        // come from the same list.
                        forEachIndexed { index, item ->
                            item.target.set(
                                startMargins[index].left.lerp(0F, progress),
                                startMargins[index].top.lerp(1F, progress),
                                startMargins[index].right.lerp(0.33333334F, progress),
                                startMargins[index].bottom.lerp(1.3333334F, progress)
                            )
                        }
                        glView?.requestRender()
                    }
                })
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        glView?.requestRender()
                        uiContext?.dispatchUiEvent(ControlsHideSetter)
                        this@run.forEach {
                            it.setVisible(false)
                        }
                    }
                })
                start()
            }
        }
    }

    /**
     * Lays the items out left to right, starting at margin and advancing the running x (index) by
     * each end rect's width plus margin. The selected item is sized from its source aspect ratio
     * times 0.3 and 0.3. The others are sized from 0.4 and 0.4 divided by their aspect ratio, at 1
     * minus that value. Example: aspect 16/9 gives 0.225 and a y of 0.775.
     */
    private fun animateToListLayout() {
        glView?.let { glView ->
            val frameRect = getMultiViewFrame()
            val margin = DisplayUtils.dpToPx(8, context).toFloat() / frameRect.width()
            var index = margin
            val listProjectionsMargins = LinkedHashMap<String, Pair<RectF, RectF>>()

            selectionFrame?.fade(View.VISIBLE, 250L)

            getListProjections()?.forEach {
                val endMargin = if (it.isSelected()) {
                    rectFromSize(index, 0.7F, getSourceAspectRatio(it) * 0.3F, 0.3F)
                } else {
                    val margins = 0.4F / getSourceAspectRatio(it)
                    rectFromSize(index, 1F - margins, 0.4F, margins)
                }
                index += endMargin.width() + margin

                // Keyed by name, because each animation frame looks the object up in glObjects by
                // that name.
                listProjectionsMargins[it.name] = it.target to endMargin

                // Every item gets a black background and half alpha. The selected one is then
                // hidden by updateSelectedProjection on each frame.
                it.setBackgroundColor(Color.BLACK)
                it.setAlpha(.5F)
            }

            animator?.cancel()
            animator = ValueAnimator.ofFloat(0F, 1F).apply {
                duration = 250L
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val progress = animator.animatedValue as Float
                        updateSelectedProjection()
                        listProjectionsMargins.entries.forEach { id ->
                            glView.glObjects.firstOrNull { it.name == id.key }?.apply {
                                setVisible(true)
                                target.set(
                                    id.value.first.left.lerp(id.value.second.left, progress),
                                    id.value.first.top.lerp(id.value.second.top, progress),
                                    id.value.first.right.lerp(id.value.second.right, progress),
                                    id.value.first.bottom.lerp(id.value.second.bottom, progress)
                                )
                            }
                        }
                        glView.requestRender()
                    }
                })
                start()
            }
            // The controls are shown as soon as the animation starts, not when it ends.
            uiContext?.dispatchUiEvent(ControlsShowSetter)
        }
    }

    private fun resetAnimation() {
        Logger2.i(TAG, "reset")
        animator?.cancel()
        animator = null
    }

    /**
     * Climbs to the nearest ZenteMexView ancestor, then searches down for the MultiViewVideoView.
     * Returns null if either is missing.
     */
    private fun findGlView(): MultiViewVideoView? {
        val zenteMexView = findParentMatching { it is ZenteMexView }
        return zenteMexView?.findViewMatching { it is MultiViewVideoView } as? MultiViewVideoView
    }

    /**
     * Linear interpolation. Example: 0.2.lerp(0.6, 0.5) is 0.4.
     */
    private fun Float.lerp(other: Float, progress: Float) =
        this + (other - this) * progress

    /**
     * Uses the default track, or the first one when none is marked default, as the initial sprite
     * id. Does nothing further when no GL view is found.
     */
    private fun setup(media: Media) {
        val glView = findGlView()
        this.glView = glView
        if (glView != null) {
            val videoSprite = media.multiTrackSet?.multiTracks?.run {
                find { it.defaultTrack } ?: firstOrNull()
            }?.copy()

            glView.setSprites(toVideoItems(media), videoSprite?.id)
            initGlView(glView)
        }
    }

    /**
     * Shows or hides the dim object together with this view and redraws only when that object
     * exists.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (getDim() != null) {
            getDim()?.setVisible(isVisible)
            glView?.requestRender()
        }
    }

    /**
     * Builds one item per composing-layout entry, with its source mapped from the composing frame.
     * Each target starts below the frame at (0, 1, w, 1.333), where w is a third for a portrait
     * frame and two-thirds otherwise. A track without a layout gives one item named by its id, and
     * media without tracks gives an empty list.
     */
    open fun toVideoItems(media: Media): List<ProjectionView.VideoItem> {
        return media.multiTrackSet?.multiTracks?.run {
            find { it.defaultTrack } ?: firstOrNull()
        }?.copy()?.let { trackInfo ->
            trackInfo.layout?.let { aliasSet ->
                aliasSet.composingLayout.map {
                    ProjectionView.VideoItem(
                        MultiViewVideoView.mapFrame(aliasSet.composingFrame, it),
                        RectF(
                            0F,
                            1F,
                            if (aliasSet.composingFrame.height > aliasSet.composingFrame.width) 0.33333334F else 0.6666667F,
                            1.3333334F
                        ),
                        it.id
                    )
                }
            } ?: listOf(ProjectionView.VideoItem(name = trackInfo.id))
        } ?: emptyList()
    }

    /**
     * Every pipEnabled value goes into expanded, so the PiP state switches between main and list
     * layouts.
     */
    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        glView = findGlView()

        uiContext.pipEnabled.observe {
            expanded = it
        }
    }

    /**
     * Gestures are handled only when seekable is exactly false. A null UI context or a null value
     * makes the check fail, and the touch is ignored.
     */
    override fun onTouch(event: MotionEvent) {
        if (uiContext?.seekable?.value == false) {
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Cancels any running animation and drops the context and GL view.
     */
    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
        resetAnimation()
        glView = null
    }

    /**
     * Rebuilds the sprites and the main projection on every dimension change of the current media.
     */
    override fun onDimensionChanged(dimension: MediaDimension) {
        getPlayer()?.media?.run {
            setup(this)
        }
    }

    /**
     * Re-lays out the border after a size change. Skips the update while the GL view has no size.
     */
    private val updateRunnable = Runnable {
        val rect = getMultiViewFrame()
        if (rect.isEmpty) {
            return@Runnable
        }
        selectedProjection?.let { e ->
            selectionFrame?.let { frame ->
                updateFrameLayout(frame, e.target, rect)
            }
        }
    }

    /**
     * Removing before posting merges several size changes into one update, which runs after the
     * current layout pass.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }
}
