/*
 * Two region levels, AREA_2 and AREA_3; no other level is declared.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum RegionLevel {
    AREA_2,
    AREA_3,
}
