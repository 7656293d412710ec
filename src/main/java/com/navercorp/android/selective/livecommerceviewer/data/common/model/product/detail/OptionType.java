/*
 * Five option types; COMBINATION, CUSTOM and BRANCH have ordinals that differ from those in
 * OptionGroupType.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum OptionType {
    CUSTOM,
    SIMPLE,
    COMBINATION,
    STANDARD,
    BRANCH,
    ;
}
