/*
 * Five shipping fee types, from FREE to quantity-based paid schemes.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum ShippingFeeType {
    FREE,
    CONDITIONAL_FREE,
    PAID,
    UNIT_QUANTITY_PAID,
    RANGE_QUANTITY_PAID,
}
