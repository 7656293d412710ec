/*
 * Nine sale statuses, from WAIT and SALE through CLOSE, PROHIBITION and DELETE.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum SaleStatus {
    WAIT,
    SALE,
    OUTOFSTOCK,
    UNADMISSION,
    REJECTION,
    SUSPENSION,
    CLOSE,
    PROHIBITION,
    DELETE,
}
