/*
 * Single-constant enum; REGULAR_SUBSCRIPTION is the only subscription type.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail;

public enum SubscriptionType {
    REGULAR_SUBSCRIPTION
}
