package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo

/**
 * Default view ratios as fractions of full height; the full value is compared exactly with the
 * half view ratio.
 */
const val COLLAPSED_VIEW_RATIO = 0.52f // 52%
const val HALF_VIEW_RATIO = 0.98f // 98%
const val FULL_VIEW_RATIO = 1.0f // 100%

/**
 * The collapsed and half ratios come from the header type's min and max height ratios; missing
 * title and subtitle become empty strings.
 */
fun ModalWebViewRequestInfo.toModalDisplayInfo(): CalreDexViewerModalDisplayInfo {
    val defaultHeaderInfo = headerType

    val displayInfo = CalreDexViewerModalDisplayInfo(
        url = this.url,
        headerType = defaultHeaderInfo,
        startState = this.viewType.heightRatio,
        collapsedViewRatio = defaultHeaderInfo.getMinHeightRatio(),
        halfViewRatio = defaultHeaderInfo.getMaxHeightRatio(),
        fixTitle = defaultHeaderInfo.getHeaderTitle() ?: "",
        headerColor = defaultHeaderInfo.getHeaderIconRes(),
        titleImageUrl = defaultHeaderInfo.getHeaderSubtitle() ?: "",
        isDraggable = this.viewType.isResizable
    )
    return displayInfo
}
