/*
 * Models one supplement product from a product detail response and renders it as a single display
 * line. priceDescription joins the name, a localized price with separators and a not-on-sale
 * suffix, and uses isOnSale to decide whether the suffix is added.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SaleStatus
import com.navercorp.android.selective.livecommerceviewer.tools.extension.formatWithSeparators
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

/**
 * 추가 상품 정보
 */
data class CalreDexProductDetailSupplementProductResult(
    val id: Long?,
    val groupName: String?,
    val name: String?,
    val stockQuantity: Int?,
    val price: Long?,
    val productStatusType: SaleStatus?,
) {
    // 상품명 뒤에 가격과, 판매 중이 아니면 상태 문구를 붙인 문자열
    val priceDescription: String
        get() {
            // A null or empty name returns an empty string, so price or status text never appears
            // without a name.
            if (name.isNullOrEmpty()) {
                return ""
            }
            return buildString {
                append(name)
                // Null, zero or negative prices add no price text.
                if (price != null && price > 0) {
                    val priceString =
                        ResourceUtil.getFormattedString(
                            ResourceIds.Strings.supplementPriceFormat,
                            price.formatWithSeparators()
                        )
                    append(priceString)
                }
                if (!isOnSale()) {
                    val isSaleEndString = ResourceUtil.getResourceString(ResourceIds.Strings.notOnSaleSuffix)
                    append(isSaleEndString)
                }
            }
        }

    /**
     * Null stock counts as zero, so this needs stock above zero and SALE status; any other status
     * means not on sale.
     */
    fun isOnSale(): Boolean {
        return (stockQuantity ?: 0) > 0 && productStatusType == SaleStatus.SALE
    }
}
