/*
 * Five supplement modes; SINGLE is declared first and BRANCH last.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum SupplementMode {
    SINGLE,
    SUPPLEMENTED,
    OPTIONAL,
    PRICING_OPTIONAL,
    BRANCH
}
