/*
 * Six delivery types, from NORMAL to DAWN_ARRIVAL, each a plain constant.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum DeliveryType {
    NORMAL,
    TODAY,
    OPTION_TODAY,
    HOPE,
    TODAY_ARRIVAL,
    DAWN_ARRIVAL,
}
