/*
 * Describes how a modal web view is shown: its URL, header type, starting height state and
 * collapsed and half height ratios. Most checks test which ModalWebViewHeaderType subtype
 * headerType is. Some also require halfViewRatio to equal FULL_VIEW_RATIO exactly. Sizes and
 * offsets are read straight from the header type. getStringRes builds on isExpandedHeader to pick
 * the header text resource.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import androidx.annotation.ColorRes
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType

/**
 * startState holds a ModalViewType height ratio, and isFullViewType compares it with the full view
 * type's ratio.
 */
data class CalreDexViewerModalDisplayInfo(
    val url: String,
    val headerType: ModalWebViewHeaderType,
    val startState: Int,
    val collapsedViewRatio: Float,
    val halfViewRatio: Float,
    val fixTitle: String,
    @ColorRes val headerColor: Int = ResourceIds.StringIds.defaultHeaderColor,
    val titleImageUrl: String,
    val isDraggable: Boolean = true
) {
    fun isDefaultHeader(): Boolean {
        return headerType is ModalWebViewHeaderType.DefaultHeaderType
    }

    fun isHeaderDraggable(): Boolean {
        return headerType.isDraggable
    }

    fun isCloseHeader(): Boolean {
        return headerType is ModalWebViewHeaderType.CloseHeaderType
    }

    fun isExpandedHeader(): Boolean {
        // An icon, icon-title or close header always counts as expanded. An empty header counts
        // only when halfViewRatio is exactly 1.0, so an empty header with a 0.98 half ratio does
        // not.
        return isIconHeader() || isIconTitleHeader() || isCloseHeader() || (isEmptyHeader() && halfViewRatio == FULL_VIEW_RATIO)
    }

    fun isFullViewType(): Boolean {
        return startState == ModalViewType.FullViewType.heightRatio
    }

    fun isHalfViewFull(): Boolean {
        return halfViewRatio == FULL_VIEW_RATIO
    }

    fun isFullRatioHeader(): Boolean {
        // Unlike isExpandedHeader, each of these header types also needs halfViewRatio equal to
        // 1.0, and an icon-only header never qualifies.
        return (isEmptyHeader() || isCloseHeader() || isIconTitleHeader()) && halfViewRatio == FULL_VIEW_RATIO
    }

    fun isSimpleHeader() = headerType is ModalWebViewHeaderType.SimpleHeaderType

    fun isEmptyHeader() = headerType is ModalWebViewHeaderType.EmptyHeaderType

    /**
     * Also true for the default header.
     */
    fun hasSimpleOrEmptyHeader() = isEmptyHeader() || isSimpleHeader() || isDefaultHeader()

    fun isIconHeaderOnly() = isIconHeader()

    fun hasIconTitleOrClose() = isIconTitleHeader() || isCloseHeader()

    fun getMarginBottom(): Int {
        return headerType.marginBottom
    }

    fun getTopOffset(): Int {
        return headerType.topOffset
    }

    fun isIconTitleHeader(): Boolean {
        return headerType is ModalWebViewHeaderType.IconTitleHeaderType
    }

    fun isIconHeader(): Boolean {
        return headerType is ModalWebViewHeaderType.IconHeaderType
    }

    fun getMinHeight(): Int {
        return headerType.minHeight
    }

    fun hasTitleHeader(): Boolean {
        return isIconTitleHeader() || (isCloseHeader() || isSimpleHeader() || isDefaultHeader())
    }

    fun isCloseOrIconTitle(): Boolean {
        return isCloseHeader() || isIconTitleHeader()
    }

    fun isNotCloseHeader(): Boolean {
        return !isCloseHeader()
    }

    fun isTitleOnlyHeader(): Boolean {
        return isSimpleHeader() || isDefaultHeader()
    }

    fun hasAnyTitleHeader(): Boolean {
        return isIconTitleHeader() || (isCloseHeader() || isSimpleHeader() || isDefaultHeader())
    }

    fun getBottomOffset(): Int {
        return headerType.marginBottom
    }

    fun getMaxHeight(): Int {
        return headerType.maxHeight
    }

    fun isDefaultHeaderOnly(): Boolean {
        return isDefaultHeader()
    }

    fun isDefaultOrIconTitle(): Boolean {
        return isDefaultHeader() || isIconTitleHeader()
    }

    fun hasNonIconHeader(): Boolean {
        return (isDefaultHeader() || isCloseHeader() || isSimpleHeader() || isEmptyHeader())
    }

    /**
     * The product is truncated toward zero: 100 with ratio 0.52 gives 52, and 3 with 0.52 gives 1.
     */
    fun scaleByCollapsedRatio(value: Int): Int {
        return (value * collapsedViewRatio).toInt()
    }

    /**
     * Picks the expanded text resource whenever isExpandedHeader holds, and the default one
     * otherwise.
     */
    fun getStringRes() : Int {
        return if (isExpandedHeader()) {
            ResourceIds.StringIds2.expandedHeaderText
        } else {
            ResourceIds.StringIds2.defaultHeaderText
        }
    }
}
