/*
 * Sets the sheet's height directly through its layout params.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerModalDisplayInfo

/**
 * Fits the sheet to [height] (the space the modal may use) for [state]: the whole space below the
 * top offset when expanded, the display info's ratios when half expanded or collapsed, never
 * below the header's minimum height. Other states leave the sheet as it is.
 */
internal fun adjustModalHeight(
    layout: FrameLayout,
    dialog: ModalDialog,
    displayInfo: CalreDexViewerModalDisplayInfo,
    state: Int,
    height: Int
) {
    // Nothing happens while the space is unknown or the dialog is hidden.
    if (height <= 0 || !dialog.isShowing) return
    val sheetHeight = when (state) {
        // With height 2000 and top offset 100, expanded gives 1900, halfViewRatio 0.5 gives 1000
        // and collapsedViewRatio 0.3 gives 600; each result is then raised to the minimum height
        // if smaller.
        BottomSheetBehavior.STATE_EXPANDED -> height - displayInfo.getTopOffset()
        BottomSheetBehavior.STATE_HALF_EXPANDED -> (height * displayInfo.halfViewRatio).toInt()
        BottomSheetBehavior.STATE_COLLAPSED -> (height * displayInfo.collapsedViewRatio).toInt()
        else -> return
    }.coerceAtLeast(displayInfo.getMinHeight())
    // Reassigning layoutParams requests a relayout, so it is done only on a real change.
    if (layout.layoutParams.height != sheetHeight) {
        layout.layoutParams = layout.layoutParams.also { it.height = sheetHeight }
    }
}
