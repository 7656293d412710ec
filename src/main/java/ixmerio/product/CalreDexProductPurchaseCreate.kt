package ixmerio.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.PaymentType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ReceiptMethod
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SalesChannel
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailBenefitViewResult as BenefitsView
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductMobileDetailBenefitsPolicyResult as MobileDetailBenefitsPolicyResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailBenefitsPolicyResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailCategoryResult

/** Purchase creation request payload. */
data class CalreDexProductPurchaseCreate(
    val channelProductNo: Long,
    val naverPaySellerNo: Long,
    val salePrice: Int,
    val items: List<ProductItemCreate>,
    val deliveryMethodType: ReceiptMethod,
    val deliveryFeePayType: PaymentType?,
    val channelType: SalesChannel,
    val productName: String,
    val tr: String,
    val naSiteId: String,
    val category: CalreDexProductDetailCategoryResult?,
    val benefitsView: BenefitsView?,
    val benefitsPolicy: CalreDexProductDetailBenefitsPolicyResult?,
    val mobileBenefitsPolicy: MobileDetailBenefitsPolicyResult?,
    val extras: String?,
)
