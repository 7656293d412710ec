/*
 * Supplies the DiffUtil item callbacks for the product-detail lists. Each callback separates
 * identity from content. areItemsTheSame decides which old and new entries are the same item.
 * areContentsTheSame, which is plain equality in all four, decides whether a matched item must be
 * rebound.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.recyclerview.widget.DiffUtil
import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo
import app.product.option.CalreDexProductOptionCompleteInfo

/**
 * Option items are matched by optionName, so two entries with the same name in one list are
 * treated as the same item.
 */
val displayOptionDiffCallback: DiffUtil.ItemCallback<CalreDexProductDetailDisplayOptionItemInfo> =
    object : DiffUtil.ItemCallback<CalreDexProductDetailDisplayOptionItemInfo>() {
        override fun areContentsTheSame(
            oldItem: CalreDexProductDetailDisplayOptionItemInfo,
            newItem: CalreDexProductDetailDisplayOptionItemInfo,
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: CalreDexProductDetailDisplayOptionItemInfo,
            newItem: CalreDexProductDetailDisplayOptionItemInfo,
        ): Boolean = oldItem.optionName == newItem.optionName
    }

/**
 * Groups are matched by title, so a changed title counts as removing one group and inserting
 * another rather than as an update.
 */
val displayOptionGroupDiffCallback: DiffUtil.ItemCallback<CalreDexProductDetailDisplayOptionGroupInfo> =
    object : DiffUtil.ItemCallback<CalreDexProductDetailDisplayOptionGroupInfo>() {
        override fun areContentsTheSame(
            oldItem: CalreDexProductDetailDisplayOptionGroupInfo,
            newItem: CalreDexProductDetailDisplayOptionGroupInfo,
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: CalreDexProductDetailDisplayOptionGroupInfo,
            newItem: CalreDexProductDetailDisplayOptionGroupInfo,
        ): Boolean = oldItem.title == newItem.title
    }

/**
 * Options are identified by optionId. A changed quantity on the same optionId is therefore
 * reported as a content change, and the row is rebound in place.
 */
val optionInfoDiffCallback: DiffUtil.ItemCallback<CalreDexProductOptionCompleteInfo> =
    object : DiffUtil.ItemCallback<CalreDexProductOptionCompleteInfo>() {
        override fun areContentsTheSame(
            oldItem: CalreDexProductOptionCompleteInfo,
            newItem: CalreDexProductOptionCompleteInfo,
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: CalreDexProductOptionCompleteInfo,
            newItem: CalreDexProductOptionCompleteInfo,
        ): Boolean = oldItem.optionId == newItem.optionId
    }

val productDetailDeliveryInfoDiffCallback: DiffUtil.ItemCallback<CalreDexViewerProductDetailDeliveryInfo> =
    object : DiffUtil.ItemCallback<CalreDexViewerProductDetailDeliveryInfo>() {
        override fun areContentsTheSame(
            oldItem: CalreDexViewerProductDetailDeliveryInfo,
            newItem: CalreDexViewerProductDetailDeliveryInfo,
        ): Boolean = oldItem == newItem

        // Always true, so every old and new delivery item count as the same item. Any difference,
        // found by data-class equality over both results, is reported as a content update of that
        // row.
        override fun areItemsTheSame(
            oldItem: CalreDexViewerProductDetailDeliveryInfo,
            newItem: CalreDexViewerProductDetailDeliveryInfo,
        ): Boolean = true
    }
