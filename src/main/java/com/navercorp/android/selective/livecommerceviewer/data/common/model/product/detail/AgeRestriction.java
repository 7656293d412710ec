/*
 * Four age restriction levels for a product, from NORMAL to TRADITIONAL_ALCOHOL.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum AgeRestriction {
    NORMAL,
    NO_YOUTH,
    ADULT,
    TRADITIONAL_ALCOHOL,
}
