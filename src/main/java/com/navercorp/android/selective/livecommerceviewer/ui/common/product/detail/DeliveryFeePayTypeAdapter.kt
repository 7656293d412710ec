package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.DetailBinding

/**
 * DeliveryFeePayTypeAdapter
 *
 * @param onChangeDeliveryFeePayTypeIsPrepaidAction invoked with whether the delivery fee is prepaid
 */
class DeliveryFeePayTypeAdapter(
    private val onChangeDeliveryFeePayTypeIsPrepaidAction: (isPrepaid: Boolean) -> Unit,
) : ListAdapter<CalreDexViewerProductDetailDeliveryInfo, CalreDexViewerProductDetailDeliveryViewHolder>(
    productDetailDeliveryInfoDiffCallback,
) {
    override fun onBindViewHolder(holder: CalreDexViewerProductDetailDeliveryViewHolder, position: Int) {
        // getItem reads the list last submitted to this ListAdapter, with diffs worked out by
        // productDetailDeliveryInfoDiffCallback.
        holder.bind(getItem(position))
    }

    /**
     * Every view type gets the same holder, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CalreDexViewerProductDetailDeliveryViewHolder {
        // Each holder gets the same prepaid callback, so a change in any row goes to one handler;
        // the holder is not attached because the RecyclerView attaches it itself.
        return CalreDexViewerProductDetailDeliveryViewHolder(
            DetailBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onChangeDeliveryFeePayTypeIsPrepaidAction,
        )
    }

}
