/*
 * Re-fits the modal's height whenever the dialog's bottom sheet changes state, passing the new
 * state and the coordinator's height to adjustModalHeight; slide progress is ignored.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerModalDisplayInfo
import app.resources.ResourceIds

/**
 * ModalDialog의 BottomSheetBehavior 콜백
 */
class ModalBottomSheetCallback internal constructor(
    private val layout: FrameLayout,
    private val dialog: ModalDialog,
    private val modalDisplayInfo: CalreDexViewerModalDisplayInfo
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val coordinatorLayout = dialog.findViewById<CoordinatorLayout>(ResourceIds.Id.coordinator)
        // When the coordinator view is not found, height 0 is passed instead of skipping the
        // adjustment.
        adjustModalHeight(layout, dialog, modalDisplayInfo, newState, coordinatorLayout?.height ?: 0)
    }
}
