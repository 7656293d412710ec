package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.recyclerview.widget.DiffUtil
import app.product.option.DetailDisplayOptionGroupInfo
import app.product.option.DetailDisplayOptionItemInfo
import app.product.option.ProductOptionInfo

val displayOptionDiffCallback: DiffUtil.ItemCallback<DetailDisplayOptionItemInfo> =
    object : DiffUtil.ItemCallback<DetailDisplayOptionItemInfo>() {
        // Uses data class equality, so any changed field marks the item as changed.
        override fun a(
            oldItem: DetailDisplayOptionItemInfo,
            newItem: DetailDisplayOptionItemInfo,
        ): Boolean = oldItem == newItem

        // Items are matched by their option name text; two items with the same name count as the
        // same item.
        override fun b(
            oldItem: DetailDisplayOptionItemInfo,
            newItem: DetailDisplayOptionItemInfo,
        ): Boolean = oldItem.optionNameText == newItem.optionNameText
    }

val displayOptionGroupDiffCallback: DiffUtil.ItemCallback<DetailDisplayOptionGroupInfo> =
    object : DiffUtil.ItemCallback<DetailDisplayOptionGroupInfo>() {
        override fun a(
            oldItem: DetailDisplayOptionGroupInfo,
            newItem: DetailDisplayOptionGroupInfo,
        ): Boolean = oldItem == newItem

        // Groups are matched by title text, so renaming a title makes it a different group.
        override fun b(
            oldItem: DetailDisplayOptionGroupInfo,
            newItem: DetailDisplayOptionGroupInfo,
        ): Boolean = oldItem.titleText == newItem.titleText
    }

val optionInfoDiffCallback: DiffUtil.ItemCallback<ProductOptionInfo> =
    object : DiffUtil.ItemCallback<ProductOptionInfo>() {
        override fun a(
            oldItem: ProductOptionInfo,
            newItem: ProductOptionInfo,
        ): Boolean = oldItem == newItem

        // Options are matched by their id list; list equality compares the ids in order.
        override fun b(
            oldItem: ProductOptionInfo,
            newItem: ProductOptionInfo,
        ): Boolean = oldItem.optionIdList == newItem.optionIdList
    }

val productDetailDeliveryInfoDiffCallback: DiffUtil.ItemCallback<CalreDexViewerProductDetailDeliveryInfo> =
    object : DiffUtil.ItemCallback<CalreDexViewerProductDetailDeliveryInfo>() {
        override fun a(
            oldItem: CalreDexViewerProductDetailDeliveryInfo,
            newItem: CalreDexViewerProductDetailDeliveryInfo,
        ): Boolean = oldItem == newItem

        // Always true: the list holds a single delivery row, so any old and new row count as the
        // same item and only their contents are compared.
        override fun b(
            oldItem: CalreDexViewerProductDetailDeliveryInfo,
            newItem: CalreDexViewerProductDetailDeliveryInfo,
        ): Boolean = true
    }
