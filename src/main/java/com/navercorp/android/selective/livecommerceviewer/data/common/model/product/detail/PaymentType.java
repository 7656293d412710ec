/*
 * Three payment types; COLLECT_OR_PREPAID allows either of the other two.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum PaymentType {
    COLLECT,
    PREPAID,
    COLLECT_OR_PREPAID
}
