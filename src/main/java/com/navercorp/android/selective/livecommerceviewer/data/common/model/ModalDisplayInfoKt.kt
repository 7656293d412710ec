package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import res.R

/**
 * Default view ratios as fractions of full height; the full value is compared exactly with the
 * half view ratio.
 */
const val COLLAPSED_VIEW_RATIO = 0.52f // 52%
const val HALF_VIEW_RATIO = 0.98f // 98%
const val FULL_VIEW_RATIO = 1.0f // 100%

/**
 * The collapsed and half ratios come from the header type's min and max height ratios; missing
 * title and subtitle become empty strings. The header keeps the default header colour.
 */
fun ModalWebViewRequestInfo.toModalDisplayInfo(): CalreDexViewerModalDisplayInfo {
    val defaultHeaderInfo = headerType

    val displayInfo = CalreDexViewerModalDisplayInfo(
        url = this.url,
        headerType = defaultHeaderInfo,
        startState = this.viewType.heightRatio,
        collapsedViewRatio = defaultHeaderInfo.minHeightRatio,
        halfViewRatio = defaultHeaderInfo.maxHeightRatio,
        fixTitle = defaultHeaderInfo.headerTitle ?: "",
        titleImageUrl = defaultHeaderInfo.headerSubtitle ?: "",
        isDraggable = this.viewType.isResizable
    )
    return displayInfo
}

/** A header bar takes the header colour; with no header bar the whole card does. */
val CalreDexViewerModalDisplayInfo.isHeaderBackground: Boolean get() = !isEmptyHeader()
val CalreDexViewerModalDisplayInfo.isModalBackground: Boolean get() = isEmptyHeader()

/** With no header bar, shadows set the page apart from the drag handle. */
val CalreDexViewerModalDisplayInfo.isShadowVisible: Boolean get() = isEmptyHeader()

/** A full-screen modal cannot be dragged down, so it shows a back arrow that closes it. */
val CalreDexViewerModalDisplayInfo.isBackVisible: Boolean get() = isFullViewType()

/** The default header navigates the page's history. */
val CalreDexViewerModalDisplayInfo.isGoBackwardVisible: Boolean get() = isDefaultHeader()
val CalreDexViewerModalDisplayInfo.isGoForwardVisible: Boolean get() = isDefaultHeader()

/** The cart icon sits beside a plain title. */
val CalreDexViewerModalDisplayInfo.isRightIconVisible: Boolean get() = isTitleOnlyHeader()
val CalreDexViewerModalDisplayInfo.isDividerVisible: Boolean get() = hasTitleHeader()

val CalreDexViewerModalDisplayInfo.goBackwardIcon: Int get() = R.drawable.modal_go_backward
val CalreDexViewerModalDisplayInfo.goForwardIcon: Int get() = R.drawable.modal_go_forward
val CalreDexViewerModalDisplayInfo.closeIcon: Int get() = headerType.headerIconRes

val CalreDexViewerModalDisplayInfo.closeIconMarginEnd: Int
    get() = ResourceUtil.getDimensionSize(R.dimen.modal_close_icon_margin_end)
val CalreDexViewerModalDisplayInfo.goBackwardMarginStart: Int
    get() = ResourceUtil.getDimensionSize(R.dimen.modal_go_backward_margin_start)
