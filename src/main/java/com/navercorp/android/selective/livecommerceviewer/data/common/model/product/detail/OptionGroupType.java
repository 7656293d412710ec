/*
 * Six option group types, including SUPPLEMENT and BRANCH.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum OptionGroupType {
    OPTION,
    COMBINATION,
    CUSTOM,
    STANDARD,
    SUPPLEMENT,
    BRANCH
}
