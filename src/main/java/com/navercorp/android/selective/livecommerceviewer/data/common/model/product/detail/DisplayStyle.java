/*
 * Three display styles; UNKNOWN sits alongside STYLE and CLASS.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum DisplayStyle {
    STYLE,
    CLASS,
    UNKNOWN,
    ;
}
