package ixmerio.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SalesChannel

/** Cart creation request payload. */
data class CalreDexProductCartCreate(
    val cartRequestProduct: CalreDexProductDetailCartProduct,
    val channelType: SalesChannel,
    val channelNo: Long,
    val tr: String,
)
