package ixmerio.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.PaymentType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ReceiptMethod
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailSpecialDiscountAmountResult as SpecialDiscountAmountResult

/** Detailed product payload for cart requests. */
data class CalreDexProductDetailCartProduct(
    val channelProductNo: Long,
    val salePrice: Int,
    val deliveryMethodType: ReceiptMethod,
    val deliveryFeePayType: PaymentType?,
    val extraData: SpecialDiscountAmountResult? = null,
    val items: List<ProductItemCreate>,
    val naSiteId: String,
)
