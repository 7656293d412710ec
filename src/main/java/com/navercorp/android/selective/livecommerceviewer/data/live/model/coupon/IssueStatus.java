/*
 * Issue state of a coupon; CouponUtils treats NOT_ISSUE as unissued.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon;

public enum IssueStatus {
    NOT_ISSUE,
    ISSUE,
    INVALID;
}
