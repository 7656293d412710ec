/*
 * Installed on a sheet by from and then configured from the display info by setup; setCustomView
 * names the one scrolling view that may drag the sheet.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerModalDisplayInfo

/**
 * The modal sheet's behaviour: sized from the display info, and dragged only by the content view
 * it is given (the web page), not by other scrolling views inside the sheet.
 */
internal class CalreDexViewerModalBehavior : BottomSheetBehavior<FrameLayout>() {

    private var customView: View? = null

    fun setCustomView(view: View?) {
        customView = view
    }

    fun setup(displayInfo: CalreDexViewerModalDisplayInfo, sheetLayout: FrameLayout) {
        isDraggable = displayInfo.isDraggable
        // Turning fitToContents off enables the half-expanded state and the expanded offset set
        // below.
        isFitToContents = false
        // The behaviour accepts only a ratio strictly between 0 and 1.
        if (displayInfo.halfViewRatio > 0f && displayInfo.halfViewRatio < 1f) {
            halfExpandedRatio = displayInfo.halfViewRatio
        }
        (sheetLayout.parent as? View)?.height?.let { peekHeight = (it * displayInfo.collapsedViewRatio).toInt() }
        // The peek height set just before is the parent's height times collapsedViewRatio (2000 ×
        // 0.3 gives 600); it is left unchanged when the parent is not a View.
        expandedOffset = displayInfo.getTopOffset()
        state = displayInfo.startState
    }

    fun addCallback(callback: BottomSheetCallback) = addBottomSheetCallback(callback)

    /**
     * Refusing other targets lets inner lists scroll without dragging the sheet; with no
     * customView set, any target may start a drag.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = (customView == null || target === customView) &&
        super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    companion object {
        /** The sheet's behaviour, replacing the dialog's stock one the first time. */
        fun from(sheetLayout: FrameLayout): CalreDexViewerModalBehavior {
            val params = sheetLayout.layoutParams as CoordinatorLayout.LayoutParams
            // Reuses an installed behaviour so that repeated calls keep its state and callbacks;
            // the cast requires CoordinatorLayout params.
            return params.behavior as? CalreDexViewerModalBehavior
                ?: CalreDexViewerModalBehavior().also { params.behavior = it }
        }
    }
}
