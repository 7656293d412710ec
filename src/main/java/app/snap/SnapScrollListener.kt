/*
 * Reports which adapter position a SnapHelper has snapped to, to an optional SnapPositionListener.
 * Each scroll event forwards the movement with the last settled position, then reports the live
 * snap position if it differs from the last one reported. When scrolling turns idle, it reports
 * onSnapChanged or onSnapUnchanged against the last settled position.
 */
package app.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private var listener: SnapPositionListener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Updated only when scrolling turns idle.
     */
    private var snapPosition: Int = 0
    private var lastSnapPosition: Int = 0

    private fun findSnapPosition(recyclerView: RecyclerView): Int {
        // No layout manager or snap view yields 0, the same as the first item.
        val layoutManager = recyclerView.layoutManager ?: return 0
        val snapView = snapHelper.findSnapView(layoutManager) ?: return 0
        return layoutManager.getPosition(snapView)
    }

    private fun notifySnapPositionChanged(recyclerView: RecyclerView) {
        val currentSnapPosition = findSnapPosition(recyclerView)
        if (lastSnapPosition != currentSnapPosition) {
            listener?.onSnapPositionChanged(currentSnapPosition)
            lastSnapPosition = currentSnapPosition
        }
    }

    private fun notifySnapSettled(recyclerView: RecyclerView) {
        val position = findSnapPosition(recyclerView)
        if (snapPosition != position) {
            // True when moving back, e.g. settling at 3 after 5.
            listener?.onSnapChanged(position, snapPosition > position)
            snapPosition = position
        } else {
            listener?.onSnapUnchanged(position)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapSettled(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener?.onScrolled(recyclerView, dx, dy, snapPosition)
        notifySnapPositionChanged(recyclerView)
    }

}
