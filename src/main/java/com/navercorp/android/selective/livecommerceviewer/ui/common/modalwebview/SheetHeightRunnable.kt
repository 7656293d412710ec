/*
 * Re-fits the modal height for one bottom-sheet state captured at construction, reading the
 * coordinator's height when the Runnable runs rather than when it is built.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerModalDisplayInfo
import app.resources.ResourceIds

class SheetHeightRunnable(
    private val view: View,
    private val layout: FrameLayout,
    private val dialog: ModalDialog,
    private val modalDisplayInfo: CalreDexViewerModalDisplayInfo,
    private val newState: Int
) : Runnable {
    override fun run() {
        val coordinatorLayout = dialog.findViewById<CoordinatorLayout>(ResourceIds.Id.coordinator)
        // Same call as ModalBottomSheetCallback.onStateChanged; a missing coordinator yields
        // height 0.
        adjustModalHeight(layout, dialog, modalDisplayInfo, newState, coordinatorLayout?.height ?: 0)
    }
}
