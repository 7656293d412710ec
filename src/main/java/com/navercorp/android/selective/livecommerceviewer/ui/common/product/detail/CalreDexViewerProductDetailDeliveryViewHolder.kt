/*
 * Shows purchase-quantity and delivery-fee details in a recycler row and lets the user switch the
 * delivery-fee payment mode through a popup. bind stores the two results in fields, then sets view
 * visibility, fills the texts and attaches the dropdown click, all of which read those fields. The
 * chosen payment mode lives in isPrepaid, which picks the dropdown text and is handed to the
 * popup. A pick that reaches onClickDeliveryFeeDropbox updates the mode, rewrites that text and
 * reports the new mode to the owner through the constructor callback.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import logger.Logger
import app.ui.binding.DetailBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ProductDetailPopup
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailDeliveryInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailPurchaseQuantityInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.quantityText
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getPointText
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getPriceText
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getStatusText
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getSubPriceText
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.hasAreaOption
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.hasAreaOrDescription
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.hasDescription
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isNotEmpty
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isCollectOrPrepaid
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isFlagEnabled
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isNotCollectOrPrepaid
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.isOtherType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClick
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible

/**
 * onChangeDeliveryFeePayTypeIsPrepaidAction receives the isPrepaid value each time a popup pick
 * reaches onClickDeliveryFeeDropbox.
 */
class CalreDexViewerProductDetailDeliveryViewHolder(
    private val binding: DetailBinding,
    private val onChangeDeliveryFeePayTypeIsPrepaidAction: (Boolean) -> Unit,

    ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * bind sets these fields and every helper below reads them, so the helpers must run after the
     * assignments in bind.
     */
    private var productDeliveryInfo: CalreDexProductDetailDeliveryInfoResult? = null
    private var purchaseQuantityInfo: CalreDexProductDetailPurchaseQuantityInfoResult? = null
    /**
     * Starts as prepaid and bind does not reset it, so a recycled holder keeps the last mode the
     * user picked.
     */
    private var isPrepaid = true

    fun bind(item: CalreDexViewerProductDetailDeliveryInfo) {
        // A missing result is only logged. Binding still goes on, and the null fields flow into
        // the extension helpers below.
        if (item.purchaseQuantityInfoResult == null || item.productDeliveryInfoResult == null) {
            Logger.warn(
                tag,
                "CalreDexViewerProductDetailDeliveryViewHolder > bind > purchaseQuantityInfoResult = ${item.purchaseQuantityInfoResult}, productDeliveryInfoResult = ${item.productDeliveryInfoResult}"
            )
        }
        purchaseQuantityInfo = item.purchaseQuantityInfoResult
        productDeliveryInfo = item.productDeliveryInfoResult

        updateVisibility(binding)
        bindTexts(binding)
        bindDropboxClick(binding)

        purchaseQuantityInfo = null
    }

    /**
     * The text helpers are extensions on a nullable receiver, which is why they are called without
     * safe calls. Only differentialFeeByArea is a plain property, so it needs ?. and leaves the
     * text null when delivery info is absent.
     */
    private fun bindTexts(binding: DetailBinding) {
        binding.textView9.text = purchaseQuantityInfo.quantityText
        binding.tvDeliveryFeeValue.text = productDeliveryInfo.getStatusText()
        // The dropdown text depends on the current isPrepaid, the same input
        // onClickDeliveryFeeDropbox uses when it rewrites this text.
        binding.tvDeliveryFeeDropboxValue.text = productDeliveryInfo.getPointText(isPrepaid)
        binding.textView3.text = productDeliveryInfo.getPriceText()
        binding.tvRegionalDeliveryAreaFeeDesc.text = productDeliveryInfo.getSubPriceText()
        binding.tvDifferentialDeliveryFeeByArea.text = productDeliveryInfo?.differentialFeeByArea
    }

    /**
     * Passed by reference to the popup as its selection callback. It stores the mode first so that
     * a later rebind or popup reopening shows the same choice. It then refreshes only the dropdown
     * text, notifies the owner and dismisses the popup if one was given.
     */
    private fun onClickDeliveryFeeDropbox(deliveryFeeDropboxPopupWindow: PopupWindow?, isPrepaid: Boolean) {
        this.isPrepaid = isPrepaid
        binding.tvDeliveryFeeDropboxValue.text = productDeliveryInfo.getPointText(isPrepaid)
        onChangeDeliveryFeePayTypeIsPrepaidAction(isPrepaid)
        deliveryFeeDropboxPopupWindow?.dismiss()
    }

    /**
     * Each flag is derived from the stored results. The plain fee text and the payment-mode
     * dropdown are chosen by isNotCollectOrPrepaid and isCollectOrPrepaid respectively.
     */
    private fun updateVisibility(binding: DetailBinding) {
        binding.groupPurchaseQuantity.setVisible(purchaseQuantityInfo.isNotEmpty)
        // Only the fee label uses a direct null check; the other rows leave null handling to the
        // extensions.
        binding.tvDeliveryFee.setVisible(productDeliveryInfo != null)
        binding.tvDeliveryFeeValue.setVisible(productDeliveryInfo.isNotCollectOrPrepaid())
        binding.tvDeliveryFeeDropboxValue.setVisible(productDeliveryInfo.isCollectOrPrepaid())
        binding.groupDeliveryFeeCondition.setVisible(productDeliveryInfo.isOtherType())
        binding.tvRegionalDeliveryAreaFeeDesc.setVisible(productDeliveryInfo.hasAreaOption())
        binding.tvDifferentialDeliveryFeeByArea.setVisible(productDeliveryInfo.hasDescription())
        binding.tvRegionalDeliveryAreaFee.setVisible(productDeliveryInfo.hasAreaOrDescription())
        binding.groupInstallationFee.setVisible(productDeliveryInfo.isFlagEnabled())
    }

    /**
     * Opens the popup anchored to the dropdown text, seeded with the current mode and the stored
     * delivery info.
     */
    private fun showDeliveryFeeDropbox() {
        ProductDetailPopup.DeliveryFeeDropboxPopup(isPrepaid, productDeliveryInfo, ::onClickDeliveryFeeDropbox)
            .show(binding.tvDeliveryFeeDropboxValue)
    }

    /**
     * Attached again on every bind. The click reads isPrepaid and productDeliveryInfo when it
     * fires, not when it was attached.
     */
    private fun bindDropboxClick(binding: DetailBinding) {
        binding.tvDeliveryFeeDropboxValue.setOnClick { showDeliveryFeeDropbox() }
    }

    companion object {
        /**
         * Log tag built from the class's simple name.
         */
        val tag: String = CalreDexViewerProductDetailDeliveryViewHolder::class.java.simpleName
    }
}
