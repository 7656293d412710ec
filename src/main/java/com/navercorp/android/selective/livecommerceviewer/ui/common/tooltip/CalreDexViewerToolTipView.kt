/*
 * Draws a tooltip as a FrameLayout that holds a rounded text bubble and a small square arrow, and
 * places it next to a target view. setPointPositionInfo decides which edge of the bubble carries
 * the arrow, where along that edge it sits and which side of the text gets a margin for it.
 * alignToView then moves the whole view beside its target using the stored placement. Call
 * setPointPositionInfo before alignToView, and align only after layout, because alignToView reads
 * this view's current width and height.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ResourceIds

/**
 * A text bubble with an arrow on the side that faces its target: a tooltip placed left of the
 * target points right, one placed above it points down, and so on.
 */
class CalreDexViewerToolTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Arrow side in pixels: 8 dp, which is 24 px at density 3.
     */
    private val arrowSize = (8 * density).toInt()
    private val textView = AppCompatTextView(context).apply {
        background = GradientDrawable().apply { cornerRadius = 4 * density; setColor(0xE6000000.toInt()) }
        setTextColor(0xFFFFFFFF.toInt())
    }
    private val arrowView = AppCompatImageView(context).apply {
        id = ResourceIds.Id.ivTooltipArrow
        setImageDrawable(GradientDrawable().apply { setColor(0xE6000000.toInt()) })
    }
    private var placement: TooltipPlacement = TooltipPlacement.TopTooltipPlacement()

    init {
        // The text is added first and the arrow second, so the arrow is drawn over the bubble
        // where they meet.
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(arrowView, LayoutParams(arrowSize, arrowSize))
        // Applies the default placement, so a new tooltip is laid out for TopTooltipPlacement's
        // defaults.
        setPointPositionInfo(placement)
    }

    /** Padding around the text, in dp. */
    fun setInnerPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Converted from dp and truncated: 10 dp at density 2.75 gives 27 px.
        textView.setPadding((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }

    fun setToolTipText(text: CharSequence) {
        textView.text = text
    }

    /** Puts the arrow on the edge that faces the target, aligned and shifted as the placement says. */
    fun setPointPositionInfo(placement: TooltipPlacement) {
        this.placement = placement
        val (alignment, offset) = when (placement) {
            is TooltipPlacement.LeftTooltipPlacement -> placement.pointOffset to placement.offset
            is TooltipPlacement.TopTooltipPlacement -> placement.pointOffset to placement.offset
            is TooltipPlacement.RightTooltipPlacement -> placement.pointOffset to placement.offset
            is TooltipPlacement.BottomTooltipPlacement -> placement.pointOffset to placement.offset
        }
        val vertical = placement is TooltipPlacement.LeftTooltipPlacement || placement is TooltipPlacement.RightTooltipPlacement
        // For a left or right tooltip the arrow moves along a vertical edge, so START and END map
        // to top and bottom; any other alignment centers it.
        val along = when (alignment) {
            TooltipAlignment.START -> if (vertical) Gravity.TOP else Gravity.START
            TooltipAlignment.END -> if (vertical) Gravity.BOTTOM else Gravity.END
            else -> if (vertical) Gravity.CENTER_VERTICAL else Gravity.CENTER_HORIZONTAL
        }
        val edge = when (placement) {
            is TooltipPlacement.LeftTooltipPlacement -> Gravity.END
            is TooltipPlacement.RightTooltipPlacement -> Gravity.START
            is TooltipPlacement.TopTooltipPlacement -> Gravity.BOTTOM
            is TooltipPlacement.BottomTooltipPlacement -> Gravity.TOP
        }
        // Example: a top tooltip with END alignment and offset 6 gets gravity BOTTOM|END and, at
        // density 2, a translationX of 12 px.
        arrowView.layoutParams = LayoutParams(arrowSize, arrowSize, edge or along)
        arrowView.translationX = if (vertical) 0f else offset * density
        arrowView.translationY = if (vertical) offset * density else 0f
        (textView.layoutParams as LayoutParams).setMargins(
            if (edge == Gravity.START) arrowSize else 0,
            if (edge == Gravity.TOP) arrowSize else 0,
            if (edge == Gravity.END) arrowSize else 0,
            if (edge == Gravity.BOTTOM) arrowSize else 0
        )
        // The text margin was changed in place on its existing params, and that alone does not
        // start a layout pass.
        requestLayout()
    }

    /** Moves this tooltip so that its arrow points at the middle of [targetView], [paddingTiling] px away. */
    fun alignToView(targetView: View, paddingTiling: Int) {
        val target = IntArray(2).also(targetView::getLocationInWindow)
        // If the parent is not a View, the array stays at 0, 0 and window coordinates are used as
        // they are.
        val parent = IntArray(2).also { (parent as? View)?.getLocationInWindow(it) }
        val targetX = target[0] - parent[0]
        val targetY = target[1] - parent[1]
        when (placement) {
            is TooltipPlacement.TopTooltipPlacement -> {
                // Centered over the target: a target at x 100 that is 50 px wide, with a tooltip
                // 150 px wide, gives x = 100 + (50 - 150) / 2 = 50.
                x = targetX + (targetView.width - width) / 2f
                y = targetY - height - paddingTiling.toFloat()
            }
            is TooltipPlacement.BottomTooltipPlacement -> {
                x = targetX + (targetView.width - width) / 2f
                y = targetY + targetView.height + paddingTiling.toFloat()
            }
            is TooltipPlacement.LeftTooltipPlacement -> {
                // Left of the target by the tooltip's width plus the gap, and centered vertically.
                x = targetX - width - paddingTiling.toFloat()
                y = targetY + (targetView.height - height) / 2f
            }
            is TooltipPlacement.RightTooltipPlacement -> {
                x = targetX + targetView.width + paddingTiling.toFloat()
                y = targetY + (targetView.height - height) / 2f
            }
        }
    }

    /** Shows the tooltip unless it is already shown or has no text. */
    fun showTooltipIfNeeded() {
        if (visibility != VISIBLE && !textView.text.isNullOrEmpty()) {
            // This never hides the tooltip; it only makes it visible.
            visibility = VISIBLE
        }
    }
}
