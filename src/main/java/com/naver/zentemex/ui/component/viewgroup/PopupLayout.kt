/*
 * Lets the user drag a content view downward so it shrinks into a small popup anchored at its
 * bottom-left corner, with a button overlaid beside it and a bottom view below. ViewDragHelper
 * moves the content, and onViewPositionChanged turns its top into a 0–1 popupOffset. It then
 * scales the content, cross-fades the button and bottom view, and requests layout so onLayout
 * places all three around contentTop. On release, settleTo animates to offset 0 or 1, and
 * computeScroll keeps that animation going. Child roles come from PopupLayoutParams flags read
 * after inflation, and offset and mode changes are pushed to the content's PrismUiContext.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.findViewMatching
import kotlin.math.abs
import kotlin.properties.Delegates

class PopupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Vertical pixels a move over the content must travel since ACTION_DOWN before this layout
         * steals the gesture from its children.
         */
        const val SWIPE_THRESHOLD = 30
        /**
         * Fraction of the drag range a release must cross to switch state. With 0.1, a drag from
         * full size past offset 0.1 expands, and a drag from popup mode that falls below 0.9
         * collapses.
         */
        const val DEFAULT_POPUP_CHANGE_THRESHOLD = 0.1f
        /**
         * Only a starting value; each drag start replaces both scales with the insetWidth and
         * overlapHeight ratios.
         */
        const val DEFAULT_MIN_SCALE = 0.4f
    }

    private val dragHelper: ViewDragHelper

    private var contentView: View? = null
    private var popupButton: View? = null
    private var bottomView: View? = null

    /**
     * Pixel width of the shrunk content at offset 1, and the width taken away from the popup
     * button. It is 0 when the attribute is absent.
     */
    private val insetWidth: Int
    /**
     * Pixel height of the shrunk content at offset 1, which is also the height of the popup
     * button's strip at the content's bottom.
     */
    private val overlapHeight: Int

    private var lastTouchY: Float = 0.0f

    /**
     * Recomputed on every layout as this height minus the content height. Offset 1 corresponds to
     * top = paddingTop + dragRange.
     */
    private var dragRange: Int = 0
    /**
     * Written by the drag callback and read by onLayout, so the content stays where the drag left
     * it across relayouts.
     */
    private var contentTop: Int = 0

    var popupChangeThreshold: Float = DEFAULT_POPUP_CHANGE_THRESHOLD

    /**
     * 0 means full size and 1 means fully popped up; values are truncated to hundredths. Only real
     * changes reach speedFactor.
     */
    private var popupOffset: Float by Delegates.observable(0.0f) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            uiContext?.speedFactor?.set(newValue)
        }
    }

    /**
     * Set by settleTo from the target offset, not while dragging, so it records the last settled
     * state.
     */
    private var isPopupMode: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            uiContext?.adVisible?.set(newValue)
        }
    }
    private var minScaleX: Float = DEFAULT_MIN_SCALE
    private var minScaleY: Float = DEFAULT_MIN_SCALE

    private val uiContext: PrismUiContext?
        get() = (contentView as? ZenteMexView)?.uiContext

    init {
        dragHelper = ViewDragHelper.create(this, 1.0f, DragHelperCallback())
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP or ViewDragHelper.EDGE_BOTTOM)

        val a = context.obtainStyledAttributes(attrs, R.styleable.PopupLayout)
        insetWidth = a.getDimensionPixelSize(R.styleable.PopupLayout_insetWidth, 0)
        overlapHeight = a.getDimensionPixelSize(R.styleable.PopupLayout_overlapHeight, 0)
        popupChangeThreshold = a.getFloat(R.styleable.PopupLayout_popupChangeThreshold, 0.1f)
        a.recycle()
    }

    // Hit test against the visible (scaled) part of the content view, which is pivoted at its bottom.
    private fun isPointInContent(x: Int, y: Int): Boolean {
        val contentView = contentView ?: return false
        // The content shrinks toward its bottom, so only its lower part is hit. For example,
        // height 400 at scaleY 0.25 gives scaledTop = contentTop + 300.
        val scaledTop = contentTop + (contentView.measuredHeight - contentView.measuredHeight * contentView.scaleY).toInt()
        val contentBottom = contentTop + contentView.measuredHeight
        return x in (left until right) && y in scaledTop until contentBottom
    }

    private fun settleTo(offset: Float): Boolean {
        contentView ?: return false
        // Fixed before the animation runs, so the next release is judged against the state this
        // settle heads toward.
        isPopupMode = offset == 1.0f
        // For example, paddingTop 0, dragRange 600 and offset 1 give top 600.
        val top = (paddingTop + dragRange * offset).toInt()
        contentView?.let {
            // smoothSlideViewTo returns false when no motion is needed. Otherwise it needs a
            // frame, which computeScroll continues.
            if (dragHelper.smoothSlideViewTo(it, it.left, top)) {
                ViewCompat.postInvalidateOnAnimation(this)
                return true
            }
        }
        return false
    }

    fun expand(): Boolean {
        return settleTo(1.0f)
    }

    fun collapse(): Boolean {
        return settleTo(0.0f)
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = findViewMatching { (it.layoutParams as? PopupLayoutParams)?.pinned == true }
        popupButton = findViewMatching { (it.layoutParams as? PopupLayoutParams)?.topAnchored == true }
        bottomView = findViewMatching { (it.layoutParams as? PopupLayoutParams)?.bottomAnchored == true }

        popupButton?.setOnClickListener {
            // The button only collapses a fully settled popup; at any other offset a tap does
            // nothing.
            if (popupOffset == 1.0f) {
                collapse()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Gesture end clears the helper's tracking so the next ACTION_DOWN starts fresh.
                dragHelper.cancel()
                false
            }
            else -> {
                val y = ev.y
                var yd = 0.0f
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchY = y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        yd = abs(y - lastTouchY)
                    }
                }
                // A move is taken over when the helper asks for it or when a vertical move over
                // the visible content exceeds SWIPE_THRESHOLD.
                dragHelper.shouldInterceptTouchEvent(ev) || (isPointInContent(x.toInt(), y.toInt()) && yd > SWIPE_THRESHOLD)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val contentView = this@PopupLayout.contentView ?: return
        dragRange = height - contentView.height
        // The button's strip covers the last overlapHeight pixels of the content's unscaled bottom
        // edge.
        val overlapTop = contentTop + contentView.measuredHeight - overlapHeight
        // The button starts at the right edge of the scaled content, so it sits beside the shrunk
        // popup.
        val insetLeft = (contentView.measuredWidth * contentView.scaleX).toInt()
        this@PopupLayout.contentView?.run { layout(0, contentTop, right, contentTop + measuredHeight) }
        this@PopupLayout.popupButton?.run { layout(insetLeft, overlapTop, right, contentTop + contentView.measuredHeight) }
        this@PopupLayout.bottomView?.run { layout(0, contentTop + contentView.measuredHeight, right, contentTop + bottom) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is fed to the helper. The return value claims the gesture only when it lands
        // on the visible content.
        dragHelper.processTouchEvent(event)
        val y = event.y
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastTouchY = y
        }
        return isPointInContent(x.toInt(), y.toInt())
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return LayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): PopupLayoutParams {
        return PopupLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return PopupLayoutParams(context, attrs)
    }

    private inner class DragHelperCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the pinned content view can be dragged.
            return contentView == child
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val topBound: Int = paddingTop
            // Lowest allowed top: the content's bottom meets this layout's bottom, less the
            // content's own bottom padding.
            val bottomBound: Int = height - contentView!!.height - contentView!!.paddingBottom
            return top
                .coerceAtLeast(topBound)
                .coerceAtMost(bottomBound)
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return dragRange
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            if (state == ViewDragHelper.STATE_DRAGGING && contentView != null) {
                // Chosen so that at offset 1 the content measures insetWidth by overlapHeight
                // pixels; for example, 300 / 1080 gives about 0.278.
                minScaleX = insetWidth.toFloat() / contentView!!.width.toFloat()
                minScaleY = overlapHeight.toFloat() / contentView!!.height.toFloat()

                popupButton?.run {
                    // The button fills the width left of the popup's insetWidth.
                    layoutParams?.let { it.width = this@PopupLayout.width - insetWidth }
                    requestLayout()
                }
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val contentView = contentView ?: return
            contentTop = top
            // For example, top 255 with dragRange 600 gives 0.425, then 42, then 0.42. A zero
            // dragRange produces NaN or infinity before the clamp.
            popupOffset = ((top / dragRange.toFloat() * 100).toInt() / 100f).coerceAtLeast(0.0f).coerceAtMost(1.0f)
            contentView.pivotX = 0.0f
            // The pivot is the bottom-left corner, so the content shrinks toward the corner where
            // the button strip begins.
            contentView.pivotY = contentView.height.toFloat()
            contentView.scaleX = 1 - popupOffset * (1 - minScaleX)
            contentView.scaleY = 1 - popupOffset * (1 - minScaleY)

            popupButton?.alpha = popupOffset
            bottomView?.alpha = 1.0f - popupOffset

            // The children are positioned in onLayout from contentTop, so they move only after
            // this request.
            requestLayout()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            contentView ?: return
            // A settled popup collapses on any upward fling or when dragged below 1 − threshold.
            // From full size, any downward fling or a pass beyond the threshold expands, otherwise
            // it collapses.
            if (isPopupMode) {
                if (yvel < 0) {
                    collapse()
                } else if (popupOffset < (1 - popupChangeThreshold)) {
                    collapse()
                } else {
                    expand()
                }
            } else {
                if (yvel > 0) {
                    expand()
                } else {
                    if (popupOffset > popupChangeThreshold) {
                        expand()
                    } else {
                        collapse()
                    }
                }
            }
        }
    }

    /**
     * Marks which child is the content (pinned), the popup button (topAnchored) and the bottom
     * view (bottomAnchored). Each flag defaults to false.
     */
    class PopupLayoutParams : LayoutParams {
        var pinned: Boolean = false
        var topAnchored: Boolean = false
        var bottomAnchored: Boolean = false

        constructor(source: PopupLayoutParams) : super(source) {
            this.pinned = source.pinned
            this.topAnchored = source.topAnchored
            this.bottomAnchored = source.bottomAnchored
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PopupLayout_Layout)
            pinned = a.getBoolean(R.styleable.PopupLayout_Layout_pinned, false)
            topAnchored = a.getBoolean(R.styleable.PopupLayout_Layout_topAnchored, false)
            bottomAnchored = a.getBoolean(R.styleable.PopupLayout_Layout_bottomAnchored, false)
            a.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
