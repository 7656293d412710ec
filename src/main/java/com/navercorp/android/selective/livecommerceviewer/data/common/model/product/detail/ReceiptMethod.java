/*
 * Five receipt methods, with NONE declared first at ordinal 0.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum ReceiptMethod {
    NONE,
    DELIVERY,
    DIRECT,
    VISIT_RECEIPT,
    QUICK_SERVICE,
}
