/*
 * Units a discount can be expressed in: percent, two currencies, or count.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum DiscountUnit {
    PERCENT,
    WON,
    YEN,
    COUNT,
    ;
}
