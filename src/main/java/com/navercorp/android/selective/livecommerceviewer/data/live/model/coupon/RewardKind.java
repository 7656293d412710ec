/*
 * Kinds of reward: a coupon or points.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon;

public enum RewardKind {
    COUPON, POINT;
}
