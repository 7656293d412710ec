/*
 * Two sales channels, STOREFARM and SHOPPINGWINDOW.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum SalesChannel {
    STOREFARM,
    SHOPPINGWINDOW,
}
